package fenvaro.lib.datasource.accuweather.record;

/**
 * One recorded API request row. An id of 0 means "not yet stored", and the database then assigns
 * an id on insert.
 */
public class ApiRecordEntity {
    public int id;

    public String tag;

    public String method;

    public String date;

    public long unixTimestamp;

    public String args;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getMethod() {
        return method;
    }

    public String getDate() {
        return date;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public String getArgs() {
        return args;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public void setArgs(String args) {
        this.args = args;
    }
}
