/*
 * Enumerates four parts of the day, from morning through night.
 */
package app.booking.options

enum class TimeOfDay {
    MORNING,
    AFTERNOON,
    EVENING,
    NIGHT,
}
