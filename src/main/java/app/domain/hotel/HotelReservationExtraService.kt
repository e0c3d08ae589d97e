package app.domain.hotel

/**
 * A class representing any services booked with the reservation
 * @property serviceCodes list of codes of the service
 * @property name name of the service
 * @property description description of the service
 * @property priceVisibleToCustomer determines whether the price is visible to the customer
 * @property serviceType type of the service
 * @property bookingPattern booking pattern of the service
 */
data class HotelReservationExtraService(
    val serviceCodes: List<String>,
    val name: String,
    val description: String,
    val priceVisibleToCustomer: Boolean,
    val serviceType: String,
    val bookingPattern: String
)
