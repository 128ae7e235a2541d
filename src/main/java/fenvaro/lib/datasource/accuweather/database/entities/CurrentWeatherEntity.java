/*
 * Holds one current-conditions weather observation for a city as a flat set of public fields, and
 * lets it cross Android component or process boundaries as a Parcelable. Data enters in one of two
 * ways: the no-arg constructor followed by setters or direct field writes, or the Parcel
 * constructor, which CREATOR calls. writeToParcel produces the stream that constructor consumes,
 * so both must list the fields in the same order with matching types. equals and hashCode use only
 * the city id and the last update time, so a re-parcelled copy equals its source.
 * getWindDirectionText prefers the localized wording and falls back to English, while toString and
 * summary render the data as text for logs.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

/**
 * Every field is public and mutable, and the accessors add no validation. Any code holding a
 * reference can change a value, and that includes the two fields that define equality.
 */
public class CurrentWeatherEntity implements Parcelable {
    /**
     * Rebuilds an entity from a Parcel positioned at the start of the data written by
     * writeToParcel. A Parcel carries no field names or tags, only values in sequence. Each read
     * therefore takes whatever value sits next in the stream. If two readDouble calls are swapped,
     * two values are silently exchanged. If a readInt is paired with a writeDouble, every later
     * field is misaligned.
     */
    public CurrentWeatherEntity(Parcel in) {
        // currentWeatherId is read first because writeToParcel writes it first; this position
        // pairing holds for every line that follows.
        currentWeatherId = in.readInt();
        cityId = in.readInt();
        localTimeText = in.readString();
        unixTimestamp = in.readLong();
        weatherTextLocalized = in.readString();
        weatherIconId = in.readInt();
        // The writer stores the boolean as the byte 1 or 0. Any non-zero byte decodes as true.
        isDayTime = in.readByte() != 0;
        temperatureC = in.readDouble();
        realFeelTemperatureC = in.readDouble();
        realFeelTemperatureShadeC = in.readDouble();
        relativeHumidity = in.readDouble();
        dewPointC = in.readDouble();
        windDirectionDegrees = in.readDouble();
        windDirectionTextLocalized = in.readString();
        windDirectionTextEnglish = in.readString();
        windSpeedKmh = in.readDouble();
        windGustSpeedKmh = in.readDouble();
        uvIndex = in.readInt();
        uvIndexTextLocalized = in.readString();
        visibilityKm = in.readDouble();
        cloudCoverRate = in.readDouble();
        ceilingMeter = in.readDouble();
        pressureMb = in.readDouble();
        pressureTendencyTextLocalized = in.readString();
        past24HourTemperatureDepartureC = in.readDouble();
        apparentTemperatureC = in.readDouble();
        windChillTemperatureC = in.readDouble();
        wetBulbTemperatureC = in.readDouble();
        precipitation1HrMm = in.readDouble();
        // This deprecated value still occupies its own slot in the stream. Removing the field
        // means deleting this read and its matching write at the same position, or every later
        // value shifts.
        precipitationSummaryPrecipitationMm = in.readDouble();
        precipitationSummaryPastHourMm = in.readDouble();
        precipitationSummaryPast3HoursMm = in.readDouble();
        precipitationSummaryPast6HoursMm = in.readDouble();
        precipitationSummaryPast9HoursMm = in.readDouble();
        precipitationSummaryPast12HoursMm = in.readDouble();
        precipitationSummaryPast18HoursMm = in.readDouble();
        precipitationSummaryPast24HoursMm = in.readDouble();
        temperatureSummaryPast6HourRangeMinimumC = in.readDouble();
        temperatureSummaryPast6HourRangeMaximumC = in.readDouble();
        temperatureSummaryPast12HourRangeMinimumC = in.readDouble();
        temperatureSummaryPast12HourRangeMaximumC = in.readDouble();
        temperatureSummaryPast24HourRangeMinimumC = in.readDouble();
        temperatureSummaryPast24HourRangeMaximumC = in.readDouble();
        // Strings may be null. writeString and readString carry null through as null rather than
        // converting it to text.
        webLink = in.readString();
        webMobileLink = in.readString();
        // lastUpdateTime travels as a long, not an int. It is one of the two equality fields, so
        // an unparcelled copy keeps its identity.
        lastUpdateTime = in.readLong();
        dataLang = in.readString();
    }

    /**
     * The Parcelable contract requires a public static final field named exactly CREATOR. Android
     * looks this field up to rebuild instances, for example when reading them back from an Intent
     * or Bundle.
     */
    public static final Creator<CurrentWeatherEntity> CREATOR = new Creator<CurrentWeatherEntity>() {
        @Override
        public CurrentWeatherEntity createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which takes its values from the parcel in
            // writeToParcel's order.
            return new CurrentWeatherEntity(in);
        }

        @Override
        public CurrentWeatherEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. Parcel uses it when
            // reading typed arrays of this class.
            return new CurrentWeatherEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the fields are only primitives and strings, so no file descriptors
        // need special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the Parcel constructor exactly. A field
        // added here must be read back at the same position there, with the matching read method.
        dest.writeInt(currentWeatherId);
        dest.writeInt(cityId);
        dest.writeString(localTimeText);
        dest.writeLong(unixTimestamp);
        dest.writeString(weatherTextLocalized);
        dest.writeInt(weatherIconId);
        // The boolean is encoded as a single byte, 1 for true and 0 for false, which the
        // constructor's non-zero test decodes.
        dest.writeByte((byte) (isDayTime ? 1 : 0));
        dest.writeDouble(temperatureC);
        dest.writeDouble(realFeelTemperatureC);
        dest.writeDouble(realFeelTemperatureShadeC);
        dest.writeDouble(relativeHumidity);
        dest.writeDouble(dewPointC);
        dest.writeDouble(windDirectionDegrees);
        dest.writeString(windDirectionTextLocalized);
        dest.writeString(windDirectionTextEnglish);
        dest.writeDouble(windSpeedKmh);
        dest.writeDouble(windGustSpeedKmh);
        dest.writeInt(uvIndex);
        dest.writeString(uvIndexTextLocalized);
        dest.writeDouble(visibilityKm);
        dest.writeDouble(cloudCoverRate);
        dest.writeDouble(ceilingMeter);
        dest.writeDouble(pressureMb);
        dest.writeString(pressureTendencyTextLocalized);
        dest.writeDouble(past24HourTemperatureDepartureC);
        dest.writeDouble(apparentTemperatureC);
        dest.writeDouble(windChillTemperatureC);
        dest.writeDouble(wetBulbTemperatureC);
        dest.writeDouble(precipitation1HrMm);
        dest.writeDouble(precipitationSummaryPrecipitationMm);
        dest.writeDouble(precipitationSummaryPastHourMm);
        dest.writeDouble(precipitationSummaryPast3HoursMm);
        dest.writeDouble(precipitationSummaryPast6HoursMm);
        dest.writeDouble(precipitationSummaryPast9HoursMm);
        dest.writeDouble(precipitationSummaryPast12HoursMm);
        dest.writeDouble(precipitationSummaryPast18HoursMm);
        dest.writeDouble(precipitationSummaryPast24HoursMm);
        dest.writeDouble(temperatureSummaryPast6HourRangeMinimumC);
        dest.writeDouble(temperatureSummaryPast6HourRangeMaximumC);
        dest.writeDouble(temperatureSummaryPast12HourRangeMinimumC);
        dest.writeDouble(temperatureSummaryPast12HourRangeMaximumC);
        dest.writeDouble(temperatureSummaryPast24HourRangeMinimumC);
        dest.writeDouble(temperatureSummaryPast24HourRangeMaximumC);
        // These two strings and dataLang may be null, and that null survives the round trip
        // unchanged.
        dest.writeString(webLink);
        dest.writeString(webMobileLink);
        dest.writeLong(lastUpdateTime);
        dest.writeString(dataLang);
    }

    /**
     * Leaves every numeric field at 0, isDayTime false and every string null. Until setters run, a
     * reading of 0 cannot be told apart from a value that was never set.
     */
    public CurrentWeatherEntity() {
    }

    /**
     * CurrentConditions id.
     */
    public int currentWeatherId;

    /**
     * City id.
     */
    public int cityId;

    /**
     * Local observation time string. example : 2020-05-03T10:14:00+08:00
     */
    public String localTimeText;

    /**
     * This value is parcelled and printed, but equals and hashCode ignore it. Nothing in this
     * class ties it to lastUpdateTime.
     */
    public long unixTimestamp;

    /**
     * The weather text.
     */
    public String weatherTextLocalized;

    /**
     * The weather ICON.
     */
    public int weatherIconId;

    /**
     * Describes whether or not the observation date falls during what is considered daytime based on the local time at the time of the observation.
     */
    public boolean isDayTime;

    /**
     * units: °C
     */
    public double temperatureC;


    /**
     * units: °C
     */
    public double realFeelTemperatureC;

    /**
     * an attempt to figure out what the temperature would be if it was sunny and 20 - 40% less humid. Example (Approx:) RealFeel 67F = 20C  shade RealFeel temp of 71F = 22C.
     * units: °C
     */
    public double realFeelTemperatureShadeC;

    /**
     * units: %
     */
    public double relativeHumidity;

    /**
     * units: °C
     */
    public double dewPointC;

    /**
     * units degree
     */
    public double windDirectionDegrees;
    /**
     * getWindDirectionText uses this pair together, choosing the localized text when present and
     * otherwise the English text.
     */
    public String windDirectionTextLocalized;
    public String windDirectionTextEnglish;

    /**
     * units: km/h
     */
    public double windSpeedKmh;


    /**
     * units: km/h
     */
    public double windGustSpeedKmh;

    /**
     * Ultra-Violet Radiation Level 1 - 11.
     */
    public int uvIndex;
    /**
     * Unlike wind direction, this text has no English fallback, so callers receive whatever was
     * stored, including null.
     */
    public String uvIndexTextLocalized;

    /**
     * The prevailing visibility.
     * units: km
     */
    public double visibilityKm;

    /**
     * Average cloud coverage.
     * units: %
     */
    public double cloudCoverRate;

    /**
     * The location of lowest clouds.
     * units: m
     */
    public double ceilingMeter;

    /**
     * Pressure data.
     * units: mb
     */
    public double pressureMb;
    /**
     * Read and written as a plain string with no fallback; it may be null after the default
     * constructor.
     */
    public String pressureTendencyTextLocalized;

    /**
     * The change in temperature over the past 24 hours as a +/- value.
     * units: °C
     */
    public double past24HourTemperatureDepartureC;

    /**
     * The apparent temperature (the temperature equivalent in terms of heat or discomfort) as a +/- value.
     * units: °C
     */
    public double apparentTemperatureC;

    /**
     * An indicator used for warning that the skin may freeze if exposed.
     * units: °C
     */
    public double windChillTemperatureC;

    /**
     * units: °C
     */
    public double wetBulbTemperatureC;

    /**
     * units: mm
     */
    public double precipitation1HrMm;
    /**
     * units: mm
     */

    @Deprecated
    public double precipitationSummaryPrecipitationMm;
    /**
     * The precipitation so far this hour.
     * units: mm
     */
    public double precipitationSummaryPastHourMm;

    /**
     * The precipitation of the past 3 hours.
     * units: mm
     */
    public double precipitationSummaryPast3HoursMm;
    /**
     * The precipitation of the past 6 hours.
     * units: mm
     */
    public double precipitationSummaryPast6HoursMm;

    /**
     * The precipitation of the past 9 hours.
     * units: mm
     */
    public double precipitationSummaryPast9HoursMm;

    /**
     * The precipitation of the past 12 hours.
     * units: mm
     */
    public double precipitationSummaryPast12HoursMm;

    /**
     * The precipitation of the past 18 hours.
     * units: mm
     */
    public double precipitationSummaryPast18HoursMm;

    /**
     * The precipitation of the past 24 hours.
     * units: mm
     */
    public double precipitationSummaryPast24HoursMm;

    /**
     * The minimum temperature of the past 6 hours
     * units: °C
     */
    public double temperatureSummaryPast6HourRangeMinimumC;

    /**
     * The maximum temperature observed during the past 6 hours
     * units: °C
     */
    public double temperatureSummaryPast6HourRangeMaximumC;

    /**
     * The minimum temperature of the past 12 hours
     * units: °C
     */
    public double temperatureSummaryPast12HourRangeMinimumC;
    /**
     * The maximum temperature observed during the past 12 hours
     * units: °C
     */
    public double temperatureSummaryPast12HourRangeMaximumC;

    /**
     * The minimum temperature of the past 24 hours
     * units: °C
     */
    public double temperatureSummaryPast24HourRangeMinimumC;
    /**
     * The maximum temperature observed during the past 24 hours
     * units: °C
     */
    public double temperatureSummaryPast24HourRangeMaximumC;

    /**
     * A link to a Web page that contains detailed conditions information for the city.
     */
    public String webLink;

    /**
     * A link to a Mobile Web page that contains detailed conditions information for the city.
     */
    public String webMobileLink;


    /**
     * Time of the last local update.
     */
    public long lastUpdateTime;

    /**
     * Language of the stored data.
     */
    public String dataLang;

    /**
     * Two entities are equal when city id and last update time match.
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) returns false. Only cityId and
        // lastUpdateTime are compared. Two entities for city 7 with the same lastUpdateTime are
        // equal even if every measurement differs. This keeps equals consistent with hashCode,
        // which hashes the same two fields.
        return obj instanceof CurrentWeatherEntity &&
                cityId == ((CurrentWeatherEntity) obj).cityId &&
                lastUpdateTime == ((CurrentWeatherEntity) obj).lastUpdateTime;
    }

    @Override
    public int hashCode() {
        // Combines the two identity fields with the usual multiply-by-31 scheme, so equal entities
        // always produce equal hashes.
        int result = 1;
        // cityId is widened to long and folded like a long. For a non-negative id the shifted part
        // is 0, so the term is the id itself. A negative id is sign-extended, and the fold yields
        // its bitwise complement. Worked example: cityId 5 gives 31*1 + 5 = 36.
        result = 31 * result + (int) ((long) cityId ^ ((long) cityId >>> 32));
        // Folds the 64-bit time into 32 bits by XORing its high half into its low half. If
        // lastUpdateTime is 2^32 + 3, the high half is 1, so the term is 3 XOR 1 = 2. Continuing
        // the example with cityId 5 and lastUpdateTime 10: 31*36 + 10 = 1126.
        result = 31 * result + (int) (lastUpdateTime ^ (lastUpdateTime >>> 32));
        return result;
    }

    /**
     * The accessors below read and write the public fields directly, with no conversion or checks.
     * A setter call and a direct field assignment have the same effect.
     */
    public int getCurrentWeatherId() {
        return currentWeatherId;
    }

    public void setCurrentWeatherId(int currentWeatherId) {
        this.currentWeatherId = currentWeatherId;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * Changing cityId changes equals and hashCode. An entity already stored in a HashSet or used
     * as a HashMap key can no longer be found after this call.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    public String getWeatherTextLocalized() {
        return weatherTextLocalized;
    }

    public void setWeatherTextLocalized(String weatherTextLocalized) {
        this.weatherTextLocalized = weatherTextLocalized;
    }

    public int getWeatherIconId() {
        return weatherIconId;
    }

    public void setWeatherIconId(int weatherIconId) {
        this.weatherIconId = weatherIconId;
    }

    /**
     * The getter shares its name with the boolean field. Java keeps methods and fields in separate
     * namespaces, so both coexist.
     */
    public boolean isDayTime() {
        return isDayTime;
    }

    /**
     * The parameter is named dayTime, so it does not shadow the field, and the assignment targets
     * isDayTime without needing this.
     */
    public void setDayTime(boolean dayTime) {
        isDayTime = dayTime;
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

    public double getRealFeelTemperatureShadeC() {
        return realFeelTemperatureShadeC;
    }

    public void setRealFeelTemperatureShadeC(double realFeelTemperatureShadeC) {
        this.realFeelTemperatureShadeC = realFeelTemperatureShadeC;
    }

    public double getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(double relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public double getDewPointC() {
        return dewPointC;
    }

    public void setDewPointC(double dewPointC) {
        this.dewPointC = dewPointC;
    }

    public double getWindDirectionDegrees() {
        return windDirectionDegrees;
    }

    public void setWindDirectionDegrees(double windDirectionDegrees) {
        this.windDirectionDegrees = windDirectionDegrees;
    }

    /**
     * Returns the localized direction unless it is null or zero-length, since TextUtils.isEmpty
     * treats both as empty; otherwise it returns the English text. With localized null and English
     * "NE", the result is "NE". If both are missing, the English value is returned as is, which
     * may itself be null.
     */
    public String getWindDirectionText() {
        return TextUtils.isEmpty(windDirectionTextLocalized) ? windDirectionTextEnglish : windDirectionTextLocalized;
    }

    /**
     * Returns the raw localized field, possibly null or empty. Callers wanting a guaranteed
     * fallback should use getWindDirectionText.
     */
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

    public double getWindSpeedKmh() {
        return windSpeedKmh;
    }

    public void setWindSpeedKmh(double windSpeedKmh) {
        this.windSpeedKmh = windSpeedKmh;
    }

    public double getWindGustSpeedKmh() {
        return windGustSpeedKmh;
    }

    public void setWindGustSpeedKmh(double windGustSpeedKmh) {
        this.windGustSpeedKmh = windGustSpeedKmh;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    /**
     * No range check is applied; an index outside the documented 1–11 is stored unchanged.
     */
    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getUvIndexTextLocalized() {
        return uvIndexTextLocalized;
    }

    public void setUvIndexTextLocalized(String uvIndexTextLocalized) {
        this.uvIndexTextLocalized = uvIndexTextLocalized;
    }

    public double getVisibilityKm() {
        return visibilityKm;
    }

    public void setVisibilityKm(double visibilityKm) {
        this.visibilityKm = visibilityKm;
    }

    public double getCloudCoverRate() {
        return cloudCoverRate;
    }

    public void setCloudCoverRate(double cloudCoverRate) {
        this.cloudCoverRate = cloudCoverRate;
    }

    public double getCeilingMeter() {
        return ceilingMeter;
    }

    public void setCeilingMeter(double ceilingMeter) {
        this.ceilingMeter = ceilingMeter;
    }

    public double getPressureMb() {
        return pressureMb;
    }

    public void setPressureMb(double pressureMb) {
        this.pressureMb = pressureMb;
    }

    public String getPressureTendencyTextLocalized() {
        return pressureTendencyTextLocalized;
    }

    public void setPressureTendencyTextLocalized(String pressureTendencyTextLocalized) {
        this.pressureTendencyTextLocalized = pressureTendencyTextLocalized;
    }

    public double getPast24HourTemperatureDepartureC() {
        return past24HourTemperatureDepartureC;
    }

    public void setPast24HourTemperatureDepartureC(double past24HourTemperatureDepartureC) {
        this.past24HourTemperatureDepartureC = past24HourTemperatureDepartureC;
    }

    public double getApparentTemperatureC() {
        return apparentTemperatureC;
    }

    public void setApparentTemperatureC(double apparentTemperatureC) {
        this.apparentTemperatureC = apparentTemperatureC;
    }

    public double getWindChillTemperatureC() {
        return windChillTemperatureC;
    }

    public void setWindChillTemperatureC(double windChillTemperatureC) {
        this.windChillTemperatureC = windChillTemperatureC;
    }

    public double getWetBulbTemperatureC() {
        return wetBulbTemperatureC;
    }

    public void setWetBulbTemperatureC(double wetBulbTemperatureC) {
        this.wetBulbTemperatureC = wetBulbTemperatureC;
    }

    public double getPrecipitation1HrMm() {
        return precipitation1HrMm;
    }

    public void setPrecipitation1HrMm(double precipitation1HrMm) {
        this.precipitation1HrMm = precipitation1HrMm;
    }

    /**
     * The deprecated getter and setter still read and write the field normally. The value also
     * continues to be parcelled and printed.
     */
    @Deprecated
    public double getPrecipitationSummaryPrecipitationMm() {
        return precipitationSummaryPrecipitationMm;
    }

    @Deprecated
    public void setPrecipitationSummaryPrecipitationMm(double precipitationSummaryPrecipitationMm) {
        this.precipitationSummaryPrecipitationMm = precipitationSummaryPrecipitationMm;
    }

    public double getPrecipitationSummaryPastHourMm() {
        return precipitationSummaryPastHourMm;
    }

    public void setPrecipitationSummaryPastHourMm(double precipitationSummaryPastHourMm) {
        this.precipitationSummaryPastHourMm = precipitationSummaryPastHourMm;
    }

    public double getPrecipitationSummaryPast3HoursMm() {
        return precipitationSummaryPast3HoursMm;
    }

    public void setPrecipitationSummaryPast3HoursMm(double precipitationSummaryPast3HoursMm) {
        this.precipitationSummaryPast3HoursMm = precipitationSummaryPast3HoursMm;
    }

    public double getPrecipitationSummaryPast6HoursMm() {
        return precipitationSummaryPast6HoursMm;
    }

    public void setPrecipitationSummaryPast6HoursMm(double precipitationSummaryPast6HoursMm) {
        this.precipitationSummaryPast6HoursMm = precipitationSummaryPast6HoursMm;
    }

    public double getPrecipitationSummaryPast9HoursMm() {
        return precipitationSummaryPast9HoursMm;
    }

    public void setPrecipitationSummaryPast9HoursMm(double precipitationSummaryPast9HoursMm) {
        this.precipitationSummaryPast9HoursMm = precipitationSummaryPast9HoursMm;
    }

    public double getPrecipitationSummaryPast12HoursMm() {
        return precipitationSummaryPast12HoursMm;
    }

    public void setPrecipitationSummaryPast12HoursMm(double precipitationSummaryPast12HoursMm) {
        this.precipitationSummaryPast12HoursMm = precipitationSummaryPast12HoursMm;
    }

    public double getPrecipitationSummaryPast18HoursMm() {
        return precipitationSummaryPast18HoursMm;
    }

    public void setPrecipitationSummaryPast18HoursMm(double precipitationSummaryPast18HoursMm) {
        this.precipitationSummaryPast18HoursMm = precipitationSummaryPast18HoursMm;
    }

    public double getPrecipitationSummaryPast24HoursMm() {
        return precipitationSummaryPast24HoursMm;
    }

    public void setPrecipitationSummaryPast24HoursMm(double precipitationSummaryPast24HoursMm) {
        this.precipitationSummaryPast24HoursMm = precipitationSummaryPast24HoursMm;
    }

    public double getTemperatureSummaryPast6HourRangeMinimumC() {
        return temperatureSummaryPast6HourRangeMinimumC;
    }

    public void setTemperatureSummaryPast6HourRangeMinimumC(double temperatureSummaryPast6HourRangeMinimumC) {
        this.temperatureSummaryPast6HourRangeMinimumC = temperatureSummaryPast6HourRangeMinimumC;
    }

    public double getTemperatureSummaryPast6HourRangeMaximumC() {
        return temperatureSummaryPast6HourRangeMaximumC;
    }

    public void setTemperatureSummaryPast6HourRangeMaximumC(double temperatureSummaryPast6HourRangeMaximumC) {
        this.temperatureSummaryPast6HourRangeMaximumC = temperatureSummaryPast6HourRangeMaximumC;
    }

    public double getTemperatureSummaryPast12HourRangeMinimumC() {
        return temperatureSummaryPast12HourRangeMinimumC;
    }

    public void setTemperatureSummaryPast12HourRangeMinimumC(double temperatureSummaryPast12HourRangeMinimumC) {
        this.temperatureSummaryPast12HourRangeMinimumC = temperatureSummaryPast12HourRangeMinimumC;
    }

    public double getTemperatureSummaryPast12HourRangeMaximumC() {
        return temperatureSummaryPast12HourRangeMaximumC;
    }

    public void setTemperatureSummaryPast12HourRangeMaximumC(double temperatureSummaryPast12HourRangeMaximumC) {
        this.temperatureSummaryPast12HourRangeMaximumC = temperatureSummaryPast12HourRangeMaximumC;
    }

    public double getTemperatureSummaryPast24HourRangeMinimumC() {
        return temperatureSummaryPast24HourRangeMinimumC;
    }

    public void setTemperatureSummaryPast24HourRangeMinimumC(double temperatureSummaryPast24HourRangeMinimumC) {
        this.temperatureSummaryPast24HourRangeMinimumC = temperatureSummaryPast24HourRangeMinimumC;
    }

    public double getTemperatureSummaryPast24HourRangeMaximumC() {
        return temperatureSummaryPast24HourRangeMaximumC;
    }

    public void setTemperatureSummaryPast24HourRangeMaximumC(double temperatureSummaryPast24HourRangeMaximumC) {
        this.temperatureSummaryPast24HourRangeMaximumC = temperatureSummaryPast24HourRangeMaximumC;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getWebMobileLink() {
        return webMobileLink;
    }

    public void setWebMobileLink(String webMobileLink) {
        this.webMobileLink = webMobileLink;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Like setCityId, this alters the entity's identity. Any hash-based collection holding the
     * entity must remove it before this call and re-add it afterwards.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getDataLang() {
        return dataLang;
    }

    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }


    /**
     * Prints all attributes.
     */
    @Override
    public String toString() {
        // Lists the fields in declaration order and quotes most strings, so a null string prints
        // as the text null. lastUpdateTime is passed to Date, which treats it as milliseconds
        // since the epoch and prints it in the JVM default time zone. The deprecated precipitation
        // field is still included.
        return "CurrentWeatherEntity{" +
                "currentWeatherId=" + currentWeatherId +
                ", cityId=" + cityId +
                ", localTimeText='" + localTimeText + '\'' +
                ", unixTimestamp=" + unixTimestamp +
                ", weatherTextLocalized='" + weatherTextLocalized + '\'' +
                ", weatherIconId=" + weatherIconId +
                ", isDayTime=" + isDayTime +
                ", temperatureC=" + temperatureC +
                ", realFeelTemperatureC=" + realFeelTemperatureC +
                ", realFeelTemperatureShadeC=" + realFeelTemperatureShadeC +
                ", relativeHumidity=" + relativeHumidity +
                ", dewPointC=" + dewPointC +
                ", windDirectionDegrees=" + windDirectionDegrees +
                ", windDirectionTextLocalized='" + windDirectionTextLocalized + '\'' +
                ", windDirectionTextEnglish='" + windDirectionTextEnglish + '\'' +
                ", windSpeedKmh=" + windSpeedKmh +
                ", windGustSpeedKmh=" + windGustSpeedKmh +
                ", uvIndex=" + uvIndex +
                ", uvIndexTextLocalized='" + uvIndexTextLocalized + '\'' +
                ", visibilityKm=" + visibilityKm +
                ", cloudCoverRate=" + cloudCoverRate +
                ", ceilingMeter=" + ceilingMeter +
                ", pressureMb=" + pressureMb +
                ", pressureTendencyTextLocalized='" + pressureTendencyTextLocalized + '\'' +
                ", past24HourTemperatureDepartureC=" + past24HourTemperatureDepartureC +
                ", apparentTemperatureC=" + apparentTemperatureC +
                ", windChillTemperatureC=" + windChillTemperatureC +
                ", wetBulbTemperatureC=" + wetBulbTemperatureC +
                ", precipitation1HrMm=" + precipitation1HrMm +
                ", precipitationSummaryPrecipitationMm=" + precipitationSummaryPrecipitationMm +
                ", precipitationSummaryPastHourMm=" + precipitationSummaryPastHourMm +
                ", precipitationSummaryPast3HoursMm=" + precipitationSummaryPast3HoursMm +
                ", precipitationSummaryPast6HoursMm=" + precipitationSummaryPast6HoursMm +
                ", precipitationSummaryPast9HoursMm=" + precipitationSummaryPast9HoursMm +
                ", precipitationSummaryPast12HoursMm=" + precipitationSummaryPast12HoursMm +
                ", precipitationSummaryPast18HoursMm=" + precipitationSummaryPast18HoursMm +
                ", precipitationSummaryPast24HoursMm=" + precipitationSummaryPast24HoursMm +
                ", temperatureSummaryPast6HourRangeMinimumC=" + temperatureSummaryPast6HourRangeMinimumC +
                ", temperatureSummaryPast6HourRangeMaximumC=" + temperatureSummaryPast6HourRangeMaximumC +
                ", temperatureSummaryPast12HourRangeMinimumC=" + temperatureSummaryPast12HourRangeMinimumC +
                ", temperatureSummaryPast12HourRangeMaximumC=" + temperatureSummaryPast12HourRangeMaximumC +
                ", temperatureSummaryPast24HourRangeMinimumC=" + temperatureSummaryPast24HourRangeMinimumC +
                ", temperatureSummaryPast24HourRangeMaximumC=" + temperatureSummaryPast24HourRangeMaximumC +
                ", webLink='" + webLink + '\'' +
                ", webMobileLink='" + webMobileLink + '\'' +
                ", lastUpdateTime='" + new Date(lastUpdateTime).toString() + '\'' +
                ", dataLang=" + dataLang +
                '}';
    }

    /**
     * Builds a shorter one-line description for logs. It starts with the unlabelled weather text
     * and then adds the id, local time, city, formatted update time and data language. A null
     * weather text appears as the word null at the front.
     */
    public String summary() {
        return weatherTextLocalized +
                ", Id=" + currentWeatherId +
                ", localTime='" + localTimeText + '\'' +
                ", cityId=" + cityId +
                ", update=" + new Date(lastUpdateTime).toString() +
                ", dataLang='" + dataLang;
    }
}
