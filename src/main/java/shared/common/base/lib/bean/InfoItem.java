package shared.common.base.lib.bean;

/**
 * One row of a menu or detail list: an icon, a title and, for detail rows, the value text.
 */
public class InfoItem {
    public int icon;
    public int iconRes;
    public String title;
    public String content;

    public InfoItem(int icon, String title) {
        this(icon, title, null);
    }

    public InfoItem(int icon, String title, String content) {
        this.icon = icon;
        this.iconRes = icon;
        this.title = title;
        this.content = content;
    }
}
