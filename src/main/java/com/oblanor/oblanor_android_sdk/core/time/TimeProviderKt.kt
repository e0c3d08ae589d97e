/*
 * Date and time patterns for java.time formatters; TimeProvider uses the hour pattern.
 */
package com.oblanor.oblanor_android_sdk.core.time

internal const val UTC_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
internal const val DATE_FORMATTER_PATTERN = "dd/MM/yyyy"
internal const val HOUR_FORMATTER_PATTERN = "HH:mm"
