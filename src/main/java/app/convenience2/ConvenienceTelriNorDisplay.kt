package app.convenience2

/**
 * A title and subtitle heading the list of telriNorItems.
 */
data class ConvenienceTelriNorDisplay(
    val title: String,
    val subtitle: String,
    val telriNorItems: List<ConvenienceTelriNorItemDisplay>,
)
