/*
 * Holds one cloud map record, made up of its own id, a city id, a data language, a map URL and two
 * long timestamps, and passes it between Android components as a Parcelable. The Parcel
 * constructor reads the six fields in the same order that writeToParcel writes them.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudMapEntity implements Parcelable {

    public int cloudMapId;

    public int cityId;
    public long lastUpdateTime;
    public String dataLang;
    public String cloudMapUrl;
    /**
     * Kept separate from lastUpdateTime; both pass through the parcel unchanged.
     */
    public long unixTimestamp;

    public CloudMapEntity() {

    }

    public int getCityId() {
        return cityId;
    }

    public int getCloudMapId() {
        return cloudMapId;
    }

    public String getCloudMapUrl() {
        return cloudMapUrl;
    }

    public String getDataLang() {
        return dataLang;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCloudMapId(int cloudMapId) {
        this.cloudMapId = cloudMapId;
    }

    public void setCloudMapUrl(String cloudMapUrl) {
        this.cloudMapUrl = cloudMapUrl;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    //region               Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format; any field added here must be read at the same position
        // in the Parcel constructor.
        dest.writeInt(this.cloudMapId);
        dest.writeInt(this.cityId);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.dataLang);
        dest.writeString(this.cloudMapUrl);
        dest.writeLong(this.unixTimestamp);
    }

    /**
     * Reads each field back with the matching type and position from writeToParcel.
     */
    public CloudMapEntity(Parcel in) {
        this.cloudMapId = in.readInt();
        this.cityId = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.dataLang = in.readString();
        this.cloudMapUrl = in.readString();
        this.unixTimestamp = in.readLong();
    }

    /**
     * Lets Parcel rebuild instances through the Parcel constructor and create typed arrays filled
     * with nulls.
     */
    public static final Parcelable.Creator<CloudMapEntity> CREATOR = new Parcelable.Creator<CloudMapEntity>() {
        @Override
        public CloudMapEntity createFromParcel(Parcel source) {
            return new CloudMapEntity(source);
        }

        @Override
        public CloudMapEntity[] newArray(int size) {
            return new CloudMapEntity[size];
        }
    };

    //endregion
}
