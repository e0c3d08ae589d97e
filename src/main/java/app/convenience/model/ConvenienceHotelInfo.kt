/*
 * Groups the convenience items shown for one hotel, keyed by its code.
 */
package app.convenience.model

data class ConvenienceHotelInfo(
    val hotelCode: String,
    val items: List<ConvenienceItem>
)
