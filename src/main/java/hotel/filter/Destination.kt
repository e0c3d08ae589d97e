package hotel.filter

import accessibility.AccessibilityData

/**
 * Each subclass overrides continent with its own constructor value and passes it up, so every
 * level, Hotel included, carries its continent name. For Continent that name is the only field, so
 * two Continent entries with the same name are equal.
 */
sealed class Destination(open val continent: String) {
    /**
     * Hotel
     * A specific accommodation,
     * Makes up the bottom of the 4 levels used to organise entries
     *
     * @param hotelName The hotel's name
     */
    data class Hotel(
        val hotelId: String,
        val hotelName: String,
        override val continent: String,
        val accessibilityData: AccessibilityData? = null
    ) : Destination(continent)
    /**
     * City
     * The city in which the hotel is in,
     * Makes up the third of the 4 levels used to organise entries
     *
     * @param cityName The City where the destination hotel is in
     */
    data class City(
        val cityId: String,
        val cityName: String,
        override val continent: String,
    ) : Destination(continent)
    /**
     * Country
     * The country in which the hotel is in,
     * Makes up the second of the 4 levels used to organise entries
     *
     * @param countryName The Country where the destination hotel is in
     */
    data class Country(
        val countryId: String,
        val countryName: String,
        override val continent: String,
    ) : Destination(continent)
    /**
     * Continent
     * The continent in which the hotel is in,
     * Makes up the top of the 4 levels used to organise entries
     *
     * @param continent The Continent where the destination hotel is in
     */
    data class Continent(
        override val continent: String,
    ) : Destination(continent)

}
