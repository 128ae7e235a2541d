/*
 * Mutable record of one logged error: an integer id, a long date, and text for tag, description
 * and throwable, all reached through plain getters and setters.
 */
package fenvaro.lib.datasource.accuweather.record;

public class ErrorEntity {
    /**
     * When left at 0, the insert in RecordDbDao_Impl binds it as NULL, so the database assigns a
     * new id.
     */
    public int id;

    public long date;

    public String tag;

    public String describe;

    public String throwable;

    public long getDate() {
        return date;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }
}
