/*
 * Formats an Address as one newline-separated string, or returns null when the address is blank.
 * The fields go through AddressData to the injected AddressLinesFormatter. If that throws, the
 * non-null raw fields are used instead, and the country name is added as the last line.
 */
package app.mapper4

import app.address.AddressData
import app.address.AddressLinesFormatter
import com.ralretia.app.domain.citizen.model.keep.Address
import com.ralretia.app.domain.citizen.model.keep.isNullOrBlank

class AddressFormatter(
    private val formatInterpreter: AddressLinesFormatter
) {
    fun format(address: Address): String? {

        if (address.isNullOrBlank())
            return null

        val addressLines: List<String> = try {
            val addressData = AddressData.builder()
                .setAddressLine1(address.addressLine1)
                .setZipCode(address.zipCode)
                .setCity(address.city)
                .setState(address.state)
                .setCountryCode(address.country?.countryCode)
                .build()
            formatInterpreter.formatLines(addressData)
        } catch (_: Exception){
            // Fall back to the raw address fields when the address can't be formatted
            listOfNotNull(
                address.addressLine1,
                address.zipCode,
                address.city,
                address.state
            )
        }

        // With no country name, trim removes the trailing newline, so the text ends at the last
        // address line.
        return buildString {
            append(addressLines.joinToString(separator = "\n"))
            append("\n")
            append(address.country?.name.orEmpty())
        }.trim()
    }
}
