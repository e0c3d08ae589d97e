package app.address

import java.util.Locale

/**
 * Lays an address out as the lines written on an envelope in its country: the street line, then
 * the postal code, city and state in the order that the country uses. Empty parts and lines are
 * left out.
 */
class AddressLinesFormatter {

    fun formatLines(address: AddressData): List<String> {
        val zip = address.zipCode.clean()
        val city = address.city.clean()
        val state = address.state.clean()
        val localityLines = when (address.countryCode?.uppercase(Locale.ROOT)) {
            // City, state and postal code on one line
            "US", "CA", "AU" -> listOf(joinParts(", ", city, joinParts(" ", state, zip)))
            // City, then the postal code on its own line
            "GB", "IE" -> listOf(city, state, zip)
            // Postal code and city on one line; the state, where given, below
            else -> listOf(joinParts(" ", zip, city), state)
        }
        return (listOf(address.addressLine1.clean()) + localityLines).filter { it.isNotEmpty() }
    }

    private fun String?.clean(): String = this?.trim().orEmpty()

    private fun joinParts(separator: String, vararg parts: String): String =
        parts.filter { it.isNotEmpty() }.joinToString(separator)
}
