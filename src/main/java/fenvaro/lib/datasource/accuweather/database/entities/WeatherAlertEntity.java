/*
 * Holds one weather alert for a city and passes it between Android components through a Parcel. An
 * alert has localized and English text variants, start and end times kept as both text and a
 * number, and read and post flags. All fields are public and mirrored by plain getters and setters
 * that neither check nor relate the values. The Parcel constructor and writeToParcel must process
 * the same twenty-eight values in the same order, and CREATOR is what Android calls to rebuild an
 * instance.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherAlertEntity implements Parcelable {

    public int weatherAlertId;

    public int cityId;

    public long lastUpdateTime;

    public boolean read;

    public boolean post;

    public String dataLang;

    public String countryCode;

    /**
     * Unlike the int weatherAlertId, this is a long, written with writeLong and read with
     * readLong. Changing either field's type means changing both the write and the read, or every
     * later value is misread.
     */
    public long weatherAlertServerId;

    public String descriptionTextLocalized;

    public String descriptionTextEnglish;

    public int priority;

    public String  classText;

    public String levelText;

    public String  colorHex;

    public String sourceText;

    public String disclaimer;

    public String areaNameTextLocalized;

    /**
     * The text and the timestamp of each time are stored and set separately, and no code here
     * derives one from the other. A caller that changes one must change its partner itself to keep
     * them consistent. The same holds for the localized and English pairs.
     */
    public String startTimeText;

    public long startTimeTimestamp;

    public String endTimeText;

    public long endTimeTimestamp;

    public String lastActionLocalized;

    public String lastActionEnglish;

    public String text;

    public String summaryTextLocalized;

    public boolean haveReadyStatements;

    public String webMobileLink;

    public String webLink;

    /**
     * Leaves all fields at Java defaults: ids, priority and timestamps 0, the three flags false,
     * and every string null.
     */
    public WeatherAlertEntity() {
    }

    /**
     * Reads by position, mirroring writeToParcel step for step. Swapping the reads of read and
     * post would silently exchange the two flags, because both are single bytes. Misaligning a
     * long with a string corrupts every value after it.
     */
    public WeatherAlertEntity(Parcel in) {
        weatherAlertId = in.readInt();
        cityId = in.readInt();
        lastUpdateTime = in.readLong();
        // Two consecutive flag bytes, where nonzero means true. For example, read true and post
        // false are written as 1 then 0 and read back as true then false.
        read = in.readByte() != 0;
        post = in.readByte() != 0;
        dataLang = in.readString();
        countryCode = in.readString();
        weatherAlertServerId = in.readLong();
        descriptionTextLocalized = in.readString();
        descriptionTextEnglish = in.readString();
        priority = in.readInt();
        classText = in.readString();
        levelText = in.readString();
        colorHex = in.readString();
        sourceText = in.readString();
        disclaimer = in.readString();
        areaNameTextLocalized = in.readString();
        startTimeText = in.readString();
        startTimeTimestamp = in.readLong();
        endTimeText = in.readString();
        endTimeTimestamp = in.readLong();
        lastActionLocalized = in.readString();
        lastActionEnglish = in.readString();
        text = in.readString();
        summaryTextLocalized = in.readString();
        // The third flag sits between summaryTextLocalized and webMobileLink. It must keep that
        // same place in writeToParcel.
        haveReadyStatements = in.readByte() != 0;
        webMobileLink = in.readString();
        webLink = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this class; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<WeatherAlertEntity> CREATOR = new Creator<WeatherAlertEntity>() {
        @Override
        public WeatherAlertEntity createFromParcel(Parcel in) {
            return new WeatherAlertEntity(in);
        }

        @Override
        public WeatherAlertEntity[] newArray(int size) {
            // Allocates only; slots are null until filled.
            return new WeatherAlertEntity[size];
        }
    };

    /**
     * Getters and setters from here on each touch a single field, with no validation or
     * conversion.
     */
    public String getAreaNameTextLocalized() {
        return areaNameTextLocalized;
    }

    public int getCityId() {
        return cityId;
    }

    public String getClassText() {
        return classText;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDataLang() {
        return dataLang;
    }

    public String getDescriptionTextEnglish() {
        return descriptionTextEnglish;
    }

    public String getDescriptionTextLocalized() {
        return descriptionTextLocalized;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEndTimeText() {
        return endTimeText;
    }

    public long getEndTimeTimestamp() {
        return endTimeTimestamp;
    }

    public String getLastActionEnglish() {
        return lastActionEnglish;
    }

    public String getLastActionLocalized() {
        return lastActionLocalized;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLevelText() {
        return levelText;
    }

    public int getPriority() {
        return priority;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getStartTimeText() {
        return startTimeText;
    }

    public long getStartTimeTimestamp() {
        return startTimeTimestamp;
    }


    public String getSummaryTextLocalized() {
        return summaryTextLocalized;
    }

    public String getText() {
        return text;
    }

    public int getWeatherAlertId() {
        return weatherAlertId;
    }

    public long getWeatherAlertServerId() {
        return weatherAlertServerId;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getWebMobileLink() {
        return webMobileLink;
    }

    public boolean isHaveReadyStatements() {
        return haveReadyStatements;
    }

    public boolean isPost() {
        return post;
    }

    public boolean isRead() {
        return read;
    }

    public void setAreaNameTextLocalized(String areaNameTextLocalized) {
        this.areaNameTextLocalized = areaNameTextLocalized;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setClassText(String classText) {
        this.classText = classText;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public void setDescriptionTextEnglish(String descriptionTextEnglish) {
        this.descriptionTextEnglish = descriptionTextEnglish;
    }

    public void setDescriptionTextLocalized(String descriptionTextLocalized) {
        this.descriptionTextLocalized = descriptionTextLocalized;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public void setEndTimeTimestamp(long endTimeTimestamp) {
        this.endTimeTimestamp = endTimeTimestamp;
    }

    public void setHaveReadyStatements(boolean haveReadyStatements) {
        this.haveReadyStatements = haveReadyStatements;
    }

    public void setLastActionEnglish(String lastActionEnglish) {
        this.lastActionEnglish = lastActionEnglish;
    }

    public void setLastActionLocalized(String lastActionLocalized) {
        this.lastActionLocalized = lastActionLocalized;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Changes only this object. Another component sees the new flag only if the object is parceled
     * again after the call, because unparceling builds a separate instance.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public void setStartTimeTimestamp(long startTimeTimestamp) {
        this.startTimeTimestamp = startTimeTimestamp;
    }

    public void setSummaryTextLocalized(String summaryTextLocalized) {
        this.summaryTextLocalized = summaryTextLocalized;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWeatherAlertId(int weatherAlertId) {
        this.weatherAlertId = weatherAlertId;
    }

    public void setWeatherAlertServerId(long weatherAlertServerId) {
        this.weatherAlertServerId = weatherAlertServerId;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public void setWebMobileLink(String webMobileLink) {
        this.webMobileLink = webMobileLink;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written; every value is a primitive or a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. This order is the format that the Parcel constructor reads. Null
        // strings go through writeString and come back as null.
        dest.writeInt(weatherAlertId);
        dest.writeInt(cityId);
        dest.writeLong(lastUpdateTime);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (post ? 1 : 0));
        dest.writeString(dataLang);
        dest.writeString(countryCode);
        dest.writeLong(weatherAlertServerId);
        dest.writeString(descriptionTextLocalized);
        dest.writeString(descriptionTextEnglish);
        dest.writeInt(priority);
        dest.writeString(classText);
        dest.writeString(levelText);
        dest.writeString(colorHex);
        dest.writeString(sourceText);
        dest.writeString(disclaimer);
        dest.writeString(areaNameTextLocalized);
        dest.writeString(startTimeText);
        dest.writeLong(startTimeTimestamp);
        dest.writeString(endTimeText);
        dest.writeLong(endTimeTimestamp);
        dest.writeString(lastActionLocalized);
        dest.writeString(lastActionEnglish);
        dest.writeString(text);
        dest.writeString(summaryTextLocalized);
        dest.writeByte((byte) (haveReadyStatements ? 1 : 0));
        dest.writeString(webMobileLink);
        dest.writeString(webLink);
    }

    @Override
    public String toString() {
        // Quotes string fields, so a null prints as 'null', which looks the same as the literal
        // text null.
        return "WeatherAlertEntity{" +
                "weatherAlertId=" + weatherAlertId +
                ", cityId=" + cityId +
                ", lastUpdateTime=" + lastUpdateTime +
                ", read=" + read +
                ", post=" + post +
                ", dataLang='" + dataLang + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", weatherAlertServerId=" + weatherAlertServerId +
                ", descriptionTextLocalized='" + descriptionTextLocalized + '\'' +
                ", descriptionTextEnglish='" + descriptionTextEnglish + '\'' +
                ", priority=" + priority +
                ", classText='" + classText + '\'' +
                ", levelText='" + levelText + '\'' +
                ", colorHex='" + colorHex + '\'' +
                ", sourceText='" + sourceText + '\'' +
                ", disclaimer='" + disclaimer + '\'' +
                ", areaNameTextLocalized='" + areaNameTextLocalized + '\'' +
                ", startTimeText='" + startTimeText + '\'' +
                ", startTimeTimestamp=" + startTimeTimestamp +
                ", endTimeText='" + endTimeText + '\'' +
                ", endTimeTimestamp=" + endTimeTimestamp +
                ", lastActionLocalized='" + lastActionLocalized + '\'' +
                ", lastActionEnglish='" + lastActionEnglish + '\'' +
                ", text='" + text + '\'' +
                ", summaryTextLocalized='" + summaryTextLocalized + '\'' +
                ", haveReadyStatements=" + haveReadyStatements +
                ", webMobileLink='" + webMobileLink + '\'' +
                ", webLink='" + webLink + '\'' +
                '}';
    }
}
