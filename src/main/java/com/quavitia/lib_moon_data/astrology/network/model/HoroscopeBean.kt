/*
 * Models a horoscope response for Gson, where alternate JSON key names let one class hold daily,
 * weekly, monthly or yearly payloads. Prediction, sign and special are read from the JSON.
 * oriData, dateRange and constellationType are vars, so they can be set after parsing.
 */
package com.quavitia.lib_moon_data.astrology.network.model

import com.google.gson.annotations.SerializedName

class HoroscopeBean(
    @SerializedName(
        value = "prediction",
        alternate = ["weekly_horoscope", "monthly_horoscope", "yearly_horoscope"]
    )
    val prediction: Prediction?,
    val sign: String?,
    val special: Special?,
    var oriData: String,
    var dateRange: String,
    var constellationType: Int
) {

    /**
     * Prints each field except constellationType.
     */
    override fun toString(): String =
        "HoroscopeBean(prediction=$prediction, sign='$sign', special=$special, oriData='$oriData', dateRange='$dateRange')"

    data class Prediction(
        val emotions: String,
        val health: String,
        val personal: String,
        val profession: String,
        val travel: String,
        val luck: Luck
    ) {
        /**
         * The property names differ from the JSON keys, so each one is mapped explicitly. The
         * color and number keys take any period's suffix, in the same way as prediction.
         */
        data class Luck(
            @SerializedName("cosmic_tip")
            val cosmic_tips: String?,
            @SerializedName("lucky_alphabets_you_will_be_in_sync_with")
            val lucky_alphabets: String?,
            @SerializedName(
                value = "colors_of_the_day",
                alternate = ["colors_of_the_month", "colors_of_the_week", "colors_of_the_year"]
            )
            val lucky_color: String?,
            @SerializedName(
                value = "lucky_numbers_of_the_day",
                alternate = ["lucky_numbers_of_the_week", "lucky_numbers_of_the_month", "lucky_numbers_of_the_year"]
            )
            val lucky_number: String?,
            @SerializedName("tips_for_couples")
            val tips_for_couples: String?,
            @SerializedName("tips_for_singles")
            val tips_for_singles: String?
        )
    }

    /**
     * lucky_color_codes has no annotation, so under Gson's default naming its JSON key must match
     * the property name exactly.
     */
    data class Special(
        val lucky_color_codes: List<String>?,
    )

}
