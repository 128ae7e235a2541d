package com.fenvaro.app.base.model;

/**
 * A day boundary in the hourly tab strip: the strip's scroll offset where the day starts, the
 * index of the tab before it and the date text shown for the day.
 */
public class DateTapItem {
    private final int offset;
    private final int index;
    private final String text;

    public DateTapItem(int offset, int index, String text) {
        this.offset = offset;
        this.index = index;
        this.text = text;
    }

    public int getOffset() {
        return offset;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }
}
