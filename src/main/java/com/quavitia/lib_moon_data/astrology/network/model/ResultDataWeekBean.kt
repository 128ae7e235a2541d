/*
 * Pairs a nullable data string with a non-null week string, weekstr.
 */
package com.quavitia.lib_moon_data.astrology.network.model

class ResultDataWeekBean(
    val data: String?,
    val weekstr: String
)
