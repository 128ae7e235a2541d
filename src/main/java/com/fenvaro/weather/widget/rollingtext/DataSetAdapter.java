/*
 * Holds a list of items and turns each one into display text through the subclass's text method.
 */
package com.fenvaro.weather.widget.rollingtext;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSetAdapter<T> {
    public List<T> data = new ArrayList<>();
    public abstract CharSequence text(T data);

    public int getItemCount() {
        // A null or empty list both count as zero items.
        return data != null && !data.isEmpty() ? data.size() : 0;
    }

    public final CharSequence getText(int index) {
        // The index is not checked, so it must lie in 0 to getItemCount()-1.
        return text(data.get(index));
    }

    public DataSetAdapter() {
    }

    public DataSetAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
