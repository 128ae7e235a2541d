package com.fenvaro.weather.widget.other;

import androidx.recyclerview.widget.RecyclerView;

import b.d.a.c.a.e.a_2;

/**
 * Drag callback that pins every row at adapter position startPos or above.
 */
public class ItemDragCallback extends a_2 {
    public int startPos = 0;

    public ItemDragCallback(b.d.a.c.a.a_2<?, ?> adapter) {
        super(adapter);
    }

    public ItemDragCallback(b.d.a.c.a.a_2<?, ?> adapter, int startPos) {
        super(adapter);
        this.startPos = startPos;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        // Rows at positions up to and including startPos cannot be picked up. With startPos 2,
        // rows 0, 1 and 2 stay fixed.
        if (viewHolder.getAdapterPosition() <= startPos) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.d0 viewHolder, RecyclerView.d0 target) {
        // Also refuse drops onto pinned positions, so a dragged row can never move into the fixed
        // range.
        if (target.getAdapterPosition() <= startPos) {
            return false;
        }
        return super.onMove(recyclerView, viewHolder, target);
    }
}
