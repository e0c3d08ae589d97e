package app.torbero.display

/**
 * Display data for the legacy food and beverage "Pick Outlet" screen.
 *
 * It contains only texts and image URLs.
 */
data class TorbeRoLegacyElbeBexDisplay(
    val hotelName: String,

    val title: String,

    val canteenTitle: String,
    val canteenSubtitle: String,

    val canteenImageUrl: String,

    val cloudTitle: String,
    val cloudSubtitle: String,

    val cloudImageUrl: String,
)
