/*
 * Drag-and-swipe callback for a multi-item draggable adapter that keeps the row at adapter
 * position 0 fixed. That row can't be dragged, and no other row can be moved into its place.
 */
package com.fenvaro.weather.widget.other;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.adapter.BaseMultiItemDraggableAdapter;

public class MainItemDragCallback extends ItemDragAndSwipeCallback {

    public MainItemDragCallback(BaseMultiItemDraggableAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only position 0 is pinned; rows from position 1 onward use the base class flags
        // unchanged.
        if (viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target.getAdapterPosition() == 0) {
            return false;
        }
        return super.onMove(recyclerView, viewHolder, target);
    }
}
