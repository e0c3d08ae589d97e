/*
 * Edits the current user profile from an EditProfileForm and saves the result. invoke first loads
 * the profile through GetProfile and returns a failure as it is. Otherwise it applies the form's
 * name, company, home phone and home and work addresses one after another, each to a fresh copy,
 * and passes the last copy to the repository's saveProfile. A null form part leaves the matching
 * profile data as it was.
 */
package profile2

import app.profile.EditAddressForm
import app.profile.EditNameForm
import app.profile.EditPhoneForm
import app.profile.EditProfileForm
import app.profile.UserProfile
import app.profile2.ProfileRepository
import app.tresult.TResult
import app.tresult.getOrNull
import com.ralretia.app.domain.citizen.model.keep.Address

class UpdateProfile(
    private val citizenRepository: ProfileRepository,
    private val getProfile: GetProfile,
) {

    suspend operator fun invoke(
        form: EditProfileForm,
        hotelCode: String? = null,
    ): TResult<Unit> {

        val currentResult = getCurrentProfile()

        return when (currentResult) {
            is TResult.Failure -> currentResult
            is TResult.Success -> {

                val profile = currentResult.value

                val homeAddressForm = form.homeAddress
                val workAddressForm = form.workAddress

                // The changes apply in this order: name, then company, then home phone. Each step
                // works on the copy the step before it returned.
                val updatedProfile = applyHomePhoneChange(
                    form.homePhone,
                    applyCompanyChange(
                        form.company,
                        applyNameChange(
                            form.name,
                            profile
                        )
                    )
                )

                val profileToSave = applyAddressChanges(homeAddressForm, workAddressForm, updatedProfile)

                return citizenRepository.saveProfile(profileToSave)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun applyNameChange(
        nameForm: EditNameForm?,
        profile: UserProfile,
    ): UserProfile {

        // A non-null name form sets both first and last name together, even when only one of them
        // differs.
        return nameForm?.let {
            profile.copy(
                firstName = it.firstName,
                lastName = it.lastName
            )
        } ?: profile
    }

    private fun applyCompanyChange(
        company: String?,
        profile: UserProfile,
    ): UserProfile {

        return company?.let {
            profile.copy(
                company = it
            )
        } ?: profile
    }

    private fun applyHomePhoneChange(
        homePhone: EditPhoneForm?,
        profile: UserProfile,
    ): UserProfile {

        // Here homePhone is non-null, so the stored number is whatever the form's phoneNumber
        // holds.
        return homePhone?.let {
            profile.copy(
                phoneNumber = phoneNumberOf(it)
            )
        } ?: profile
    }

    private suspend fun applyAddressChanges(
        homeAddressForm: EditAddressForm?,
        workAddressForm: EditAddressForm?,
        profile: UserProfile,
    ): UserProfile {

        var updatedProfile = profile

        // The home address goes first and is assigned back to updatedProfile, so the work-address
        // copy below keeps the home change.
        updatedProfile = homeAddressForm?.let {
            updatedProfile.copy(
                homeAddress = buildAddress(it)
            )
        } ?: updatedProfile

        return workAddressForm?.let {
            updatedProfile.copy(
                workAddress = buildAddress(it)
            )
        } ?: updatedProfile
    }

    /**
     * Returns the GetProfile result as it is, whether success or failure.
     */
    suspend fun getCurrentProfile(): TResult<UserProfile> {

        val result = getProfile()

        result.getOrNull()

        return result
    }

    /**
     * Form fields map by position into Address. The fourth argument is always null, so every
     * edited address gets null in that slot.
     */
    private suspend fun buildAddress(editAddressForm: EditAddressForm): Address {
        return Address(
            editAddressForm.city,
            editAddressForm.state,
            editAddressForm.street,
            null,
            editAddressForm.zipCode,
            editAddressForm.residenceCountry
        )
    }

    private fun phoneNumberOf(form: EditPhoneForm?) = form?.phoneNumber
}
