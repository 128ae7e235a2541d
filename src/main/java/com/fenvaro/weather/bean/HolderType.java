package com.fenvaro.weather.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of the main page list; its type is the view type of the card.
 */
public class HolderType implements MultiItemEntity {
    private final int mItemType;

    public HolderType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
