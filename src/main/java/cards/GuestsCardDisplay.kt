package cards

/**
 * The guests card: a title and one row per guest.
 */
data class GuestsCardDisplay(
    val title: String,
    val guests: List<GuestCardItem>,
)
