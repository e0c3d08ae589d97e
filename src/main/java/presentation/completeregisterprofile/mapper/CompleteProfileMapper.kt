package presentation.completeregisterprofile.mapper

import app.keycard.viewmodel.normalizePhoneNumber
import app.masterdata.usecase.GetCountries
import app.profile.EditAddressForm
import app.profile.EditNameForm
import app.profile.EditPhoneForm
import app.profile.EditProfileForm
import app.profile.UserProfile
import app.profile.navigation.CompleteProfileForm
import app.tresult.TResult
import app.tresult.map

/**
 * Fills the complete-profile form from the stored profile, and turns a submitted form into the
 * profile update.
 */
class CompleteProfileMapper(private val getCountries: GetCountries) {

    /**
     * The stored phone number is split into the longest country calling code that it starts with
     * and the local rest.
     */
    suspend fun map(profile: UserProfile): TResult<CompleteProfileForm> =
        getCountries().map { countries ->
            val phoneNumber = profile.phoneNumber.orEmpty()
            val callingCode = countries.map { it.callingCode }
                .filter { it.isNotEmpty() && phoneNumber.startsWith(it) }
                .maxByOrNull { it.length }
                .orEmpty()
            CompleteProfileForm(
                firstName = profile.firstName,
                lastName = profile.lastName,
                city = profile.homeAddress?.city.orEmpty(),
                email = profile.email.orEmpty(),
                country = profile.homeAddress?.country,
                localPhoneNumber = phoneNumber.removePrefix(callingCode),
                callingCode = callingCode,
            )
        }

    fun map(form: CompleteProfileForm) = EditProfileForm(
        name = EditNameForm(form.firstName, form.lastName),
        homeAddress = EditAddressForm(
            street = null,
            zipCode = null,
            city = form.city,
            state = null,
            residenceCountry = form.country,
        ),
        homePhone = EditPhoneForm(form.callingCode + normalizePhoneNumber(form.localPhoneNumber)),
    )
}
