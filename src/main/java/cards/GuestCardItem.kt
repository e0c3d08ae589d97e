package cards

import app.reservation.overview.ButtonDisplay

/**
 * One guest row: a tag, the guest's text, an optional text style id and an optional button.
 */
data class GuestCardItem(
    val title: String,
    val message: String,
    val textAppearance: Int? = null,
    val button: ButtonDisplay? = null,
)
