/*
 * Kinds of booking edit, reported as lowercase names in analytics categories.
 */
package app.booking.analytics3

enum class BookingEditCategory {
    GUESTS,
    DATES,
    EXTRAS
}
