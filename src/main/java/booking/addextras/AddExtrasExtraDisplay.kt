package booking.addextras

import app.checkin4.ReservationExtra
import app.snackbar.Emoji

/** UI-represenation of a single extra in the list */
internal data class AddExtrasExtraDisplay(
    val id: String,
    val title: String,
    val subtitle: String?,
    val price: String?,
    val subPrice: String?,
    val enabled: Boolean,
    val check: Boolean,
    val priceUnit: String?,
    val lockedEmoji: Emoji?,
    val lockedTitle: String?,
    val lockedSubtitle: String?,
    val initialChatMessage: String,

    /** The underlying extra object. */
    val extra: ReservationExtra,
)
