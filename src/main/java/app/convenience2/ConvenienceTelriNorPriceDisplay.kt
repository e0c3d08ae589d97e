package app.convenience2

/**
 * price may be null; isVisible defaults to true, so hiding must be explicit.
 */
data class ConvenienceTelriNorPriceDisplay(
    val price: String?,
    val isRequested: Boolean,
    // whether the price container is shown
    val isVisible: Boolean = true,
)
