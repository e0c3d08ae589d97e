package app.address

/**
 * The parts of a postal address that [AddressLinesFormatter] lays out; [countryCode] is the
 * ISO 3166-1 alpha-2 code that picks the country's layout.
 */
class AddressData private constructor(
    val addressLine1: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val countryCode: String?
) {

    class Builder {
        private var addressLine1: String? = null
        private var zipCode: String? = null
        private var city: String? = null
        private var state: String? = null
        private var countryCode: String? = null

        fun setAddressLine1(value: String?) = apply { addressLine1 = value }
        fun setZipCode(value: String?) = apply { zipCode = value }
        fun setCity(value: String?) = apply { city = value }
        fun setState(value: String?) = apply { state = value }
        fun setCountryCode(value: String?) = apply { countryCode = value }

        fun build() = AddressData(addressLine1, zipCode, city, state, countryCode)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
