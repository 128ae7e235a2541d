package lib.weather.base.app.bean;

/**
 * One notification style in the style chooser: its style id, its name and its preview image.
 */
public class NotificationItem {
    public int id;
    public String text;
    public int icon;

    public NotificationItem(int id, String text, int icon) {
        this.id = id;
        this.text = text;
        this.icon = icon;
    }
}
