/*
 * Wraps java.time calls that give the current day, epoch seconds, hour-and-minute strings and an
 * ISO instant string.
 */
package com.oblanor.oblanor_android_sdk.core.time

import android.annotation.SuppressLint
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

internal class TimeProvider {
    /**
     * Returns midnight at the start of today in the device zone, not the current moment.
     */
    fun getInstantDate(): LocalDateTime {
        return LocalDate.now().atStartOfDay()
    }

    fun getStringEpochSecond(): String {
        return LocalDateTime.now().toEpochSecond(ZoneOffset.UTC).toString()
    }

    fun getStringInstantHourFormattedHHmm(): String {
        // Formatting to HH:mm and parsing back drops the seconds, so 14:05:37 becomes "14:05".
        return LocalTime.parse(LocalTime.now().format(DateTimeFormatter.ofPattern(HOUR_FORMATTER_PATTERN))).toString()
    }

    fun getStringCustomHourFormattedHHmm(hour: String): String {
        // Needs two-digit fields: "09:05" parses, while "9:05" throws DateTimeParseException.
        return LocalTime.parse(hour, DateTimeFormatter.ofPattern(HOUR_FORMATTER_PATTERN)).toString()
    }

    @SuppressLint("NewApi")
    fun getInstantDateTimeUTCDate(): String {
        // Gives an ISO-8601 instant in UTC that ends in Z.
        return Date().toInstant().toString()
    }
}
