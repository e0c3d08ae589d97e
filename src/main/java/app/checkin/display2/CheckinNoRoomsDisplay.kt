/*
 * Holds three display strings: a title, a description and a button label.
 */
package app.checkin.display2

data class CheckinNoRoomsDisplay(
    val title: String,
    val description: String,
    val buttonText: String,
)
