/*
 * Display data for the legacy landing screen and its input list, with default tracking screen name
 * and close-button visibility.
 */
package app.melnelio

data class TorbeRoLegacyPickServiceDisplay(
    val hotelName: String,
    val title: String,
    val subtitle: String?,
    val image: Int,
    val inputElements: List<TorbeRoLandingInputDisplay>,
    val trackingScreenName: String = "Food & Beverage - landing",
    val shouldShowCloseButton: Boolean = true
)
