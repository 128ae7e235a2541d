package lib.weather.base.core.widget.adapter;

import com.fenvaro.weather.widget.rollingtext.DataSetAdapter;

import java.util.List;

/**
 * The texts a VerticalRollingTextView rolls through, one for each item of the list.
 */
public abstract class SimpleTextAdapter<T> extends DataSetAdapter<T> {
    public SimpleTextAdapter(List<T> data) {
        super(data);
    }
}
