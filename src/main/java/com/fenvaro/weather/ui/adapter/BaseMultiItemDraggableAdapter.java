/*
 * Adds drag-to-reorder and swipe-to-remove to a multi-type quick adapter, using an external
 * ItemTouchHelper to start drags. enableDragItem stores the helper and chooses the start gesture:
 * either a toggle view or the whole row, and either long press or touch-down. onBindViewHolder
 * then tags each bound view with its holder and attaches the matching listener, which calls
 * startDrag. onItemDragMoving and onItemSwiped reorder or remove entries in mData and notify the
 * RecyclerView, while the drag start and end hooks only forward to the drag listener. Adapter
 * positions become data indices by subtracting the header rows.
 */
package com.fenvaro.weather.ui.adapter;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import com.fenvaro.weather.R;

import java.util.Collections;
import java.util.List;

public abstract class BaseMultiItemDraggableAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {


    public static final int NO_TOGGLE_VIEW = 0;
    /**
     * Data positions below this value, that is the first two items, can be neither moved nor used
     * as a drop target.
     */
    public static final int CAN_DRAGGA_POSITION = 2;

    public static final String ERROR_NOT_SAME_ITEMTOUCHHELPER = "Item drag and item swipe should pass the same ItemTouchHelper";

    public ItemTouchHelper mItemTouchHelper;
    public OnItemDragListener mOnItemDragListener;
    public OnItemSwipeListener mOnItemSwipeListener;
    public View.OnTouchListener mOnToggleViewTouchListener;
    public View.OnLongClickListener mOnToggleViewLongClickListener;
    public int mToggleViewId = NO_TOGGLE_VIEW;
    public boolean itemDragEnabled = false;
    public boolean itemSwipeEnabled = false;
    public boolean mDragOnLongPress = true;

    public BaseMultiItemDraggableAdapter(List<T> list) {
        super(list);
    }

    /**
     * Bounds check on data indices, done before mData is swapped or removed from.
     */
    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }

    /**
     * disable item dragging.
     */
    public void disableDragItem() {
        // Clearing the helper stops onBindViewHolder from attaching drag listeners to newly bound
        // rows. Listeners already attached check itemDragEnabled and do nothing.
        itemDragEnabled = false;
        mItemTouchHelper = null;
    }

    /**
     * disable item swiping.
     */
    public void disableSwipeItem() {
        itemSwipeEnabled = false;
    }

    /**
     * Enables dragging by long-pressing the whole item.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW, true);
    }


    /**
     * enable item swiping.
     */
    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }

    /**
     * Position of the holder in the data list, not counting headers.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // Example: with one header, adapter position 3 maps to data index 2.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }


    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            int pos = getViewHolderPosition(viewHolder);
            mOnItemDragListener.onItemDragEnd(viewHolder, pos);
        }
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        // Both source and target are tested; the listener is not told about a refused move.
        if (from < CAN_DRAGGA_POSITION || to < CAN_DRAGGA_POSITION) {
            return;
        }

        // Moves one item by successive adjacent swaps. From 2 to 5 this swaps (2,3), (3,4) and
        // (4,5), so the dragged item lands at 5 and items 3 to 5 each shift up one.
        // notifyItemMoved uses adapter positions, which include headers.
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }

        // The listener receives data indices, and it is called even when a position was out of
        // range and nothing moved.
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            int pos = getViewHolderPosition(viewHolder);
            mOnItemDragListener.onItemDragStart(viewHolder, pos);
        }
    }


    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
    }


    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Removes the swiped item from mData by data index but notifies by adapter position, so header
     * rows are accounted for.
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        int pos = getViewHolderPosition(viewHolder);
        if (inRange(pos)) {
            mData.remove(pos);
            notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                              boolean isCurrentlyActive) {
    }

    /**
     * Sets the listener notified when a drag starts, moves and ends.
     *
     * @param listener OnItemDragListener
     */
    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }

    /**
     * Swipe listeners are not supported; the listener is ignored.
     *
     * @param listener OnItemSwipeListener
     */
    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
    }

    /**
     * In default,item can also be dragged via long pressing as default.
     *
     * @param longPressDrag set false ,if you want to use toggle view or other way to drag item
     */
    public void setToggleDragOnLongPress(boolean longPressDrag) {
        mDragOnLongPress = longPressDrag;
        // Only one of the two listeners is kept. Long-press mode sets the long-click listener and
        // clears the touch listener; touch mode does the reverse.
        if (mDragOnLongPress) {
            mOnToggleViewTouchListener = null;
            mOnToggleViewLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemTouchHelper != null && (itemDragEnabled)) {
                        // The holder comes from the tag that onBindViewHolder sets on this view.
                        // The long click is consumed even when dragging is off.
                        mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag
                                (R.id.BaseQuickAdapter_viewholder_support));
                    }
                    return true;
                }
            };
        } else {
            mOnToggleViewTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial touch-down starts a drag and is consumed. Later events in
                    // the gesture fall through to the view.
                    if (MotionEvent.ACTION_DOWN == event.getActionMasked() && !mDragOnLongPress) {
                        if (mItemTouchHelper != null && (itemDragEnabled)) {
                            mItemTouchHelper.startDrag((RecyclerView.ViewHolder) v.getTag
                                    (R.id.BaseQuickAdapter_viewholder_support));
                        }
                        return true;
                    }
                    return false;
                }
            };
            mOnToggleViewLongClickListener = null;
        }
    }

    /**
     * The toggle view can trigger drag event by the touch or long click.
     * Set the view's id, if it's value is not {@link #NO_TOGGLE_VIEW}.
     *
     * @param id toggleViewId
     */
    public void setToggleViewId(int id) {
        mToggleViewId = id;
    }

    /**
     * The helper and flag must be set before rows are bound, and setToggleDragOnLongPress builds
     * the listeners that onBindViewHolder attaches.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnlongPress) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        setToggleViewId(toggleViewId);
        setToggleDragOnLongPress(dragOnlongPress);

    }


    @Override
    public void onBindViewHolder(K helper, int position) {
        super.onBindViewHolder(helper, position);
        final int viewType = helper.getItemViewType();

        // 如果你不需要 StickyHeader 和 Header 和 空布局 item 拖拽交换位置
        if (mItemTouchHelper != null && (itemDragEnabled) && !(viewType == BaseQuickAdapter
                .LOADING_VIEW || viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter
                .EMPTY_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW)) {
            // 你可以不想给 item 都添加了 拖拽，所以你需要给这个 item 指定 id
            // 设置 mToggleViewId 后只有 mToggleViewId 的 view 才能开始拖拽,也就是说只有这个view才能有其 touch事件
            if (mToggleViewId != NO_TOGGLE_VIEW) {
                // If the row's layout lacks the toggle view, that row gets no drag listener.
                View toggleView = helper.getView(mToggleViewId);
                if (toggleView != null) {
                    toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, helper);
                    if (mDragOnLongPress) {
                        toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
                    } else {
                        toggleView.setOnTouchListener(mOnToggleViewTouchListener);
                    }
                }
            } else {    // 给整个 itemView 设置
                // Whole-item mode attaches only the long-click listener. In touch mode that
                // listener is null, so the row itself has no drag start.
                helper.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, helper);
                helper.itemView.setOnLongClickListener(mOnToggleViewLongClickListener);
            }
        }

    }


}
