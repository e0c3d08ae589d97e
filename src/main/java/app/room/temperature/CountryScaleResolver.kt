/*
 * Picks a temperature scale from a country code: Fahrenheit for the listed codes, Celsius for any
 * other.
 */
package app.room.temperature

import app.roomcontrol.model.TemperatureScale

private val FAHRENEIT_COUNTRIES = setOf(
    "US",
    "AG", "BM", "BS", "BZ", "FM", "KN", "KY", "LR", "MH", "MS", "PW", "VG",
)

class CountryScaleResolver {
    // Matching is exact and case-sensitive, so "us" yields Celsius.
    fun scaleForCountry(country: String): TemperatureScale =
        if (country in FAHRENEIT_COUNTRIES) TemperatureScale.Fahrenheit else TemperatureScale.Celsius
}
