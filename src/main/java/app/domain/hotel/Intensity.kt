package app.domain.hotel

/**
 * Represents simple divisions of intensity of some hotel features
 */
enum class Intensity {
    /**
     * HotelRoom.floor uses these two levels rather than an actual floor number.
     */
    LOW,
    HIGH
}
