package app.booking.analytics

/** Booking purchase data for analytics. */
data class BookingPurchaseEvent(
    val transactionId: String?,
    val currency: String?,
    val totalProductsPrice: Double?,
    val totalQuantity: Long?,
    val tax: Double?,
    val items: List<BookingPurchaseItem>?,
)
