/*
 * Holds one localized index record tied to a city and carries it between Android components inside
 * a Parcel. Every field is public and also has a plain getter and setter, so callers can use
 * either path, and no code here checks or links the values. writeToParcel and the Parcel
 * constructor must handle the same fifteen values in the same order. CREATOR is how Android
 * rebuilds an instance from that stream.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeIndexEntity implements Parcelable {

    public int lifeIndexId;

    public int cityId;

    public long lastUpdateTime;

    public String dataLang;

    public String nameTextLocalized;

    public int nameId;

    public boolean ascending;

    public String localDateText;

    public long unixTimestamp;

    public String categoryTextLocalized;

    public double value;

    public int categoryIndex;

    public String textLocalized;

    public String webMobileLink;

    public String webLink;

    /**
     * Leaves every field at its Java default: ints and longs 0, value 0.0, ascending false and
     * every string null. The caller must fill the object through the setters or the public fields.
     */
    public LifeIndexEntity() {
    }

    /**
     * Reads values back by position, because a Parcel stores no field names. Each read must match
     * the type and place of its write in writeToParcel. Moving or adding a field on only one side
     * shifts every later value into the wrong field.
     */
    public LifeIndexEntity(Parcel in) {
        lifeIndexId = in.readInt();
        cityId = in.readInt();
        lastUpdateTime = in.readLong();
        dataLang = in.readString();
        nameTextLocalized = in.readString();
        nameId = in.readInt();
        // The boolean travels as one byte, and any nonzero byte reads as true. So the 1 written
        // for true comes back true and the 0 comes back false.
        ascending = in.readByte() != 0;
        localDateText = in.readString();
        unixTimestamp = in.readLong();
        categoryTextLocalized = in.readString();
        value = in.readDouble();
        categoryIndex = in.readInt();
        textLocalized = in.readString();
        webMobileLink = in.readString();
        webLink = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR. It only delegates to the Parcel constructor.
     */
    public static final Creator<LifeIndexEntity> CREATOR = new Creator<LifeIndexEntity>() {
        @Override
        public LifeIndexEntity createFromParcel(Parcel in) {
            return new LifeIndexEntity(in);
        }

        @Override
        public LifeIndexEntity[] newArray(int size) {
            // Only allocates the array; every slot stays null until the caller fills it.
            return new LifeIndexEntity[size];
        }
    };

    /**
     * Each getter and setter from here on reads or assigns exactly one field with no checks.
     * Setters accept null strings and any number, and the public field shows the change at once.
     */
    public int getCategoryIndex() {
        return categoryIndex;
    }

    public String getCategoryTextLocalized() {
        return categoryTextLocalized;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDataLang() {
        return dataLang;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLifeIndexId() {
        return lifeIndexId;
    }

    public String getLocalDateText() {
        return localDateText;
    }

    public int getNameId() {
        return nameId;
    }

    public String getNameTextLocalized() {
        return nameTextLocalized;
    }

    public String getTextLocalized() {
        return textLocalized;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public double getValue() {
        return value;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getWebMobileLink() {
        return webMobileLink;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public void setCategoryTextLocalized(String categoryTextLocalized) {
        this.categoryTextLocalized = categoryTextLocalized;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLifeIndexId(int lifeIndexId) {
        this.lifeIndexId = lifeIndexId;
    }

    public void setLocalDateText(String localDateText) {
        this.localDateText = localDateText;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setNameTextLocalized(String nameTextLocalized) {
        this.nameTextLocalized = nameTextLocalized;
    }

    public void setTextLocalized(String textLocalized) {
        this.textLocalized = textLocalized;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public void setWebMobileLink(String webMobileLink) {
        this.webMobileLink = webMobileLink;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors; only primitives and strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. This write order defines the format the Parcel constructor reads.
        // writeString accepts null, and the matching readString returns null.
        dest.writeInt(lifeIndexId);
        dest.writeInt(cityId);
        dest.writeLong(lastUpdateTime);
        dest.writeString(dataLang);
        dest.writeString(nameTextLocalized);
        dest.writeInt(nameId);
        dest.writeByte((byte) (ascending ? 1 : 0));
        dest.writeString(localDateText);
        dest.writeLong(unixTimestamp);
        dest.writeString(categoryTextLocalized);
        dest.writeDouble(value);
        dest.writeInt(categoryIndex);
        dest.writeString(textLocalized);
        dest.writeString(webMobileLink);
        dest.writeString(webLink);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null', the same
        // as the literal text null.
        return "LifeIndexEntity{" +
                "lifeIndexId=" + lifeIndexId +
                ", cityId=" + cityId +
                ", lastUpdateTime=" + lastUpdateTime +
                ", dataLang='" + dataLang + '\'' +
                ", nameTextLocalized='" + nameTextLocalized + '\'' +
                ", nameId=" + nameId +
                ", ascending=" + ascending +
                ", localDateText='" + localDateText + '\'' +
                ", unixTimestamp=" + unixTimestamp +
                ", categoryTextLocalized='" + categoryTextLocalized + '\'' +
                ", value=" + value +
                ", categoryIndex=" + categoryIndex +
                ", textLocalized='" + textLocalized + '\'' +
                ", webMobileLink='" + webMobileLink + '\'' +
                ", webLink='" + webLink + '\'' +
                '}';
    }
}
