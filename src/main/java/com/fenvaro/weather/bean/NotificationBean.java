package com.fenvaro.weather.bean;

/**
 * One notification style in the style chooser: its preview image, its label, whether it is the
 * style in use, and the builder class that draws it.
 */
public class NotificationBean {
    public int backgroundId;
    public String name;
    public boolean selected;
    public Class<?> notifyClass;

    public NotificationBean(int imageId, boolean selected, Class<?> notifyClass) {
        this.backgroundId = imageId;
        this.selected = selected;
        this.notifyClass = notifyClass;
    }

    public int getImageId() {
        return backgroundId;
    }

    public Class<?> getNotifyClass() {
        return notifyClass;
    }
}
