/*
 * Holds one day's forecast for one city as a flat set of public fields. Alongside the plain
 * getters and setters it adds four direction getters that fall back from localized to English
 * text, plus Android Parcel support. Identity is narrow: equals and hashCode look only at cityId
 * and unixTimestamp, so two instances that differ in every other field, including dailyWeatherId,
 * still compare equal. The Parcel path works by position: writeToParcel emits the fields in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. summary and toString build diagnostic text, and getWindLevel hands the daytime
 * wind speed to CommonUtils.
 */
package fenvaro.lib.datasource.accuweather.database.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

import weather.core.base.app.utils.CommonUtils;

/**
 * Fields are public as well as exposed through getters and setters, so any code may write them
 * directly and bypass the setters. Neither path validates, clamps or converts a value, and nothing
 * here keeps related fields consistent with each other.
 */
public class DailyWeatherEntity implements Parcelable {
    /**
     * Row identifier that is written to the Parcel and printed, but left out of equals and
     * hashCode. Two records with different ids for the same city and timestamp therefore count as
     * the same entity, and a hash-based set keeps only one of them.
     */
    public int dailyWeatherId;
    /**
     * One half of the identity key used by equals and hashCode. Changing it on an instance already
     * stored in a HashSet or used as a HashMap key leaves the entry filed under its old hash, so
     * later lookups miss it.
     */
    public int cityId;
    /**
     * summary passes this value to java.util.Date, which reads it as milliseconds since the epoch;
     * toString prints the raw number instead.
     */
    public long lastUpdateTime;
    /**
     * Copied into the Parcel and both text outputs; nothing in this class picks between localized
     * and English fields by this value.
     */
    public String dataLang;
    /**
     * Kept as text beside unixTimestamp; no code here parses it or checks that it agrees with the
     * timestamp.
     */
    public String localDateText;
    /**
     * The second half of the equality key. equals compares it exactly, so two records for the same
     * calendar day whose timestamps differ by one second are not equal.
     */
    public long unixTimestamp;

    /**
     * Each sun and moon event is held twice, once as text and once as a long. The two are set
     * independently, and nothing here keeps them in step or derives one from the other.
     */
    public String sunRiseTimeText;
    public long sunRiseTimestamp;
    public String sunSetTimeText;
    public long sunSetTimestamp;
    public String moonRiseTimeText;
    public long moonRiseTimestamp;
    public String moonSetTimeText;
    public long moonSetTimestamp;
    public String moonPhaseEnglish;
    /**
     * moonAge is an int and goes through writeInt and readInt, unlike the double-valued measures
     * below; changing its type means changing both Parcel methods at the same position.
     */
    public int moonAge;

    /**
     * Temperature bounds are stored exactly as given, with no check that the minimum is at or
     * below the maximum.
     */
    public double minTemperatureC;
    public double maxTemperatureC;

    /**
     * The RealFeel and shade pairs sit beside the plain temperatures; none of them is computed
     * from another in this class.
     */
    public double minRealFeelTemperatureC;
    public double maxRealFeelTemperatureC;
    public double minRealFeelTemperatureShadeC;
    public double maxRealFeelTemperatureShadeC;

    public double hoursOfSun;

    /**
     * Stored as received and only copied by the Parcel methods and printed by toString.
     */
    public double heatingC;
    public double coolingC;

    /**
     * Each index in this group is a triple of a double reading, localized category text and an int
     * category value. The three are set separately, and no code here derives the text or the
     * category from the reading.
     */
    public double airQualityValue;
    public String airQualityCategoryTextLocalized;
    public int airQualityCategoryValue;

    public double grassValue;
    public String grassCategoryTextLocalized;
    public int grassCategoryValue;

    public double treeValue;
    public String treeCategoryTextLocalized;
    public int treeCategoryValue;

    public double moldValue;
    public String moldCategoryTextLocalized;
    public int moldCategoryValue;

    public double ragweedValue;
    public String ragweedCategoryTextLocalized;
    public int ragweedCategoryValue;

    public double uvIndexValue;
    public String uvIndexCategoryTextLocalized;
    public int uvIndexCategoryValue;

    /**
     * The daytime and nighttime blocks mirror each other field for field and keep the same
     * internal order in both Parcel methods. A field added to one half normally goes to the
     * matching spot in the other half and in both Parcel methods.
     */
    public int daytimeIcon;
    public String daytimeIconPhraseLocalized;
    public String daytimeShortPhraseLocalized;
    public String daytimeLongPhraseLocalized;

    /**
     * Probabilities are plain doubles with no range check, so the class itself does not enforce
     * any particular scale.
     */
    public double daytimePrecipitationProbability;
    public double daytimeThunderstormProbability;
    public double daytimeRainProbability;
    public double daytimeSnowProbability;
    public double daytimeIceProbability;

    /**
     * Each wind direction is held as degrees plus a Localized and an English text. The text pairs
     * feed the fallback getters at the end of the class, which prefer the localized value.
     */
    public double daytimeWindSpeedKmh;
    public double daytimeWindDirectionDegrees;
    public String daytimeWindDirectionTextLocalized;
    public String daytimeWindDirectionTextEnglish;
    public double daytimeWindGustSpeedKmh;
    public double daytimeWindGustDirectionDegrees;
    public String daytimeWindGustDirectionTextLocalized;
    public String daytimeWindGustDirectionTextEnglish;

    /**
     * Amount and duration fields are independent doubles; nothing checks that the rain, snow and
     * ice parts relate to the total or to the overall hours.
     */
    public double daytimeTotalLiquidMm;
    public double daytimeRainMm;
    public double daytimeSnowCm;
    public double daytimeIceMm;
    public double daytimeHoursOfPrecipitation;
    public double daytimeHoursOfRain;
    public double daytimeHoursOfSnow;
    public double daytimeHoursOfIce;
    public double daytimeCloudCover;

    /**
     * Nighttime counterpart of the daytime block, with the same field shapes and types.
     */
    public int nighttimeIcon;
    public String nighttimeIconPhraseLocalized;
    public String nighttimeShortPhraseLocalized;
    public String nighttimeLongPhraseLocalized;

    public double nighttimePrecipitationProbability;
    public double nighttimeThunderstormProbability;
    public double nighttimeRainProbability;
    public double nighttimeSnowProbability;
    public double nighttimeIceProbability;

    /**
     * Nighttime wind fields follow the same degrees-plus-two-texts pattern as the daytime ones and
     * use the nighttime fallback getters.
     */
    public double nighttimeWindSpeedKmh;
    public double nighttimeWindDirectionDegrees;
    public String nighttimeWindDirectionTextLocalized;
    public String nighttimeWindDirectionTextEnglish;
    public double nighttimeWindGustSpeedKmh;
    public double nighttimeWindGustDirectionDegrees;
    public String nighttimeWindGustDirectionTextLocalized;
    public String nighttimeWindGustDirectionTextEnglish;

    public double nighttimeTotalLiquidMm;
    public double nighttimeRainMm;
    public double nighttimeSnowCm;
    public double nighttimeIceMm;
    public double nighttimeHoursOfPrecipitation;
    public double nighttimeHoursOfRain;
    public double nighttimeHoursOfSnow;
    public double nighttimeHoursOfIce;
    public double nighttimeCloudCover;

    /**
     * Link strings are only stored, copied through the Parcel and printed; nothing here builds or
     * checks them.
     */
    public String webMobileLink;
    public String webLink;

    /**
     * Compares only cityId and unixTimestamp, which keeps it consistent with hashCode below. A
     * null argument fails the instanceof test and returns false, and an instance of a subclass
     * passes that test and is compared on the same two fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DailyWeatherEntity) {
            return cityId == ((DailyWeatherEntity) obj).cityId
                    && unixTimestamp == ((DailyWeatherEntity) obj).unixTimestamp;
        }

        return false;
    }

    /**
     * Mixes the same two key fields with the 31-multiplier pattern, so equal entities always hash
     * alike. Each long is folded to an int by XORing its high 32 bits into its low 32 bits. Worked
     * example: cityId 5 and unixTimestamp 1000 give 31*1+5 = 36, then 31*36+1000 = 2116.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // cityId is widened to long first; for any non-negative id the shifted half is zero, so
        // this term reduces to the cityId value itself.
        result = 31 * result + (int) ((long) cityId ^ ((long) cityId >>> 32));
        // For a timestamp below 2^32 the shifted half is zero and the XOR leaves the low 32 bits
        // untouched before the int cast; larger timestamps mix their upper bits in.
        result = 31 * result + (int) (unixTimestamp ^ (unixTimestamp >>> 32));
        return result;
    }

    /**
     * Builds a short one-line description for logs: id, date text, city, update time and language,
     * without any weather measures.
     */
    public String summary() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Id=").append(dailyWeatherId);
        // Quoting the date text makes an empty string show as '' rather than vanish from the line.
        sb.append(", localDate='").append(localDateText).append('\'');
        sb.append(", cityId=").append(cityId);
        // Date.toString formats in the runtime's default time zone, so the same lastUpdateTime
        // prints differently on devices set to different zones. A value of 0 prints the epoch
        // instant.
        sb.append(", update=").append(new Date(lastUpdateTime).toString());
        sb.append(", dataLang='").append(dataLang);
        return sb.toString();
    }

    /**
     * Dumps every field in declaration order. String fields are wrapped in single quotes, and a
     * null field appears as null because StringBuilder appends the text "null" for a null String.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DailyWeatherEntity{");
        sb.append("dailyWeatherId=").append(dailyWeatherId);
        sb.append(", cityId=").append(cityId);
        sb.append(", lastUpdateTime=").append(lastUpdateTime);
        sb.append(", dataLang='").append(dataLang).append('\'');
        sb.append(", localDateText='").append(localDateText).append('\'');
        sb.append(", unixTimestamp=").append(unixTimestamp);
        sb.append(", sunRiseTimeText='").append(sunRiseTimeText).append('\'');
        sb.append(", sunRiseTimestamp=").append(sunRiseTimestamp);
        sb.append(", sunSetTimeText='").append(sunSetTimeText).append('\'');
        sb.append(", sunSetTimestamp=").append(sunSetTimestamp);
        sb.append(", moonRiseTimeText='").append(moonRiseTimeText).append('\'');
        sb.append(", moonRiseTimestamp=").append(moonRiseTimestamp);
        sb.append(", moonSetTimeText='").append(moonSetTimeText).append('\'');
        sb.append(", moonSetTimestamp=").append(moonSetTimestamp);
        sb.append(", moonPhaseEnglish='").append(moonPhaseEnglish).append('\'');
        sb.append(", moonAge=").append(moonAge);
        sb.append(", minTemperatureC=").append(minTemperatureC);
        sb.append(", maxTemperatureC=").append(maxTemperatureC);
        sb.append(", minRealFeelTemperatureC=").append(minRealFeelTemperatureC);
        sb.append(", maxRealFeelTemperatureC=").append(maxRealFeelTemperatureC);
        sb.append(", minRealFeelTemperatureShadeC=").append(minRealFeelTemperatureShadeC);
        sb.append(", maxRealFeelTemperatureShadeC=").append(maxRealFeelTemperatureShadeC);
        sb.append(", hoursOfSun=").append(hoursOfSun);
        sb.append(", heatingC=").append(heatingC);
        sb.append(", coolingC=").append(coolingC);
        sb.append(", airQualityValue=").append(airQualityValue);
        sb.append(", airQualityCategoryTextLocalized='").append(airQualityCategoryTextLocalized).append('\'');
        sb.append(", airQualityCategoryValue=").append(airQualityCategoryValue);
        sb.append(", grassValue=").append(grassValue);
        sb.append(", grassCategoryTextLocalized='").append(grassCategoryTextLocalized).append('\'');
        sb.append(", grassCategoryValue=").append(grassCategoryValue);
        sb.append(", treeValue=").append(treeValue);
        sb.append(", treeCategoryTextLocalized='").append(treeCategoryTextLocalized).append('\'');
        sb.append(", treeCategoryValue=").append(treeCategoryValue);
        sb.append(", moldValue=").append(moldValue);
        sb.append(", moldCategoryTextLocalized='").append(moldCategoryTextLocalized).append('\'');
        sb.append(", moldCategoryValue=").append(moldCategoryValue);
        sb.append(", ragweedValue=").append(ragweedValue);
        sb.append(", ragweedCategoryTextLocalized='").append(ragweedCategoryTextLocalized).append('\'');
        sb.append(", ragweedCategoryValue=").append(ragweedCategoryValue);
        sb.append(", uvIndexValue=").append(uvIndexValue);
        sb.append(", uvIndexCategoryTextLocalized='").append(uvIndexCategoryTextLocalized).append('\'');
        sb.append(", uvIndexCategoryValue=").append(uvIndexCategoryValue);
        // From here the day and night sections follow the same field order as writeToParcel, so a
        // printed instance lists values in the sequence they occupy in a Parcel.
        sb.append(", daytimeIcon=").append(daytimeIcon);
        sb.append(", daytimeIconPhraseLocalized='").append(daytimeIconPhraseLocalized).append('\'');
        sb.append(", daytimeShortPhraseLocalized='").append(daytimeShortPhraseLocalized).append('\'');
        sb.append(", daytimeLongPhraseLocalized='").append(daytimeLongPhraseLocalized).append('\'');
        sb.append(", daytimePrecipitationProbability=").append(daytimePrecipitationProbability);
        sb.append(", daytimeThunderstormProbability=").append(daytimeThunderstormProbability);
        sb.append(", daytimeRainProbability=").append(daytimeRainProbability);
        sb.append(", daytimeSnowProbability=").append(daytimeSnowProbability);
        sb.append(", daytimeIceProbability=").append(daytimeIceProbability);
        sb.append(", daytimeWindSpeedKmh=").append(daytimeWindSpeedKmh);
        sb.append(", daytimeWindDirectionDegrees=").append(daytimeWindDirectionDegrees);
        sb.append(", daytimeWindDirectionTextLocalized='").append(daytimeWindDirectionTextLocalized).append('\'');
        sb.append(", daytimeWindDirectionTextEnglish='").append(daytimeWindDirectionTextEnglish).append('\'');
        sb.append(", daytimeWindGustSpeedKmh=").append(daytimeWindGustSpeedKmh);
        sb.append(", daytimeWindGustDirectionDegrees=").append(daytimeWindGustDirectionDegrees);
        sb.append(", daytimeWindGustDirectionTextLocalized='").append(daytimeWindGustDirectionTextLocalized).append('\'');
        sb.append(", daytimeWindGustDirectionTextEnglish='").append(daytimeWindGustDirectionTextEnglish).append('\'');
        sb.append(", daytimeTotalLiquidMm=").append(daytimeTotalLiquidMm);
        sb.append(", daytimeRainMm=").append(daytimeRainMm);
        sb.append(", daytimeSnowCm=").append(daytimeSnowCm);
        sb.append(", daytimeIceMm=").append(daytimeIceMm);
        sb.append(", daytimeHoursOfPrecipitation=").append(daytimeHoursOfPrecipitation);
        sb.append(", daytimeHoursOfRain=").append(daytimeHoursOfRain);
        sb.append(", daytimeHoursOfSnow=").append(daytimeHoursOfSnow);
        sb.append(", daytimeHoursOfIce=").append(daytimeHoursOfIce);
        sb.append(", daytimeCloudCover=").append(daytimeCloudCover);
        sb.append(", nighttimeIcon=").append(nighttimeIcon);
        sb.append(", nighttimeIconPhraseLocalized='").append(nighttimeIconPhraseLocalized).append('\'');
        sb.append(", nighttimeShortPhraseLocalized='").append(nighttimeShortPhraseLocalized).append('\'');
        sb.append(", nighttimeLongPhraseLocalized='").append(nighttimeLongPhraseLocalized).append('\'');
        sb.append(", nighttimePrecipitationProbability=").append(nighttimePrecipitationProbability);
        sb.append(", nighttimeThunderstormProbability=").append(nighttimeThunderstormProbability);
        sb.append(", nighttimeRainProbability=").append(nighttimeRainProbability);
        sb.append(", nighttimeSnowProbability=").append(nighttimeSnowProbability);
        sb.append(", nighttimeIceProbability=").append(nighttimeIceProbability);
        sb.append(", nighttimeWindSpeedKmh=").append(nighttimeWindSpeedKmh);
        sb.append(", nighttimeWindDirectionDegrees=").append(nighttimeWindDirectionDegrees);
        sb.append(", nighttimeWindDirectionTextLocalized='").append(nighttimeWindDirectionTextLocalized).append('\'');
        sb.append(", nighttimeWindDirectionTextEnglish='").append(nighttimeWindDirectionTextEnglish).append('\'');
        sb.append(", nighttimeWindGustSpeedKmh=").append(nighttimeWindGustSpeedKmh);
        sb.append(", nighttimeWindGustDirectionDegrees=").append(nighttimeWindGustDirectionDegrees);
        sb.append(", nighttimeWindGustDirectionTextLocalized='").append(nighttimeWindGustDirectionTextLocalized).append('\'');
        sb.append(", nighttimeWindGustDirectionTextEnglish='").append(nighttimeWindGustDirectionTextEnglish).append('\'');
        sb.append(", nighttimeTotalLiquidMm=").append(nighttimeTotalLiquidMm);
        sb.append(", nighttimeRainMm=").append(nighttimeRainMm);
        sb.append(", nighttimeSnowCm=").append(nighttimeSnowCm);
        sb.append(", nighttimeIceMm=").append(nighttimeIceMm);
        sb.append(", nighttimeHoursOfPrecipitation=").append(nighttimeHoursOfPrecipitation);
        sb.append(", nighttimeHoursOfRain=").append(nighttimeHoursOfRain);
        sb.append(", nighttimeHoursOfSnow=").append(nighttimeHoursOfSnow);
        sb.append(", nighttimeHoursOfIce=").append(nighttimeHoursOfIce);
        sb.append(", nighttimeCloudCover=").append(nighttimeCloudCover);
        sb.append(", webMobileLink='").append(webMobileLink).append('\'');
        sb.append(", webLink='").append(webLink).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Getters return the stored field with no defaulting. A String getter returns null for a field
     * that was never set, and a numeric getter returns 0.
     */
    public int getDailyWeatherId() {
        return this.dailyWeatherId;
    }

    public int getCityId() {
        return this.cityId;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getDataLang() {
        return this.dataLang;
    }

    public String getLocalDateText() {
        return this.localDateText;
    }

    /**
     * Together with getCityId, this returns the whole equality key.
     */
    public long getUnixTimestamp() {
        return this.unixTimestamp;
    }

    /**
     * The text and timestamp getters for one event read separate fields, so they can disagree if
     * only one of the pair was set.
     */
    public String getSunRiseTimeText() {
        return this.sunRiseTimeText;
    }

    public long getSunRiseTimestamp() {
        return this.sunRiseTimestamp;
    }

    public String getSunSetTimeText() {
        return this.sunSetTimeText;
    }

    public long getSunSetTimestamp() {
        return this.sunSetTimestamp;
    }

    public String getMoonRiseTimeText() {
        return this.moonRiseTimeText;
    }

    public long getMoonRiseTimestamp() {
        return this.moonRiseTimestamp;
    }

    public String getMoonSetTimeText() {
        return this.moonSetTimeText;
    }

    public long getMoonSetTimestamp() {
        return this.moonSetTimestamp;
    }

    public String getMoonPhaseEnglish() {
        return this.moonPhaseEnglish;
    }

    public int getMoonAge() {
        return this.moonAge;
    }

    public double getMinTemperatureC() {
        return this.minTemperatureC;
    }

    public double getMaxTemperatureC() {
        return this.maxTemperatureC;
    }

    public double getMinRealFeelTemperatureC() {
        return this.minRealFeelTemperatureC;
    }

    public double getMaxRealFeelTemperatureC() {
        return this.maxRealFeelTemperatureC;
    }

    public double getMinRealFeelTemperatureShadeC() {
        return this.minRealFeelTemperatureShadeC;
    }

    public double getMaxRealFeelTemperatureShadeC() {
        return this.maxRealFeelTemperatureShadeC;
    }

    public double getHoursOfSun() {
        return this.hoursOfSun;
    }

    public double getHeatingC() {
        return this.heatingC;
    }

    public double getCoolingC() {
        return this.coolingC;
    }

    public double getAirQualityValue() {
        return this.airQualityValue;
    }

    public String getAirQualityCategoryTextLocalized() {
        return this.airQualityCategoryTextLocalized;
    }

    public int getAirQualityCategoryValue() {
        return this.airQualityCategoryValue;
    }

    public double getGrassValue() {
        return this.grassValue;
    }

    public String getGrassCategoryTextLocalized() {
        return this.grassCategoryTextLocalized;
    }

    public int getGrassCategoryValue() {
        return this.grassCategoryValue;
    }

    public double getTreeValue() {
        return this.treeValue;
    }

    public String getTreeCategoryTextLocalized() {
        return this.treeCategoryTextLocalized;
    }

    public int getTreeCategoryValue() {
        return this.treeCategoryValue;
    }

    public double getMoldValue() {
        return this.moldValue;
    }

    public String getMoldCategoryTextLocalized() {
        return this.moldCategoryTextLocalized;
    }

    public int getMoldCategoryValue() {
        return this.moldCategoryValue;
    }

    public double getRagweedValue() {
        return this.ragweedValue;
    }

    public String getRagweedCategoryTextLocalized() {
        return this.ragweedCategoryTextLocalized;
    }

    public int getRagweedCategoryValue() {
        return this.ragweedCategoryValue;
    }

    public double getUvIndexValue() {
        return this.uvIndexValue;
    }

    public String getUvIndexCategoryTextLocalized() {
        return this.uvIndexCategoryTextLocalized;
    }

    public int getUvIndexCategoryValue() {
        return this.uvIndexCategoryValue;
    }

    public int getDaytimeIcon() {
        return this.daytimeIcon;
    }

    public String getDaytimeIconPhraseLocalized() {
        return this.daytimeIconPhraseLocalized;
    }

    public String getDaytimeShortPhraseLocalized() {
        return this.daytimeShortPhraseLocalized;
    }

    public String getDaytimeLongPhraseLocalized() {
        return this.daytimeLongPhraseLocalized;
    }

    public double getDaytimePrecipitationProbability() {
        return this.daytimePrecipitationProbability;
    }

    public double getDaytimeThunderstormProbability() {
        return this.daytimeThunderstormProbability;
    }

    public double getDaytimeRainProbability() {
        return this.daytimeRainProbability;
    }

    public double getDaytimeSnowProbability() {
        return this.daytimeSnowProbability;
    }

    public double getDaytimeIceProbability() {
        return this.daytimeIceProbability;
    }

    public double getDaytimeWindSpeedKmh() {
        return this.daytimeWindSpeedKmh;
    }

    public double getDaytimeWindDirectionDegrees() {
        return this.daytimeWindDirectionDegrees;
    }

    /**
     * Returns only the localized direction text, which may be null or empty;
     * getDaytimeWindDirectionText applies the English fallback.
     */
    public String getDaytimeWindDirectionTextLocalized() {
        return this.daytimeWindDirectionTextLocalized;
    }

    public String getDaytimeWindDirectionTextEnglish() {
        return this.daytimeWindDirectionTextEnglish;
    }

    public double getDaytimeWindGustSpeedKmh() {
        return this.daytimeWindGustSpeedKmh;
    }

    public double getDaytimeWindGustDirectionDegrees() {
        return this.daytimeWindGustDirectionDegrees;
    }

    public String getDaytimeWindGustDirectionTextLocalized() {
        return this.daytimeWindGustDirectionTextLocalized;
    }

    public String getDaytimeWindGustDirectionTextEnglish() {
        return this.daytimeWindGustDirectionTextEnglish;
    }

    public double getDaytimeTotalLiquidMm() {
        return this.daytimeTotalLiquidMm;
    }

    public double getDaytimeRainMm() {
        return this.daytimeRainMm;
    }

    public double getDaytimeSnowCm() {
        return this.daytimeSnowCm;
    }

    public double getDaytimeIceMm() {
        return this.daytimeIceMm;
    }

    public double getDaytimeHoursOfPrecipitation() {
        return this.daytimeHoursOfPrecipitation;
    }

    public double getDaytimeHoursOfRain() {
        return this.daytimeHoursOfRain;
    }

    public double getDaytimeHoursOfSnow() {
        return this.daytimeHoursOfSnow;
    }

    public double getDaytimeHoursOfIce() {
        return this.daytimeHoursOfIce;
    }

    public double getDaytimeCloudCover() {
        return this.daytimeCloudCover;
    }

    public int getNighttimeIcon() {
        return this.nighttimeIcon;
    }

    /**
     * Returns the stored nighttime phrase as is; there is no fallback to the daytime phrase when
     * it is null.
     */
    public String getNighttimeIconPhraseLocalized() {
        return this.nighttimeIconPhraseLocalized;
    }

    public String getNighttimeShortPhraseLocalized() {
        return this.nighttimeShortPhraseLocalized;
    }

    public String getNighttimeLongPhraseLocalized() {
        return this.nighttimeLongPhraseLocalized;
    }

    public double getNighttimePrecipitationProbability() {
        return this.nighttimePrecipitationProbability;
    }

    public double getNighttimeThunderstormProbability() {
        return this.nighttimeThunderstormProbability;
    }

    public double getNighttimeRainProbability() {
        return this.nighttimeRainProbability;
    }

    public double getNighttimeSnowProbability() {
        return this.nighttimeSnowProbability;
    }

    public double getNighttimeIceProbability() {
        return this.nighttimeIceProbability;
    }

    public double getNighttimeWindSpeedKmh() {
        return this.nighttimeWindSpeedKmh;
    }

    public double getNighttimeWindDirectionDegrees() {
        return this.nighttimeWindDirectionDegrees;
    }

    /**
     * Returns only the localized text; getNighttimeWindDirectionText is the variant that falls
     * back to English.
     */
    public String getNighttimeWindDirectionTextLocalized() {
        return this.nighttimeWindDirectionTextLocalized;
    }

    public String getNighttimeWindDirectionTextEnglish() {
        return this.nighttimeWindDirectionTextEnglish;
    }

    public double getNighttimeWindGustSpeedKmh() {
        return this.nighttimeWindGustSpeedKmh;
    }

    public double getNighttimeWindGustDirectionDegrees() {
        return this.nighttimeWindGustDirectionDegrees;
    }

    public String getNighttimeWindGustDirectionTextLocalized() {
        return this.nighttimeWindGustDirectionTextLocalized;
    }

    public String getNighttimeWindGustDirectionTextEnglish() {
        return this.nighttimeWindGustDirectionTextEnglish;
    }

    public double getNighttimeTotalLiquidMm() {
        return this.nighttimeTotalLiquidMm;
    }

    public double getNighttimeRainMm() {
        return this.nighttimeRainMm;
    }

    public double getNighttimeSnowCm() {
        return this.nighttimeSnowCm;
    }

    public double getNighttimeIceMm() {
        return this.nighttimeIceMm;
    }

    public double getNighttimeHoursOfPrecipitation() {
        return this.nighttimeHoursOfPrecipitation;
    }

    public double getNighttimeHoursOfRain() {
        return this.nighttimeHoursOfRain;
    }

    public double getNighttimeHoursOfSnow() {
        return this.nighttimeHoursOfSnow;
    }

    public double getNighttimeHoursOfIce() {
        return this.nighttimeHoursOfIce;
    }

    public double getNighttimeCloudCover() {
        return this.nighttimeCloudCover;
    }

    public String getWebMobileLink() {
        return this.webMobileLink;
    }

    public String getWebLink() {
        return this.webLink;
    }

    /**
     * Setters assign without validation or clamping. Any value, including null strings and
     * negative numbers, is stored as given and carried through the Parcel unchanged.
     */
    public void setDailyWeatherId(int dailyWeatherId) {
        this.dailyWeatherId = dailyWeatherId;
    }

    /**
     * Changing cityId changes the results of equals and hashCode. Set it before the instance goes
     * into a HashSet or becomes a HashMap key, not while it is there.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Changing only this value leaves every localized text field as it was; nothing here refetches
     * or relabels them.
     */
    public void setDataLang(String dataLang) {
        this.dataLang = dataLang;
    }

    public void setLocalDateText(String localDateText) {
        this.localDateText = localDateText;
    }

    /**
     * Same constraint as setCityId: this value is part of the identity key, so changing it alters
     * equals and hashCode.
     */
    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public void setSunRiseTimeText(String sunRiseTimeText) {
        this.sunRiseTimeText = sunRiseTimeText;
    }

    public void setSunRiseTimestamp(long sunRiseTimestamp) {
        this.sunRiseTimestamp = sunRiseTimestamp;
    }

    public void setSunSetTimeText(String sunSetTimeText) {
        this.sunSetTimeText = sunSetTimeText;
    }

    public void setSunSetTimestamp(long sunSetTimestamp) {
        this.sunSetTimestamp = sunSetTimestamp;
    }

    public void setMoonRiseTimeText(String moonRiseTimeText) {
        this.moonRiseTimeText = moonRiseTimeText;
    }

    public void setMoonRiseTimestamp(long moonRiseTimestamp) {
        this.moonRiseTimestamp = moonRiseTimestamp;
    }

    public void setMoonSetTimeText(String moonSetTimeText) {
        this.moonSetTimeText = moonSetTimeText;
    }

    public void setMoonSetTimestamp(long moonSetTimestamp) {
        this.moonSetTimestamp = moonSetTimestamp;
    }

    public void setMoonPhaseEnglish(String moonPhaseEnglish) {
        this.moonPhaseEnglish = moonPhaseEnglish;
    }

    public void setMoonAge(int moonAge) {
        this.moonAge = moonAge;
    }

    public void setMinTemperatureC(double minTemperatureC) {
        this.minTemperatureC = minTemperatureC;
    }

    public void setMaxTemperatureC(double maxTemperatureC) {
        this.maxTemperatureC = maxTemperatureC;
    }

    public void setMinRealFeelTemperatureC(double minRealFeelTemperatureC) {
        this.minRealFeelTemperatureC = minRealFeelTemperatureC;
    }

    public void setMaxRealFeelTemperatureC(double maxRealFeelTemperatureC) {
        this.maxRealFeelTemperatureC = maxRealFeelTemperatureC;
    }

    public void setMinRealFeelTemperatureShadeC(double minRealFeelTemperatureShadeC) {
        this.minRealFeelTemperatureShadeC = minRealFeelTemperatureShadeC;
    }

    public void setMaxRealFeelTemperatureShadeC(double maxRealFeelTemperatureShadeC) {
        this.maxRealFeelTemperatureShadeC = maxRealFeelTemperatureShadeC;
    }

    public void setHoursOfSun(double hoursOfSun) {
        this.hoursOfSun = hoursOfSun;
    }

    public void setHeatingC(double heatingC) {
        this.heatingC = heatingC;
    }

    public void setCoolingC(double coolingC) {
        this.coolingC = coolingC;
    }

    public void setAirQualityValue(double airQualityValue) {
        this.airQualityValue = airQualityValue;
    }

    public void setAirQualityCategoryTextLocalized(String airQualityCategoryTextLocalized) {
        this.airQualityCategoryTextLocalized = airQualityCategoryTextLocalized;
    }

    public void setAirQualityCategoryValue(int airQualityCategoryValue) {
        this.airQualityCategoryValue = airQualityCategoryValue;
    }

    public void setGrassValue(double grassValue) {
        this.grassValue = grassValue;
    }

    public void setGrassCategoryTextLocalized(String grassCategoryTextLocalized) {
        this.grassCategoryTextLocalized = grassCategoryTextLocalized;
    }

    public void setGrassCategoryValue(int grassCategoryValue) {
        this.grassCategoryValue = grassCategoryValue;
    }

    public void setTreeValue(double treeValue) {
        this.treeValue = treeValue;
    }

    public void setTreeCategoryTextLocalized(String treeCategoryTextLocalized) {
        this.treeCategoryTextLocalized = treeCategoryTextLocalized;
    }

    public void setTreeCategoryValue(int treeCategoryValue) {
        this.treeCategoryValue = treeCategoryValue;
    }

    public void setMoldValue(double moldValue) {
        this.moldValue = moldValue;
    }

    public void setMoldCategoryTextLocalized(String moldCategoryTextLocalized) {
        this.moldCategoryTextLocalized = moldCategoryTextLocalized;
    }

    public void setMoldCategoryValue(int moldCategoryValue) {
        this.moldCategoryValue = moldCategoryValue;
    }

    public void setRagweedValue(double ragweedValue) {
        this.ragweedValue = ragweedValue;
    }

    public void setRagweedCategoryTextLocalized(String ragweedCategoryTextLocalized) {
        this.ragweedCategoryTextLocalized = ragweedCategoryTextLocalized;
    }

    public void setRagweedCategoryValue(int ragweedCategoryValue) {
        this.ragweedCategoryValue = ragweedCategoryValue;
    }

    public void setUvIndexValue(double uvIndexValue) {
        this.uvIndexValue = uvIndexValue;
    }

    public void setUvIndexCategoryTextLocalized(String uvIndexCategoryTextLocalized) {
        this.uvIndexCategoryTextLocalized = uvIndexCategoryTextLocalized;
    }

    public void setUvIndexCategoryValue(int uvIndexCategoryValue) {
        this.uvIndexCategoryValue = uvIndexCategoryValue;
    }

    public void setDaytimeIcon(int daytimeIcon) {
        this.daytimeIcon = daytimeIcon;
    }

    public void setDaytimeIconPhraseLocalized(String daytimeIconPhraseLocalized) {
        this.daytimeIconPhraseLocalized = daytimeIconPhraseLocalized;
    }

    public void setDaytimeShortPhraseLocalized(String daytimeShortPhraseLocalized) {
        this.daytimeShortPhraseLocalized = daytimeShortPhraseLocalized;
    }

    public void setDaytimeLongPhraseLocalized(String daytimeLongPhraseLocalized) {
        this.daytimeLongPhraseLocalized = daytimeLongPhraseLocalized;
    }

    public void setDaytimePrecipitationProbability(double daytimePrecipitationProbability) {
        this.daytimePrecipitationProbability = daytimePrecipitationProbability;
    }

    public void setDaytimeThunderstormProbability(double daytimeThunderstormProbability) {
        this.daytimeThunderstormProbability = daytimeThunderstormProbability;
    }

    public void setDaytimeRainProbability(double daytimeRainProbability) {
        this.daytimeRainProbability = daytimeRainProbability;
    }

    public void setDaytimeSnowProbability(double daytimeSnowProbability) {
        this.daytimeSnowProbability = daytimeSnowProbability;
    }

    public void setDaytimeIceProbability(double daytimeIceProbability) {
        this.daytimeIceProbability = daytimeIceProbability;
    }

    public void setDaytimeWindSpeedKmh(double daytimeWindSpeedKmh) {
        this.daytimeWindSpeedKmh = daytimeWindSpeedKmh;
    }

    public void setDaytimeWindDirectionDegrees(double daytimeWindDirectionDegrees) {
        this.daytimeWindDirectionDegrees = daytimeWindDirectionDegrees;
    }

    /**
     * Setting this to an empty string, and not only to null, makes getDaytimeWindDirectionText
     * return the English value instead.
     */
    public void setDaytimeWindDirectionTextLocalized(String daytimeWindDirectionTextLocalized) {
        this.daytimeWindDirectionTextLocalized = daytimeWindDirectionTextLocalized;
    }

    /**
     * The English value only shows through getDaytimeWindDirectionText when the localized value is
     * null or empty.
     */
    public void setDaytimeWindDirectionTextEnglish(String daytimeWindDirectionTextEnglish) {
        this.daytimeWindDirectionTextEnglish = daytimeWindDirectionTextEnglish;
    }

    public void setDaytimeWindGustSpeedKmh(double daytimeWindGustSpeedKmh) {
        this.daytimeWindGustSpeedKmh = daytimeWindGustSpeedKmh;
    }

    public void setDaytimeWindGustDirectionDegrees(double daytimeWindGustDirectionDegrees) {
        this.daytimeWindGustDirectionDegrees = daytimeWindGustDirectionDegrees;
    }

    public void setDaytimeWindGustDirectionTextLocalized(String daytimeWindGustDirectionTextLocalized) {
        this.daytimeWindGustDirectionTextLocalized = daytimeWindGustDirectionTextLocalized;
    }

    public void setDaytimeWindGustDirectionTextEnglish(String daytimeWindGustDirectionTextEnglish) {
        this.daytimeWindGustDirectionTextEnglish = daytimeWindGustDirectionTextEnglish;
    }

    public void setDaytimeTotalLiquidMm(double daytimeTotalLiquidMm) {
        this.daytimeTotalLiquidMm = daytimeTotalLiquidMm;
    }

    public void setDaytimeRainMm(double daytimeRainMm) {
        this.daytimeRainMm = daytimeRainMm;
    }

    public void setDaytimeSnowCm(double daytimeSnowCm) {
        this.daytimeSnowCm = daytimeSnowCm;
    }

    public void setDaytimeIceMm(double daytimeIceMm) {
        this.daytimeIceMm = daytimeIceMm;
    }

    public void setDaytimeHoursOfPrecipitation(double daytimeHoursOfPrecipitation) {
        this.daytimeHoursOfPrecipitation = daytimeHoursOfPrecipitation;
    }

    public void setDaytimeHoursOfRain(double daytimeHoursOfRain) {
        this.daytimeHoursOfRain = daytimeHoursOfRain;
    }

    public void setDaytimeHoursOfSnow(double daytimeHoursOfSnow) {
        this.daytimeHoursOfSnow = daytimeHoursOfSnow;
    }

    public void setDaytimeHoursOfIce(double daytimeHoursOfIce) {
        this.daytimeHoursOfIce = daytimeHoursOfIce;
    }

    public void setDaytimeCloudCover(double daytimeCloudCover) {
        this.daytimeCloudCover = daytimeCloudCover;
    }

    public void setNighttimeIcon(int nighttimeIcon) {
        this.nighttimeIcon = nighttimeIcon;
    }

    public void setNighttimeIconPhraseLocalized(String nighttimeIconPhraseLocalized) {
        this.nighttimeIconPhraseLocalized = nighttimeIconPhraseLocalized;
    }

    public void setNighttimeShortPhraseLocalized(String nighttimeShortPhraseLocalized) {
        this.nighttimeShortPhraseLocalized = nighttimeShortPhraseLocalized;
    }

    public void setNighttimeLongPhraseLocalized(String nighttimeLongPhraseLocalized) {
        this.nighttimeLongPhraseLocalized = nighttimeLongPhraseLocalized;
    }

    public void setNighttimePrecipitationProbability(double nighttimePrecipitationProbability) {
        this.nighttimePrecipitationProbability = nighttimePrecipitationProbability;
    }

    public void setNighttimeThunderstormProbability(double nighttimeThunderstormProbability) {
        this.nighttimeThunderstormProbability = nighttimeThunderstormProbability;
    }

    public void setNighttimeRainProbability(double nighttimeRainProbability) {
        this.nighttimeRainProbability = nighttimeRainProbability;
    }

    public void setNighttimeSnowProbability(double nighttimeSnowProbability) {
        this.nighttimeSnowProbability = nighttimeSnowProbability;
    }

    public void setNighttimeIceProbability(double nighttimeIceProbability) {
        this.nighttimeIceProbability = nighttimeIceProbability;
    }

    public void setNighttimeWindSpeedKmh(double nighttimeWindSpeedKmh) {
        this.nighttimeWindSpeedKmh = nighttimeWindSpeedKmh;
    }

    public void setNighttimeWindDirectionDegrees(double nighttimeWindDirectionDegrees) {
        this.nighttimeWindDirectionDegrees = nighttimeWindDirectionDegrees;
    }

    public void setNighttimeWindDirectionTextLocalized(String nighttimeWindDirectionTextLocalized) {
        this.nighttimeWindDirectionTextLocalized = nighttimeWindDirectionTextLocalized;
    }

    /**
     * The English value only shows through getNighttimeWindDirectionText when the localized value
     * is null or empty.
     */
    public void setNighttimeWindDirectionTextEnglish(String nighttimeWindDirectionTextEnglish) {
        this.nighttimeWindDirectionTextEnglish = nighttimeWindDirectionTextEnglish;
    }

    public void setNighttimeWindGustSpeedKmh(double nighttimeWindGustSpeedKmh) {
        this.nighttimeWindGustSpeedKmh = nighttimeWindGustSpeedKmh;
    }

    public void setNighttimeWindGustDirectionDegrees(double nighttimeWindGustDirectionDegrees) {
        this.nighttimeWindGustDirectionDegrees = nighttimeWindGustDirectionDegrees;
    }

    public void setNighttimeWindGustDirectionTextLocalized(String nighttimeWindGustDirectionTextLocalized) {
        this.nighttimeWindGustDirectionTextLocalized = nighttimeWindGustDirectionTextLocalized;
    }

    public void setNighttimeWindGustDirectionTextEnglish(String nighttimeWindGustDirectionTextEnglish) {
        this.nighttimeWindGustDirectionTextEnglish = nighttimeWindGustDirectionTextEnglish;
    }

    public void setNighttimeTotalLiquidMm(double nighttimeTotalLiquidMm) {
        this.nighttimeTotalLiquidMm = nighttimeTotalLiquidMm;
    }

    public void setNighttimeRainMm(double nighttimeRainMm) {
        this.nighttimeRainMm = nighttimeRainMm;
    }

    public void setNighttimeSnowCm(double nighttimeSnowCm) {
        this.nighttimeSnowCm = nighttimeSnowCm;
    }

    public void setNighttimeIceMm(double nighttimeIceMm) {
        this.nighttimeIceMm = nighttimeIceMm;
    }

    public void setNighttimeHoursOfPrecipitation(double nighttimeHoursOfPrecipitation) {
        this.nighttimeHoursOfPrecipitation = nighttimeHoursOfPrecipitation;
    }

    public void setNighttimeHoursOfRain(double nighttimeHoursOfRain) {
        this.nighttimeHoursOfRain = nighttimeHoursOfRain;
    }

    public void setNighttimeHoursOfSnow(double nighttimeHoursOfSnow) {
        this.nighttimeHoursOfSnow = nighttimeHoursOfSnow;
    }

    public void setNighttimeHoursOfIce(double nighttimeHoursOfIce) {
        this.nighttimeHoursOfIce = nighttimeHoursOfIce;
    }

    public void setNighttimeCloudCover(double nighttimeCloudCover) {
        this.nighttimeCloudCover = nighttimeCloudCover;
    }

    public void setWebMobileLink(String webMobileLink) {
        this.webMobileLink = webMobileLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    /**
     * Leaves every number at 0 and every string null. Any two instances built this way and not
     * filled in are equal, since both have cityId 0 and unixTimestamp 0.
     */
    public DailyWeatherEntity() {
    }

    /**
     * Returns 0 because only ints, longs, doubles and strings are written. No file descriptors are
     * included, so no CONTENTS_FILE_DESCRIPTOR flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence that the Parcel constructor reads back by position,
     * since a Parcel stores no field names. The type written at each position must match the read
     * at that position. An extra, missing or reordered entry in either method shifts every later
     * value and misreads the rest of the object. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dailyWeatherId);
        dest.writeInt(this.cityId);
        dest.writeLong(this.lastUpdateTime);
        // writeString accepts null and readString returns null for it, so unset text survives the
        // round trip as null rather than becoming an empty string.
        dest.writeString(this.dataLang);
        dest.writeString(this.localDateText);
        dest.writeLong(this.unixTimestamp);
        dest.writeString(this.sunRiseTimeText);
        dest.writeLong(this.sunRiseTimestamp);
        dest.writeString(this.sunSetTimeText);
        dest.writeLong(this.sunSetTimestamp);
        dest.writeString(this.moonRiseTimeText);
        dest.writeLong(this.moonRiseTimestamp);
        dest.writeString(this.moonSetTimeText);
        dest.writeLong(this.moonSetTimestamp);
        dest.writeString(this.moonPhaseEnglish);
        dest.writeInt(this.moonAge);
        // Doubles are copied bit for bit, so NaN and infinite values arrive unchanged on the
        // reading side.
        dest.writeDouble(this.minTemperatureC);
        dest.writeDouble(this.maxTemperatureC);
        dest.writeDouble(this.minRealFeelTemperatureC);
        dest.writeDouble(this.maxRealFeelTemperatureC);
        dest.writeDouble(this.minRealFeelTemperatureShadeC);
        dest.writeDouble(this.maxRealFeelTemperatureShadeC);
        dest.writeDouble(this.hoursOfSun);
        dest.writeDouble(this.heatingC);
        dest.writeDouble(this.coolingC);
        dest.writeDouble(this.airQualityValue);
        dest.writeString(this.airQualityCategoryTextLocalized);
        dest.writeInt(this.airQualityCategoryValue);
        dest.writeDouble(this.grassValue);
        dest.writeString(this.grassCategoryTextLocalized);
        dest.writeInt(this.grassCategoryValue);
        dest.writeDouble(this.treeValue);
        dest.writeString(this.treeCategoryTextLocalized);
        dest.writeInt(this.treeCategoryValue);
        dest.writeDouble(this.moldValue);
        dest.writeString(this.moldCategoryTextLocalized);
        dest.writeInt(this.moldCategoryValue);
        dest.writeDouble(this.ragweedValue);
        dest.writeString(this.ragweedCategoryTextLocalized);
        dest.writeInt(this.ragweedCategoryValue);
        dest.writeDouble(this.uvIndexValue);
        dest.writeString(this.uvIndexCategoryTextLocalized);
        dest.writeInt(this.uvIndexCategoryValue);
        // The daytime block starts here, and its order is repeated for the nighttime block written
        // after it.
        dest.writeInt(this.daytimeIcon);
        dest.writeString(this.daytimeIconPhraseLocalized);
        dest.writeString(this.daytimeShortPhraseLocalized);
        dest.writeString(this.daytimeLongPhraseLocalized);
        dest.writeDouble(this.daytimePrecipitationProbability);
        dest.writeDouble(this.daytimeThunderstormProbability);
        dest.writeDouble(this.daytimeRainProbability);
        dest.writeDouble(this.daytimeSnowProbability);
        dest.writeDouble(this.daytimeIceProbability);
        dest.writeDouble(this.daytimeWindSpeedKmh);
        dest.writeDouble(this.daytimeWindDirectionDegrees);
        dest.writeString(this.daytimeWindDirectionTextLocalized);
        dest.writeString(this.daytimeWindDirectionTextEnglish);
        dest.writeDouble(this.daytimeWindGustSpeedKmh);
        dest.writeDouble(this.daytimeWindGustDirectionDegrees);
        dest.writeString(this.daytimeWindGustDirectionTextLocalized);
        dest.writeString(this.daytimeWindGustDirectionTextEnglish);
        dest.writeDouble(this.daytimeTotalLiquidMm);
        dest.writeDouble(this.daytimeRainMm);
        dest.writeDouble(this.daytimeSnowCm);
        dest.writeDouble(this.daytimeIceMm);
        dest.writeDouble(this.daytimeHoursOfPrecipitation);
        dest.writeDouble(this.daytimeHoursOfRain);
        dest.writeDouble(this.daytimeHoursOfSnow);
        dest.writeDouble(this.daytimeHoursOfIce);
        dest.writeDouble(this.daytimeCloudCover);
        dest.writeInt(this.nighttimeIcon);
        dest.writeString(this.nighttimeIconPhraseLocalized);
        dest.writeString(this.nighttimeShortPhraseLocalized);
        dest.writeString(this.nighttimeLongPhraseLocalized);
        dest.writeDouble(this.nighttimePrecipitationProbability);
        dest.writeDouble(this.nighttimeThunderstormProbability);
        dest.writeDouble(this.nighttimeRainProbability);
        dest.writeDouble(this.nighttimeSnowProbability);
        dest.writeDouble(this.nighttimeIceProbability);
        dest.writeDouble(this.nighttimeWindSpeedKmh);
        dest.writeDouble(this.nighttimeWindDirectionDegrees);
        dest.writeString(this.nighttimeWindDirectionTextLocalized);
        dest.writeString(this.nighttimeWindDirectionTextEnglish);
        dest.writeDouble(this.nighttimeWindGustSpeedKmh);
        dest.writeDouble(this.nighttimeWindGustDirectionDegrees);
        dest.writeString(this.nighttimeWindGustDirectionTextLocalized);
        dest.writeString(this.nighttimeWindGustDirectionTextEnglish);
        dest.writeDouble(this.nighttimeTotalLiquidMm);
        dest.writeDouble(this.nighttimeRainMm);
        dest.writeDouble(this.nighttimeSnowCm);
        dest.writeDouble(this.nighttimeIceMm);
        dest.writeDouble(this.nighttimeHoursOfPrecipitation);
        dest.writeDouble(this.nighttimeHoursOfRain);
        dest.writeDouble(this.nighttimeHoursOfSnow);
        dest.writeDouble(this.nighttimeHoursOfIce);
        dest.writeDouble(this.nighttimeCloudCover);
        // The links are written last; a field appended after them must also be read last in the
        // constructor.
        dest.writeString(this.webMobileLink);
        dest.writeString(this.webLink);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; CREATOR calls this
     * constructor. It stops after webLink, leaving the Parcel positioned just past this object's
     * data, so any data written after it can be read next.
     */
    public DailyWeatherEntity(Parcel in) {
        // Any change here must be mirrored in writeToParcel: the two methods must list the same
        // fields, with the same types, at the same positions.
        this.dailyWeatherId = in.readInt();
        this.cityId = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.dataLang = in.readString();
        this.localDateText = in.readString();
        this.unixTimestamp = in.readLong();
        this.sunRiseTimeText = in.readString();
        this.sunRiseTimestamp = in.readLong();
        this.sunSetTimeText = in.readString();
        this.sunSetTimestamp = in.readLong();
        this.moonRiseTimeText = in.readString();
        this.moonRiseTimestamp = in.readLong();
        this.moonSetTimeText = in.readString();
        this.moonSetTimestamp = in.readLong();
        this.moonPhaseEnglish = in.readString();
        this.moonAge = in.readInt();
        this.minTemperatureC = in.readDouble();
        this.maxTemperatureC = in.readDouble();
        this.minRealFeelTemperatureC = in.readDouble();
        this.maxRealFeelTemperatureC = in.readDouble();
        this.minRealFeelTemperatureShadeC = in.readDouble();
        this.maxRealFeelTemperatureShadeC = in.readDouble();
        this.hoursOfSun = in.readDouble();
        this.heatingC = in.readDouble();
        this.coolingC = in.readDouble();
        this.airQualityValue = in.readDouble();
        this.airQualityCategoryTextLocalized = in.readString();
        this.airQualityCategoryValue = in.readInt();
        this.grassValue = in.readDouble();
        this.grassCategoryTextLocalized = in.readString();
        this.grassCategoryValue = in.readInt();
        this.treeValue = in.readDouble();
        this.treeCategoryTextLocalized = in.readString();
        this.treeCategoryValue = in.readInt();
        this.moldValue = in.readDouble();
        this.moldCategoryTextLocalized = in.readString();
        this.moldCategoryValue = in.readInt();
        this.ragweedValue = in.readDouble();
        this.ragweedCategoryTextLocalized = in.readString();
        this.ragweedCategoryValue = in.readInt();
        this.uvIndexValue = in.readDouble();
        this.uvIndexCategoryTextLocalized = in.readString();
        this.uvIndexCategoryValue = in.readInt();
        // The daytime block starts here, in the order writeToParcel uses.
        this.daytimeIcon = in.readInt();
        this.daytimeIconPhraseLocalized = in.readString();
        this.daytimeShortPhraseLocalized = in.readString();
        this.daytimeLongPhraseLocalized = in.readString();
        this.daytimePrecipitationProbability = in.readDouble();
        this.daytimeThunderstormProbability = in.readDouble();
        this.daytimeRainProbability = in.readDouble();
        this.daytimeSnowProbability = in.readDouble();
        this.daytimeIceProbability = in.readDouble();
        this.daytimeWindSpeedKmh = in.readDouble();
        this.daytimeWindDirectionDegrees = in.readDouble();
        this.daytimeWindDirectionTextLocalized = in.readString();
        this.daytimeWindDirectionTextEnglish = in.readString();
        this.daytimeWindGustSpeedKmh = in.readDouble();
        this.daytimeWindGustDirectionDegrees = in.readDouble();
        this.daytimeWindGustDirectionTextLocalized = in.readString();
        this.daytimeWindGustDirectionTextEnglish = in.readString();
        this.daytimeTotalLiquidMm = in.readDouble();
        this.daytimeRainMm = in.readDouble();
        this.daytimeSnowCm = in.readDouble();
        this.daytimeIceMm = in.readDouble();
        this.daytimeHoursOfPrecipitation = in.readDouble();
        this.daytimeHoursOfRain = in.readDouble();
        this.daytimeHoursOfSnow = in.readDouble();
        this.daytimeHoursOfIce = in.readDouble();
        this.daytimeCloudCover = in.readDouble();
        this.nighttimeIcon = in.readInt();
        this.nighttimeIconPhraseLocalized = in.readString();
        this.nighttimeShortPhraseLocalized = in.readString();
        this.nighttimeLongPhraseLocalized = in.readString();
        this.nighttimePrecipitationProbability = in.readDouble();
        this.nighttimeThunderstormProbability = in.readDouble();
        this.nighttimeRainProbability = in.readDouble();
        this.nighttimeSnowProbability = in.readDouble();
        this.nighttimeIceProbability = in.readDouble();
        this.nighttimeWindSpeedKmh = in.readDouble();
        this.nighttimeWindDirectionDegrees = in.readDouble();
        this.nighttimeWindDirectionTextLocalized = in.readString();
        this.nighttimeWindDirectionTextEnglish = in.readString();
        this.nighttimeWindGustSpeedKmh = in.readDouble();
        this.nighttimeWindGustDirectionDegrees = in.readDouble();
        this.nighttimeWindGustDirectionTextLocalized = in.readString();
        this.nighttimeWindGustDirectionTextEnglish = in.readString();
        this.nighttimeTotalLiquidMm = in.readDouble();
        this.nighttimeRainMm = in.readDouble();
        this.nighttimeSnowCm = in.readDouble();
        this.nighttimeIceMm = in.readDouble();
        this.nighttimeHoursOfPrecipitation = in.readDouble();
        this.nighttimeHoursOfRain = in.readDouble();
        this.nighttimeHoursOfSnow = in.readDouble();
        this.nighttimeHoursOfIce = in.readDouble();
        this.nighttimeCloudCover = in.readDouble();
        // The last two reads pair with the last two writes, the links.
        this.webMobileLink = in.readString();
        this.webLink = in.readString();
    }

    /**
     * Android's Parcelable contract looks up a public static field with the exact name CREATOR
     * when unparceling. Renaming it or making it non-static breaks reading this class from a
     * Parcel.
     */
    public static final Creator<DailyWeatherEntity> CREATOR = new Creator<DailyWeatherEntity>() {
        @Override
        public DailyWeatherEntity createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // Parcel's current read position.
            return new DailyWeatherEntity(source);
        }

        @Override
        public DailyWeatherEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel code fills in the
            // elements.
            return new DailyWeatherEntity[size];
        }
    };

    /**
     * Prefers the localized text and falls back to the English text when TextUtils.isEmpty reports
     * the localized value as null or of length zero. For example, localized "" and English "NW"
     * return "NW". The English value is returned unchecked, so if both are missing the result is
     * whatever the English field holds, null or empty.
     */
    public String getDaytimeWindDirectionText() {
        return TextUtils.isEmpty(daytimeWindDirectionTextLocalized) ? daytimeWindDirectionTextEnglish : daytimeWindDirectionTextLocalized;
    }

    /**
     * Same fallback rule as getDaytimeWindDirectionText, applied to the daytime gust direction
     * pair.
     */
    public String getDaytimeWindGustDirectionText() {
        return TextUtils.isEmpty(daytimeWindGustDirectionTextLocalized) ? daytimeWindGustDirectionTextEnglish : daytimeWindGustDirectionTextLocalized;
    }

    /**
     * Same fallback rule, applied to the nighttime wind direction pair.
     */
    public String getNighttimeWindDirectionText() {
        return TextUtils.isEmpty(nighttimeWindDirectionTextLocalized) ? nighttimeWindDirectionTextEnglish : nighttimeWindDirectionTextLocalized;
    }

    /**
     * Same fallback rule, applied to the nighttime gust direction pair.
     */
    public String getNighttimeWindGustDirectionText() {
        return TextUtils.isEmpty(nighttimeWindGustDirectionTextLocalized) ? nighttimeWindGustDirectionTextEnglish : nighttimeWindGustDirectionTextLocalized;
    }

    /** The Beaufort level of the daytime wind, graded as the screens grade wind. */
    public int getWindLevel() {
        // Only the daytime speed is passed, so the nighttime wind fields never affect this result.
        return CommonUtils.getWindLevel(daytimeWindSpeedKmh);
    }
}
