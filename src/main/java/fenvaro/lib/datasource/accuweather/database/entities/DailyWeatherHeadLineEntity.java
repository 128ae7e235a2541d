/*
 * Holds one city's daily headline data as a mutable record, with public fields plus getters and
 * setters, and lets Android pass it between components through Parcel. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. equals and hashCode rest only on cityId and lastUpdateTime, so two records
 * with those two values equal compare equal whatever their other fields hold.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyWeatherHeadLineEntity implements Parcelable {

    /**
     * Carried through the parcel but ignored by equals and hashCode, so records differing only in
     * this id are equal.
     */
    public int dailyWeatherHeadLineId;

    /**
     * One of the two identity fields. Changing it while the object is a HashSet element or HashMap
     * key leaves it filed under its old hash.
     */
    public int cityId;

    /**
     * The second identity field alongside cityId. The same city with the same value here makes two
     * records equal even when severity, texts or dates differ.
     */
    public long lastUpdateTime;  //此数据上次更新的时间

    public String dataLang;

    public String effectiveDateText;  //有效时间

    public long effectiveDateUnixTimestamp;

    public int severity;

    public String textLocalized;

    public String categoryEnglish;

    public String endDateText;

    public long endDateUnixTimestamp;

    public String webMobileLink;

    public String webLink;

    /**
     * Must read the same types in the same sequence as writeToParcel. Adding, removing or
     * reordering a field in only one of the two methods shifts every later read onto the wrong
     * bytes. Strings written as null come back as null.
     */
    public DailyWeatherHeadLineEntity(Parcel in) {
        dailyWeatherHeadLineId = in.readInt();
        cityId = in.readInt();
        lastUpdateTime = in.readLong();
        dataLang = in.readString();
        effectiveDateText = in.readString();
        effectiveDateUnixTimestamp = in.readLong();
        severity = in.readInt();
        textLocalized = in.readString();
        categoryEnglish = in.readString();
        endDateText = in.readString();
        endDateUnixTimestamp = in.readLong();
        webMobileLink = in.readString();
        webLink = in.readString();
    }

    /**
     * Leaves the ints and longs at 0 and the strings null, for callers that fill the record
     * through setters.
     */
    public DailyWeatherHeadLineEntity() {
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<DailyWeatherHeadLineEntity> CREATOR = new Creator<DailyWeatherHeadLineEntity>() {
        @Override
        public DailyWeatherHeadLineEntity createFromParcel(Parcel in) {
            return new DailyWeatherHeadLineEntity(in);
        }

        @Override
        public DailyWeatherHeadLineEntity[] newArray(int size) {
            return new DailyWeatherHeadLineEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are not used. The order here is the contract that the Parcel constructor follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dailyWeatherHeadLineId);
        dest.writeInt(cityId);
        dest.writeLong(lastUpdateTime);
        dest.writeString(dataLang);
        dest.writeString(effectiveDateText);
        dest.writeLong(effectiveDateUnixTimestamp);
        dest.writeInt(severity);
        dest.writeString(textLocalized);
        dest.writeString(categoryEnglish);
        dest.writeString(endDateText);
        dest.writeLong(endDateUnixTimestamp);
        dest.writeString(webMobileLink);
        dest.writeString(webLink);
    }

    /**
     * instanceof yields false for null and for other types. Only cityId and lastUpdateTime are
     * compared.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof DailyWeatherHeadLineEntity &&
                this.cityId == ((DailyWeatherHeadLineEntity) obj).cityId &&
                this.lastUpdateTime == ((DailyWeatherHeadLineEntity) obj).lastUpdateTime;
    }

    @Override
    public int hashCode() {
        // Widens cityId to long and folds its halves the way Long.hashCode does. For a
        // non-negative id the high half is zero, so cityId 5 gives result 31 + 5 = 36.
        int result = 31 + (int) ((long) cityId ^ ((long) cityId >>> 32));
        // Folds lastUpdateTime's high 32 bits into its low bits with XOR. With cityId 5 and
        // lastUpdateTime 1000 this gives 31 * 36 + 1000 = 2116, so it stays consistent with
        // equals.
        return 31 * result + (int) (lastUpdateTime ^ (lastUpdateTime >>> 32));
    }


    public int getDailyWeatherHeadLineId() {
        return dailyWeatherHeadLineId;
    }

    public void setDailyWeatherHeadLineId(int dailyWeatherHeadLineId) {
        this.dailyWeatherHeadLineId = dailyWeatherHeadLineId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getDataLang() {
        return dataLang;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public String getEffectiveDateText() {
        return effectiveDateText;
    }

    public void setEffectiveDateText(String effectiveDateText) {
        this.effectiveDateText = effectiveDateText;
    }

    public long getEffectiveDateUnixTimestamp() {
        return effectiveDateUnixTimestamp;
    }

    public void setEffectiveDateUnixTimestamp(long effectiveDateUnixTimestamp) {
        this.effectiveDateUnixTimestamp = effectiveDateUnixTimestamp;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getTextLocalized() {
        return textLocalized;
    }

    public void setTextLocalized(String textLocalized) {
        this.textLocalized = textLocalized;
    }

    public String getCategoryEnglish() {
        return categoryEnglish;
    }

    public void setCategoryEnglish(String categoryEnglish) {
        this.categoryEnglish = categoryEnglish;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public void setEndDateText(String endDateText) {
        this.endDateText = endDateText;
    }

    public long getEndDateUnixTimestamp() {
        return endDateUnixTimestamp;
    }

    public void setEndDateUnixTimestamp(long endDateUnixTimestamp) {
        this.endDateUnixTimestamp = endDateUnixTimestamp;
    }

    public String getWebMobileLink() {
        return webMobileLink;
    }

    public void setWebMobileLink(String webMobileLink) {
        this.webMobileLink = webMobileLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

}
