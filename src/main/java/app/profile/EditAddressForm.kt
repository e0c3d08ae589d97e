/*
 * Holds the address fields for a profile edit, and any of them may be null.
 */
package app.profile

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

data class EditAddressForm(
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val state: String?,
    val residenceCountry: Country?,
)
