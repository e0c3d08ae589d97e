package app.booking.analytics

/** Booking line item data for analytics. */
data class BookingPurchaseItem(
    val quantity: Long?,
    val price: Double?,
    val itemName: String?,
    val itemId: String?,
    val itemCategory: String?,
    val itemBrand: String?,
    val itemVariant: String?,
)
