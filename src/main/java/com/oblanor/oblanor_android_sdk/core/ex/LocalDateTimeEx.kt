/*
 * Turns text into java.time values, falling back to today's midnight or the current time when
 * parsing fails.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

fun parseDate(date: String) : LocalDateTime {
    return try {
        LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay()
    } catch (e: Exception) {
        LocalDate.now().atStartOfDay()
    }
}

 fun parseHour(hour: String) : LocalTime {
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return try {
        // Expects ISO text such as 14:30; the formatter only trims the fallback time to whole
        // minutes.
        LocalTime.parse(hour)
    }catch (e: Exception){
        e.printStackTrace()
        LocalTime.parse(LocalTime.now().format(formatter))
    }
}
