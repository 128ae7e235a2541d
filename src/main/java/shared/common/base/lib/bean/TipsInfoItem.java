package shared.common.base.lib.bean;

/**
 * A detail row that opens a dialog when tapped: the tips dialog (isTips), or the forecast detail
 * of the hour or day at position (isDaily, and isLight for the day half of a day).
 */
public class TipsInfoItem extends InfoItem {
    public boolean isTips;
    public boolean isDaily;
    public boolean isLight;
    public int position;

    public TipsInfoItem(int icon, String title, String content, boolean isTips) {
        super(icon, title, content);
        this.isTips = isTips;
    }

    /** A wind row with its Beaufort level: it opens the tips, as the rows given true do. */
    public TipsInfoItem(int icon, String title, String content, int level) {
        this(icon, title, content, true);
    }

    /** A row of an hour's details. */
    public TipsInfoItem(int icon, String title, String content, boolean isTips, int position) {
        this(icon, title, content, isTips);
        this.position = position;
    }

    /** A row of a day's details, of its day half (isLight) or its night half. */
    public TipsInfoItem(int icon, String title, String content, boolean isTips, boolean isLight, int position) {
        this(icon, title, content, isTips, position);
        this.isDaily = true;
        this.isLight = isLight;
    }
}
