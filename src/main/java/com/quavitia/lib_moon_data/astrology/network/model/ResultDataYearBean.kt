/*
 * Pairs a nullable data string with a non-null year string, yearstr.
 */
package com.quavitia.lib_moon_data.astrology.network.model

class ResultDataYearBean(
    val data: String?,
    val yearstr: String
)
