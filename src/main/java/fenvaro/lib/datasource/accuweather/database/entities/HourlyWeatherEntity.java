/*
 * Holds one hour of weather data for a city as a mutable record, with public fields plus getters
 * and setters, and moves it between Android components through Parcel. writeToParcel and the
 * Parcel constructor handle the fields in one shared order, and the boolean daylight flag travels
 * as a single byte. equals and hashCode key only on cityId and unixTimestamp, so a record written
 * at a later update for the same city and hour still equals the earlier one. getWindDirectionText
 * picks a display string from the two wind-direction texts, while toString and summary build full
 * and short text forms of the record.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

public class HourlyWeatherEntity implements Parcelable {

    /**
     * Not part of equals or hashCode. summary prints it under the label Id.
     */
    public int hourlyWeatherId;

    /**
     * One of the two identity fields, with unixTimestamp. Changing it while the object is held in
     * a hash-based collection leaves it under its old hash.
     */
    public int cityId;

    /**
     * summary passes this to new Date(long), which reads it as milliseconds since the epoch.
     */
    public long lastUpdateTime;  //此数据上次更新的时间

    public String dataLang;  //生成此数据的语言

    /**
     * summary prints this under the label localDate.
     */
    public String localTimeText;

    /**
     * Together with cityId, this is the whole identity used by equals and hashCode. lastUpdateTime
     * and every reading play no part in it.
     */
    public long unixTimestamp;   //unix时间戳

    public int weatherIcon;

    public String iconPhraseLocalized;

    /**
     * Parceled as one byte, 1 for true and 0 for false.
     */
    public boolean isDaylight;

    public double temperatureC;  //摄氏温度

    public double realFeelTemperatureC;  //体感温度（摄氏）

    public double wetBulbTemperatureC;  //湿球温度（摄氏）

    public double dewPointC;  //露点温度（摄氏）

    public double windSpeedKmh;  //风速

    public double windDirectionDegrees;  //风向

    /**
     * Preferred by getWindDirectionText whenever it is non-null and non-empty.
     */
    public String windDirectionTextLocalized;  //风向文本描述

    /**
     * Fallback for getWindDirectionText when the localized text is null or empty.
     */
    public String windDirectionTextEnglish;

    public double windGustSpeedKmh;  //阵风速度

    public double relativeHumidity;

    public double visibilityKm;  //能见度

    public double CeilingM;

    public int uvIndex;  //紫外线指数

    public String uvIndexTextLocalized;  //紫外线指数文本描述

    public double precipitationProbability;

    public double rainProbability;  //降雨概率

    public double snowProbability;  //降雪概率

    public double iceProbability;  //降冰概率

    public double totalLiquidMm;  //总降水量



    /**
     * No code here ties rainMm, snowCm and iceMm to totalLiquidMm. Each value is stored and
     * parceled exactly as set.
     */
    public double rainMm;

    public double snowCm;

    public double iceMm;

    public double cloudCover;

    public String webMobileLink;

    public String webLink;

    /**
     * Leaves every number at 0, isDaylight false and every string null, for callers that fill the
     * record through setters.
     */
    public HourlyWeatherEntity() {
    }

    /**
     * Reads the same types in the same sequence as writeToParcel. A field added, removed or
     * reordered in only one of the two methods makes every later read land on the wrong bytes.
     * Strings written as null come back as null.
     */
    public HourlyWeatherEntity(Parcel in) {
        hourlyWeatherId = in.readInt();
        cityId = in.readInt();
        lastUpdateTime = in.readLong();
        dataLang = in.readString();
        localTimeText = in.readString();
        unixTimestamp = in.readLong();
        weatherIcon = in.readInt();
        iconPhraseLocalized = in.readString();
        // Any non-zero byte reads as true, while writeToParcel only ever produces 1 or 0.
        isDaylight = in.readByte() != 0;
        temperatureC = in.readDouble();
        realFeelTemperatureC = in.readDouble();
        wetBulbTemperatureC = in.readDouble();
        dewPointC = in.readDouble();
        windSpeedKmh = in.readDouble();
        windDirectionDegrees = in.readDouble();
        windDirectionTextLocalized = in.readString();
        windDirectionTextEnglish = in.readString();
        windGustSpeedKmh = in.readDouble();
        relativeHumidity = in.readDouble();
        visibilityKm = in.readDouble();
        CeilingM = in.readDouble();
        uvIndex = in.readInt();
        uvIndexTextLocalized = in.readString();
        precipitationProbability = in.readDouble();
        rainProbability = in.readDouble();
        snowProbability = in.readDouble();
        iceProbability = in.readDouble();
        totalLiquidMm = in.readDouble();
        rainMm = in.readDouble();
        snowCm = in.readDouble();
        iceMm = in.readDouble();
        cloudCover = in.readDouble();
        webMobileLink = in.readString();
        webLink = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<HourlyWeatherEntity> CREATOR = new Creator<HourlyWeatherEntity>() {
        @Override
        public HourlyWeatherEntity createFromParcel(Parcel in) {
            return new HourlyWeatherEntity(in);
        }

        @Override
        public HourlyWeatherEntity[] newArray(int size) {
            return new HourlyWeatherEntity[size];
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
     * flags are not used. The order of these writes is the contract that the Parcel constructor
     * follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hourlyWeatherId);
        dest.writeInt(cityId);
        dest.writeLong(lastUpdateTime);
        dest.writeString(dataLang);
        dest.writeString(localTimeText);
        dest.writeLong(unixTimestamp);
        dest.writeInt(weatherIcon);
        dest.writeString(iconPhraseLocalized);
        // Encodes true as 1 and false as 0. The constructor decodes it with != 0.
        dest.writeByte((byte) (isDaylight ? 1 : 0));
        dest.writeDouble(temperatureC);
        dest.writeDouble(realFeelTemperatureC);
        dest.writeDouble(wetBulbTemperatureC);
        dest.writeDouble(dewPointC);
        dest.writeDouble(windSpeedKmh);
        dest.writeDouble(windDirectionDegrees);
        // Both wind texts are written separately so that the fallback in getWindDirectionText
        // still works after unparcelling.
        dest.writeString(windDirectionTextLocalized);
        dest.writeString(windDirectionTextEnglish);
        dest.writeDouble(windGustSpeedKmh);
        dest.writeDouble(relativeHumidity);
        dest.writeDouble(visibilityKm);
        dest.writeDouble(CeilingM);
        dest.writeInt(uvIndex);
        dest.writeString(uvIndexTextLocalized);
        dest.writeDouble(precipitationProbability);
        dest.writeDouble(rainProbability);
        dest.writeDouble(snowProbability);
        dest.writeDouble(iceProbability);
        dest.writeDouble(totalLiquidMm);
        dest.writeDouble(rainMm);
        dest.writeDouble(snowCm);
        dest.writeDouble(iceMm);
        dest.writeDouble(cloudCover);
        dest.writeString(webMobileLink);
        dest.writeString(webLink);
    }

    /**
     * instanceof yields false for null and for other types. Two records for the same city and the
     * same timestamp are equal even if their id, update time or readings differ.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof HourlyWeatherEntity &&
                this.cityId == ((HourlyWeatherEntity) obj).cityId &&
                this.unixTimestamp == ((HourlyWeatherEntity) obj).unixTimestamp;
    }

    @Override
    public int hashCode() {
        // Widens cityId to long and folds its halves as Long.hashCode does. A non-negative id has
        // a zero high half, so cityId 7 gives 31 + 7 = 38.
        int result = 31 + (int) ((long) cityId ^ ((long) cityId >>> 32));
        // XOR folds the high 32 bits into the low ones so that timestamps beyond int range still
        // spread. With cityId 7 and unixTimestamp 3600 the hash is 31 * 38 + 3600 = 4778, and
        // unixTimestamp 4294967296 (2^32) contributes 1.
        return 31 * result + (int) (unixTimestamp ^ (unixTimestamp >>> 32));
    }

    /**
     * Lists every field in declaration order and wraps string values in single quotes. A null
     * string appears as 'null' inside those quotes.
     */
    @Override
    public String toString() {
        return "HourlyWeatherEntity{" +
                "hourlyWeatherId=" + hourlyWeatherId +
                ", cityId=" + cityId +
                ", lastUpdateTime=" + lastUpdateTime +
                ", dataLang='" + dataLang + '\'' +
                ", localTimeText='" + localTimeText + '\'' +
                ", unixTimestamp=" + unixTimestamp +
                ", weatherIcon=" + weatherIcon +
                ", iconPhraseLocalized='" + iconPhraseLocalized + '\'' +
                ", isDaylight=" + isDaylight +
                ", temperatureC=" + temperatureC +
                ", realFeelTemperatureC=" + realFeelTemperatureC +
                ", wetBulbTemperatureC=" + wetBulbTemperatureC +
                ", dewPointC=" + dewPointC +
                ", windSpeedKmh=" + windSpeedKmh +
                ", windDirectionDegrees=" + windDirectionDegrees +
                ", windDirectionTextLocalized='" + windDirectionTextLocalized + '\'' +
                ", windDirectionTextEnglish='" + windDirectionTextEnglish + '\'' +
                ", windGustSpeedKmh=" + windGustSpeedKmh +
                ", relativeHumidity=" + relativeHumidity +
                ", visibilityKm=" + visibilityKm +
                ", CeilingM=" + CeilingM +
                ", uvIndex=" + uvIndex +
                ", uvIndexTextLocalized='" + uvIndexTextLocalized + '\'' +
                ", precipitationProbability=" + precipitationProbability +
                ", rainProbability=" + rainProbability +
                ", snowProbability=" + snowProbability +
                ", iceProbability=" + iceProbability +
                ", totalLiquidMm=" + totalLiquidMm +
                ", rainMm=" + rainMm +
                ", snowCm=" + snowCm +
                ", iceMm=" + iceMm +
                ", cloudCover=" + cloudCover +
                ", webMobileLink='" + webMobileLink + '\'' +
                ", webLink='" + webLink + '\'' +
                '}';
    }

    public int getHourlyWeatherId() {
        return hourlyWeatherId;
    }

    public void setHourlyWeatherId(int hourlyWeatherId) {
        this.hourlyWeatherId = hourlyWeatherId;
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

    public String getLocalTimeText() {
        return localTimeText;
    }

    public void setLocalTimeText(String localTimeText) {
        this.localTimeText = localTimeText;
    }

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(int weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getIconPhraseLocalized() {
        return iconPhraseLocalized;
    }

    public void setIconPhraseLocalized(String iconPhraseLocalized) {
        this.iconPhraseLocalized = iconPhraseLocalized;
    }

    public boolean isDaylight() {
        return isDaylight;
    }

    public void setDaylight(boolean daylight) {
        isDaylight = daylight;
    }

    public double getTemperatureC() {
        return temperatureC;
    }

    public void setTemperatureC(double temperatureC) {
        this.temperatureC = temperatureC;
    }

    public double getRealFeelTemperatureC() {
        return realFeelTemperatureC;
    }

    public void setRealFeelTemperatureC(double realFeelTemperatureC) {
        this.realFeelTemperatureC = realFeelTemperatureC;
    }

    public double getWetBulbTemperatureC() {
        return wetBulbTemperatureC;
    }

    public void setWetBulbTemperatureC(double wetBulbTemperatureC) {
        this.wetBulbTemperatureC = wetBulbTemperatureC;
    }

    public double getDewPointC() {
        return dewPointC;
    }

    public void setDewPointC(double dewPointC) {
        this.dewPointC = dewPointC;
    }

    public double getWindSpeedKmh() {
        return windSpeedKmh;
    }

    public void setWindSpeedKmh(double windSpeedKmh) {
        this.windSpeedKmh = windSpeedKmh;
    }

    public double getWindDirectionDegrees() {
        return windDirectionDegrees;
    }

    public void setWindDirectionDegrees(double windDirectionDegrees) {
        this.windDirectionDegrees = windDirectionDegrees;
    }

    public String getWindDirectionTextLocalized() {
        return windDirectionTextLocalized;
    }

    public void setWindDirectionTextLocalized(String windDirectionTextLocalized) {
        this.windDirectionTextLocalized = windDirectionTextLocalized;
    }

    public String getWindDirectionTextEnglish() {
        return windDirectionTextEnglish;
    }

    public void setWindDirectionTextEnglish(String windDirectionTextEnglish) {
        this.windDirectionTextEnglish = windDirectionTextEnglish;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the localized text is chosen only when it
     * has at least one character. For example, localized "" with English "NE" returns "NE". If
     * both are empty, the English value is returned as it is, possibly null.
     */
    public String getWindDirectionText(){
        return TextUtils.isEmpty(windDirectionTextLocalized) ? windDirectionTextEnglish : windDirectionTextLocalized;
    }

    public double getWindGustSpeedKmh() {
        return windGustSpeedKmh;
    }

    public void setWindGustSpeedKmh(double windGustSpeedKmh) {
        this.windGustSpeedKmh = windGustSpeedKmh;
    }

    public double getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(double relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public double getVisibilityKm() {
        return visibilityKm;
    }

    public void setVisibilityKm(double visibilityKm) {
        this.visibilityKm = visibilityKm;
    }

    public double getCeilingM() {
        return CeilingM;
    }

    public void setCeilingM(double ceilingM) {
        CeilingM = ceilingM;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getUvIndexTextLocalized() {
        return uvIndexTextLocalized;
    }

    public void setUvIndexTextLocalized(String uvIndexTextLocalized) {
        this.uvIndexTextLocalized = uvIndexTextLocalized;
    }

    public double getPrecipitationProbability() {
        return precipitationProbability;
    }

    public void setPrecipitationProbability(double precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public double getRainProbability() {
        return rainProbability;
    }

    public void setRainProbability(double rainProbability) {
        this.rainProbability = rainProbability;
    }

    public double getSnowProbability() {
        return snowProbability;
    }

    public void setSnowProbability(double snowProbability) {
        this.snowProbability = snowProbability;
    }

    public double getIceProbability() {
        return iceProbability;
    }

    public void setIceProbability(double iceProbability) {
        this.iceProbability = iceProbability;
    }

    public double getTotalLiquidMm() {
        return totalLiquidMm;
    }

    public void setTotalLiquidMm(double totalLiquidMm) {
        this.totalLiquidMm = totalLiquidMm;
    }

    public double getRainMm() {
        return rainMm;
    }

    public void setRainMm(double rainMm) {
        this.rainMm = rainMm;
    }

    public double getSnowCm() {
        return snowCm;
    }

    public void setSnowCm(double snowCm) {
        this.snowCm = snowCm;
    }

    public double getIceMm() {
        return iceMm;
    }

    public void setIceMm(double iceMm) {
        this.iceMm = iceMm;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(double cloudCover) {
        this.cloudCover = cloudCover;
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

    /**
     * Short form of toString that carries only the id, the local time text, cityId, the last
     * update time and dataLang. It omits unixTimestamp, so two records that are equal under equals
     * can produce different summaries.
     */
    public String summary() {
        return "Id=" + hourlyWeatherId +
                ", localDate='" + localTimeText + '\'' +
                ", cityId=" + cityId +
                ", update=" + new Date(lastUpdateTime).toString() +
                ", dataLang='" + dataLang;
    }
}
