/*
 * Bundles a navigation URL with its isHybrid and isNuxt flags.
 */
package booking.navigation

data class BookingNavigationData(
    val isHybrid: Boolean,
    val isNuxt: Boolean,
    val url: String,
)
