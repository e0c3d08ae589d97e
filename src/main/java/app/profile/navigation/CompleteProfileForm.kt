/*
 * Holds the values entered to complete a profile; country may be null, and the phone is split into
 * local number and calling code.
 */
package app.profile.navigation

import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country

data class CompleteProfileForm(
    val firstName: String,
    val lastName: String,
    val city: String,
    val email: String,
    val country: Country?,
    val localPhoneNumber: String,
    val callingCode: String,
)
