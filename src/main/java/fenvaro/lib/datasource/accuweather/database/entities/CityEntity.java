/*
 * Holds one city's location details, its timezone data, a display sort value, two boolean flags
 * and a set of last-update timestamps, and passes them between Android components as a Parcelable.
 * Identity rests only on cityKey: equals and hashCode both read it, so two instances with the same
 * key match however their other fields differ. The name getters prefer the localized string and
 * fall back to the English one, and getTimezone builds a java.util.TimeZone from the numeric hour
 * offset. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * and copyDbFeatureFormSrc carries over only the flags, the sort value and the update times from
 * another instance.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;
import java.util.TimeZone;

public class CityEntity implements Parcelable {

    /**
     * Integer id, separate from the string cityKey that equality uses; the copy constructor copies
     * it but copyDbFeatureFormSrc does not.
     */
    public int cityId;
    /**
     * Both flags default to false and are carried by the copy constructor, the parcel and
     * copyDbFeatureFormSrc alike.
     */
    public boolean isLocatedCity = false;
    public boolean isCityPlaceHolder = false;
    /**
     * Every new instance starts at 100, including one built from a null source in the copy
     * constructor.
     */
    public int sort = 100;
    /**
     * toString renders this and the other update times as java.util.Date values, that is,
     * milliseconds since the epoch; an unset 0 prints as the start of the epoch.
     */
    public long lastUpdateTime;

    ////////////////////////////////////////////////////////////////////
    //  Other information related to city/location key.
    public String dataLang;
    /**
     * Each data kind keeps its own timestamp, apart from the others and from lastUpdateTime; all
     * six travel together in writeToParcel, the copy constructor and copyDbFeatureFormSrc.
     */
    public long lastUpdateCurrentWeatherTime;
    public long lastUpdateDailyWeatherTime;
    public long lastUpdateHourlyWeatherTime;
    public long lastUpdateAlertInfoTime;
    public long lastUpdateCloudMapTime;
    public long lastUpdateLifeIndexInfoTime;
    ////////////////////////////////////////////////////////////////////

    ///////////////////////////////
    //      City Information
    public String cityKey;

    /**
     * getCityName returns this whenever it is non-empty, and returns cityEnglishName otherwise.
     */
    public String cityLocalizedName;

    public String cityEnglishName;

    /**
     * Latitude and longitude are plain doubles; this class applies no range check to them.
     */
    public double cityLatitude;

    public double cityLongitude;

    public String regionId;

    public String regionLocalizedName;

    public String regionEnglishName;
    public String countryId;

    public String countryLocalizedName;

    public String countryEnglishName;
    public String adminId;

    public String adminLocalizedName;

    public String adminEnglishName;
    ///////////////////////////////

    ///////////////////////////////
    //      Timezone Information
    public String timezoneCode;

    public String timezoneName;

    /**
     * Offset from GMT in hours, fractional for half-hour and three-quarter-hour zones such as 5.5
     * or 5.75; getTimezone turns it into a zone id.
     */
    public double timezoneGmtOffset;

    /**
     * Only stored, copied and parceled; getTimezone does not read it, and the fixed-offset zone it
     * returns never shifts for daylight saving.
     */
    public boolean timezoneIsDaylightSaving;

    /**
     * Kept as a string; nothing in this class parses it.
     */
    public String timezoneNextOffsetChange;
    ///////////////////////////////

    public CityEntity() {
        // Default constructor
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on cityKey: when this side's key is null the result is false, and
        // otherwise the keys are compared with String.equals, so the other entity's key may be
        // null and simply fails to match.
        if(obj instanceof  CityEntity && this.cityKey != null) {
            return this.cityKey.equals(((CityEntity) obj).cityKey);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal keys give equal hashes, which keeps this consistent with equals; with no key it
        // falls back to the identity hash, since equals returns false in that case anyway.
        return this.cityKey != null ? cityKey.hashCode() : super.hashCode();
    }

    public String getAdminEnglishName() {
        return adminEnglishName;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getAdminLocalizedName() {
        return adminLocalizedName;
    }

    public String getAdminName() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the English
        // name, which may itself be null; getCityName, getCountryName and getRegionName follow the
        // same rule.
        if(TextUtils.isEmpty(adminLocalizedName)) {
            return adminEnglishName;
        } else {
            return adminLocalizedName;
        }
    }

    public String getCityEnglishName() {
        return cityEnglishName;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityKey() {
        return cityKey;
    }

    public double getCityLatitude() {
        return cityLatitude;
    }

    public String getCityLocalizedName() {
        return cityLocalizedName;
    }

    public double getCityLongitude() {
        return cityLongitude;
    }

    public String getCityName() {
        if(TextUtils.isEmpty(cityLocalizedName)) {
            return cityEnglishName;
        } else {
            return cityLocalizedName;
        }
    }

    public String getCountryEnglishName() {
        return countryEnglishName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryLocalizedName() {
        return countryLocalizedName;
    }

    public String getCountryName() {
        if(TextUtils.isEmpty(countryLocalizedName)) {
            return countryEnglishName;
        } else {
            return countryLocalizedName;
        }
    }

    public String getDataLang() {
        return dataLang;
    }

    public long getLastUpdateAlertInfoTime() {
        return lastUpdateAlertInfoTime;
    }

    public long getLastUpdateCloudMapTime() {
        return lastUpdateCloudMapTime;
    }

    public long getLastUpdateCurrentWeatherTime() {
        return lastUpdateCurrentWeatherTime;
    }

    public long getLastUpdateDailyWeatherTime() {
        return lastUpdateDailyWeatherTime;
    }

    public long getLastUpdateHourlyWeatherTime() {
        return lastUpdateHourlyWeatherTime;
    }

    public long getLastUpdateLifeIndexInfoTime() {
        return lastUpdateLifeIndexInfoTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getRegionEnglishName() {
        return regionEnglishName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionLocalizedName() {
        return regionLocalizedName;
    }

    public String getRegionName() {
        if(TextUtils.isEmpty(regionLocalizedName)) {
            return regionEnglishName;
        } else {
            return regionLocalizedName;
        }
    }

    public int getSort() {
        return sort;
    }

    /**
     * Example: an offset of -8.0 becomes "-8.0", then "-8:00"; it already has five characters and
     * a sign, so the id is "GMT-8:00". An offset of 10.0 becomes "10:00" and then "GMT+10:00".
     */
    public TimeZone getTimezone() {
        // Turns the offset in hours (e.g. 5.5) into a "GMT+05:30" style id
        String strGmtOffset = Float.toString((float) getTimezoneGmtOffset()).replace(".0", ":00").replace(".75", ":45").replace(".5", ":30");

        // Only a positive one-digit hour with minutes, such as "5:30" or "9:00", has four
        // characters; "10:00" and "-3:30" have five and are left as they are.
        if (strGmtOffset.length() == 4) {
            strGmtOffset = "0" + strGmtOffset;
        }

        // Float.toString writes no plus sign, so one is added for zero and positive offsets;
        // negative offsets already begin with "-".
        if (!strGmtOffset.contains("-")) {
            strGmtOffset = "+" + strGmtOffset;
        }

        // The resulting custom id, such as "GMT+05:30" or "GMT-8:00", gives a fixed-offset zone
        // with no daylight-saving rules.
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + strGmtOffset);

        return timeZone != null ? timeZone : TimeZone.getDefault();
    }

    public String getTimezoneCode() {
        return timezoneCode;
    }

    public double getTimezoneGmtOffset() {
        return timezoneGmtOffset;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public String getTimezoneNextOffsetChange() {
        return timezoneNextOffsetChange;
    }

    public boolean isCityPlaceHolder() {
        return isCityPlaceHolder;
    }

    public boolean isLocatedCity() {
        return isLocatedCity;
    }

    public boolean isTimezoneIsDaylightSaving() {
        return timezoneIsDaylightSaving;
    }

    public void setAdminEnglishName(String adminEnglishName) {
        this.adminEnglishName = adminEnglishName;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAdminLocalizedName(String adminLocalizedName) {
        this.adminLocalizedName = adminLocalizedName;
    }

    public void setCityEnglishName(String cityEnglishName) {
        this.cityEnglishName = cityEnglishName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Changing the key changes equals and hashCode, so an instance should not be re-keyed while it
     * is stored in a hash-based set or map.
     */
    public void setCityKey(String cityKey) {
        this.cityKey = cityKey;
    }

    public void setCityLatitude(double cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public void setCityLocalizedName(String cityLocalizedName) {
        this.cityLocalizedName = cityLocalizedName;
    }

    public void setCityLongitude(double cityLongitude) {
        this.cityLongitude = cityLongitude;
    }

    public void setCityPlaceHolder(boolean cityPlaceHolder) {
        isCityPlaceHolder = cityPlaceHolder;
    }

    public void setCountryEnglishName(String countryEnglishName) {
        this.countryEnglishName = countryEnglishName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryLocalizedName(String countryLocalizedName) {
        this.countryLocalizedName = countryLocalizedName;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public void setLastUpdateAlertInfoTime(long lastUpdateAlertInfoTime) {
        this.lastUpdateAlertInfoTime = lastUpdateAlertInfoTime;
    }

    public void setLastUpdateCloudMapTime(long lastUpdateCloudMapTime) {
        this.lastUpdateCloudMapTime = lastUpdateCloudMapTime;
    }

    public void setLastUpdateCurrentWeatherTime(long lastUpdateCurrentWeatherTime) {
        this.lastUpdateCurrentWeatherTime = lastUpdateCurrentWeatherTime;
    }

    public void setLastUpdateDailyWeatherTime(long lastUpdateDailyWeatherTime) {
        this.lastUpdateDailyWeatherTime = lastUpdateDailyWeatherTime;
    }

    public void setLastUpdateHourlyWeatherTime(long lastUpdateHourlyWeatherTime) {
        this.lastUpdateHourlyWeatherTime = lastUpdateHourlyWeatherTime;
    }

    public void setLastUpdateLifeIndexInfoTime(long lastUpdateLifeIndexInfoTime) {
        this.lastUpdateLifeIndexInfoTime = lastUpdateLifeIndexInfoTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLocatedCity(boolean locatedCity) {
        isLocatedCity = locatedCity;
    }

    public void setRegionEnglishName(String regionEnglishName) {
        this.regionEnglishName = regionEnglishName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionLocalizedName(String regionLocalizedName) {
        this.regionLocalizedName = regionLocalizedName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTimezoneCode(String timezoneCode) {
        this.timezoneCode = timezoneCode;
    }

    public void setTimezoneGmtOffset(double timezoneGmtOffset) {
        this.timezoneGmtOffset = timezoneGmtOffset;
    }

    public void setTimezoneIsDaylightSaving(boolean timezoneIsDaylightSaving) {
        this.timezoneIsDaylightSaving = timezoneIsDaylightSaving;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneNextOffsetChange(String timezoneNextOffsetChange) {
        this.timezoneNextOffsetChange = timezoneNextOffsetChange;
    }

    /**
     * Produces a short one-line description for logs: the display name from getCityName, then the
     * key, id, coordinates and the isLocatedCity flag.
     */
    public String summary() {
        StringBuilder sb = new StringBuilder()
                .append(getCityName())
                .append(", CityKey=").append(getCityKey())
                .append(", CityId=").append(getCityId())
                .append(", Latitude=").append(cityLatitude)
                .append(", Longitude=").append(cityLongitude)
                .append(", isLocatedCity=").append(isLocatedCity);

        return sb.toString();
    }

    @Override
    public String toString() {
        // Lists every field; the seven timestamps go through new Date(...).toString(), so they
        // appear in the device's default time zone rather than as raw numbers.
        final StringBuilder sb = new StringBuilder("CityEntity{");
        sb.append("cityId=").append(cityId);
        sb.append(", isLocatedCity=").append(isLocatedCity);
        sb.append(", isCityPlaceHolder=").append(isCityPlaceHolder);
        sb.append(", sort=").append(sort);
        sb.append(", lastUpdateTime=").append(new Date(lastUpdateTime).toString());
        sb.append(", dataLang='").append(dataLang).append('\'');
        sb.append(", lastUpdateCurrentWeatherTime=").append(new Date(lastUpdateCurrentWeatherTime).toString());
        sb.append(", lastUpdateDailyWeatherTime=").append(new Date(lastUpdateDailyWeatherTime).toString());
        sb.append(", lastUpdateHourlyWeatherTime=").append(new Date(lastUpdateHourlyWeatherTime).toString());
        sb.append(", lastUpdateAlertInfoTime=").append(new Date(lastUpdateAlertInfoTime).toString());
        sb.append(", lastUpdateCloudMapTime=").append(new Date(lastUpdateCloudMapTime).toString());
        sb.append(", lastUpdateLifeIndexInfoTime=").append(new Date(lastUpdateLifeIndexInfoTime).toString());
        sb.append(", cityKey='").append(cityKey).append('\'');
        sb.append(", cityLocalizedName='").append(cityLocalizedName).append('\'');
        sb.append(", cityEnglishName='").append(cityEnglishName).append('\'');
        sb.append(", cityLatitude=").append(cityLatitude);
        sb.append(", cityLongitude=").append(cityLongitude);
        sb.append(", regionId='").append(regionId).append('\'');
        sb.append(", regionLocalizedName='").append(regionLocalizedName).append('\'');
        sb.append(", regionEnglishName='").append(regionEnglishName).append('\'');
        sb.append(", countryId='").append(countryId).append('\'');
        sb.append(", countryLocalizedName='").append(countryLocalizedName).append('\'');
        sb.append(", countryEnglishName='").append(countryEnglishName).append('\'');
        sb.append(", adminId='").append(adminId).append('\'');
        sb.append(", adminLocalizedName='").append(adminLocalizedName).append('\'');
        sb.append(", adminEnglishName='").append(adminEnglishName).append('\'');
        sb.append(", timezoneCode='").append(timezoneCode).append('\'');
        sb.append(", timezoneName='").append(timezoneName).append('\'');
        sb.append(", timezoneGmtOffset=").append(timezoneGmtOffset);
        sb.append(", timezoneIsDaylightSaving=").append(timezoneIsDaylightSaving);
        sb.append(", timezoneNextOffsetChange='").append(timezoneNextOffsetChange).append('\'');
        sb.append('}');
        return sb.toString();
    }

    //region               Parcelable implementation

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, 1 or 0, and strings may be null. This field order
        // is the format the Parcel constructor reads back, so any new field must go at the same
        // position in both places.
        dest.writeInt(this.cityId);
        dest.writeByte(this.isLocatedCity ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCityPlaceHolder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.dataLang);
        dest.writeLong(this.lastUpdateCurrentWeatherTime);
        dest.writeLong(this.lastUpdateDailyWeatherTime);
        dest.writeLong(this.lastUpdateHourlyWeatherTime);
        dest.writeLong(this.lastUpdateAlertInfoTime);
        dest.writeLong(this.lastUpdateCloudMapTime);
        dest.writeLong(this.lastUpdateLifeIndexInfoTime);
        dest.writeString(this.cityKey);
        dest.writeString(this.cityLocalizedName);
        dest.writeString(this.cityEnglishName);
        dest.writeDouble(this.cityLatitude);
        dest.writeDouble(this.cityLongitude);
        dest.writeString(this.regionId);
        dest.writeString(this.regionLocalizedName);
        dest.writeString(this.regionEnglishName);
        dest.writeString(this.countryId);
        dest.writeString(this.countryLocalizedName);
        dest.writeString(this.countryEnglishName);
        dest.writeString(this.adminId);
        dest.writeString(this.adminLocalizedName);
        dest.writeString(this.adminEnglishName);
        dest.writeString(this.timezoneCode);
        dest.writeString(this.timezoneName);
        dest.writeDouble(this.timezoneGmtOffset);
        dest.writeByte(this.timezoneIsDaylightSaving ? (byte) 1 : (byte) 0);
        dest.writeString(this.timezoneNextOffsetChange);
    }

    /**
     * Copies every field one by one; a null source returns at once and leaves the defaults (sort
     * 100, both flags false, everything else zero or null). Any new field must be added here too,
     * or copies will drop it.
     */
    public CityEntity(CityEntity src) {
        if(src == null) {
            return;
        }

        this.cityId = src.cityId;
        this.cityKey = src.cityKey;
        this.cityLocalizedName = src.cityLocalizedName;
        this.cityEnglishName = src.cityEnglishName;
        this.cityLatitude = src.cityLatitude;
        this.cityLongitude = src.cityLongitude;
        this.regionId = src.regionId;
        this.regionLocalizedName = src.regionLocalizedName;
        this.regionEnglishName = src.regionEnglishName;
        this.countryId = src.countryId;
        this.countryLocalizedName = src.countryLocalizedName;
        this.countryEnglishName = src.countryEnglishName;
        this.adminId = src.adminId;
        this.adminLocalizedName = src.adminLocalizedName;
        this.adminEnglishName = src.adminEnglishName;
        this.timezoneCode = src.timezoneCode;
        this.timezoneName = src.timezoneName;
        this.timezoneGmtOffset = src.timezoneGmtOffset;
        this.timezoneIsDaylightSaving = src.timezoneIsDaylightSaving;
        this.timezoneNextOffsetChange = src.timezoneNextOffsetChange;
        this.isLocatedCity = src.isLocatedCity;
        this.isCityPlaceHolder = src.isCityPlaceHolder;
        this.sort = src.sort;
        this.lastUpdateTime = src.lastUpdateTime;
        this.dataLang = src.dataLang;
        this.lastUpdateCurrentWeatherTime = src.lastUpdateCurrentWeatherTime;
        this.lastUpdateDailyWeatherTime = src.lastUpdateDailyWeatherTime;
        this.lastUpdateHourlyWeatherTime = src.lastUpdateHourlyWeatherTime;
        this.lastUpdateAlertInfoTime = src.lastUpdateAlertInfoTime;
        this.lastUpdateCloudMapTime = src.lastUpdateCloudMapTime;
        this.lastUpdateLifeIndexInfoTime = src.lastUpdateLifeIndexInfoTime;
    }

    /**
     * Reads the values in writeToParcel's order; any byte other than 0 becomes true.
     */
    public CityEntity(Parcel in) {
        this.cityId = in.readInt();
        this.isLocatedCity = in.readByte() != 0;
        this.isCityPlaceHolder = in.readByte() != 0;
        this.sort = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.dataLang = in.readString();
        this.lastUpdateCurrentWeatherTime = in.readLong();
        this.lastUpdateDailyWeatherTime = in.readLong();
        this.lastUpdateHourlyWeatherTime = in.readLong();
        this.lastUpdateAlertInfoTime = in.readLong();
        this.lastUpdateCloudMapTime = in.readLong();
        this.lastUpdateLifeIndexInfoTime = in.readLong();
        this.cityKey = in.readString();
        this.cityLocalizedName = in.readString();
        this.cityEnglishName = in.readString();
        this.cityLatitude = in.readDouble();
        this.cityLongitude = in.readDouble();
        this.regionId = in.readString();
        this.regionLocalizedName = in.readString();
        this.regionEnglishName = in.readString();
        this.countryId = in.readString();
        this.countryLocalizedName = in.readString();
        this.countryEnglishName = in.readString();
        this.adminId = in.readString();
        this.adminLocalizedName = in.readString();
        this.adminEnglishName = in.readString();
        this.timezoneCode = in.readString();
        this.timezoneName = in.readString();
        this.timezoneGmtOffset = in.readDouble();
        this.timezoneIsDaylightSaving = in.readByte() != 0;
        this.timezoneNextOffsetChange = in.readString();
    }

    /**
     * Copies the locally kept state (flags, sort order and update times) from the given entity.
     *
     * @param src entity to copy from; nothing happens when null
     */
    public void copyDbFeatureFormSrc(CityEntity src) {

        if(src == null) {
            return;
        }

        // cityId, cityKey, dataLang, the names, the coordinates and the timezone fields stay as
        // they were, so only the values listed here come from src.
        this.isLocatedCity = src.isLocatedCity;
        this.isCityPlaceHolder = src.isCityPlaceHolder;
        this.sort = src.sort;
        this.lastUpdateTime = src.lastUpdateTime;
        this.lastUpdateCurrentWeatherTime = src.lastUpdateCurrentWeatherTime;
        this.lastUpdateDailyWeatherTime = src.lastUpdateDailyWeatherTime;
        this.lastUpdateHourlyWeatherTime = src.lastUpdateHourlyWeatherTime;
        this.lastUpdateAlertInfoTime = src.lastUpdateAlertInfoTime;
        this.lastUpdateCloudMapTime = src.lastUpdateCloudMapTime;
        this.lastUpdateLifeIndexInfoTime = src.lastUpdateLifeIndexInfoTime;
    }

    /**
     * Parcelable needs this field: createFromParcel hands the Parcel to the Parcel constructor,
     * and newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };

    //endregion
}
