/*
 * Truncates a zoned time to midnight of the same date, keeping its zone.
 */
package app.common.extension

import java.time.ZonedDateTime

val ZonedDateTime.startOfDay: ZonedDateTime
    get() = withHour(0).withMinute(0).withSecond(0).withNano(0)
