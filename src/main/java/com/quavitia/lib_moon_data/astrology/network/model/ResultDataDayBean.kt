/*
 * Pairs a nullable data string with a non-null day string, daystr.
 */
package com.quavitia.lib_moon_data.astrology.network.model

class ResultDataDayBean(
    val data: String?,
    val daystr: String
)
