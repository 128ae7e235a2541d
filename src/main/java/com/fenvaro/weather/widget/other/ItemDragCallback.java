/*
 * Drag-and-swipe callback that pins the leading rows of a draggable adapter. Positions 0 through
 * startPos can't be picked up or used as a drop target, so only the rows after them can be
 * reordered.
 */
package com.fenvaro.weather.widget.other;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

public class ItemDragCallback extends ItemDragAndSwipeCallback {
    /**
     * Last pinned adapter position, inclusive. The default 0 pins only the first row, while
     * startPos 2 keeps positions 0, 1 and 2 fixed. It is public, so changing it affects the next
     * drag check.
     */
    public int startPos = 0;

    public ItemDragCallback(com.chad.library.adapter.base.BaseItemDraggableAdapter<?, ?> adapter) {
        super(adapter);
    }

    public ItemDragCallback(com.chad.library.adapter.base.BaseItemDraggableAdapter<?, ?> adapter, int startPos) {
        super(adapter);
        this.startPos = startPos;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero movement flags turn off both dragging and swiping for this row.
        if (viewHolder.getAdapterPosition() <= startPos) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target.getAdapterPosition() <= startPos) {
            return false;
        }
        return super.onMove(recyclerView, viewHolder, target);
    }
}
