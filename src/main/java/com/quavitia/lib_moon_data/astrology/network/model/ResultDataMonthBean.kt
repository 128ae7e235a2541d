/*
 * Pairs a nullable data string with a non-null month string, monthstr.
 */
package com.quavitia.lib_moon_data.astrology.network.model

class ResultDataMonthBean(
    val data: String?,
    val monthstr: String
)
