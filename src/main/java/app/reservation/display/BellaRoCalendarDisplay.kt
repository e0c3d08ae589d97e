/*
 * Groups the title, selected-dates text, chat message and two button states for one calendar view.
 */
package app.reservation.display

data class BellaRoCalendarDisplay(
    val title: String,
    val selectedDates: String,
    val reviewButton: BellaRoCalendarButtonDisplay,
    val errorBanner: BellaRoCalendarButtonDisplay,
    val chatMessage: String,
)
