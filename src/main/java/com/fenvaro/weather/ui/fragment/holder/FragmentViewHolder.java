/*
 * Caches views under rootView by id in a SparseArray, so the tree is searched on the first lookup
 * of an id and later lookups return the stored view.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.util.SparseArray;
import android.view.View;

public class FragmentViewHolder {
    public View rootView;
    public SparseArray<View> viewList;

    public FragmentViewHolder(View rootView) {
        viewList = new SparseArray<>();
        this.rootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public  <T extends View> T findViewById(int resId){
        View view = viewList.get(resId);
        if (view==null){
            view = rootView.findViewById(resId);
            viewList.put(resId,view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }
}
