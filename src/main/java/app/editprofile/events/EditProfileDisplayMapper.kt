/*
 * Builds EditProfileUiState screens from a user profile, a Ralbelor invoice address or
 * subscription details, then rewrites those states as the user edits fields, picks a municipality
 * or country, flips the save-to-profile toggle or gets validation errors. Each builder gets its
 * translated header, subtitle and button labels from translator and hands field construction to
 * formDisplayMapper. The update methods return a copy of the state in which only the affected part
 * is replaced. Loading and Error states pass through them unchanged. The two extension functions
 * go the other way, reading an edited section back into an EditProfileForm.
 */
package app.editprofile.events

import app.dialog.DialogType
import app.editprofile.EditProfileAction
import app.editprofile.EditProfileButtonDisplay
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileUiState
import app.error.FullScreenErrorDisplayMapper
import app.form2.AddressFormScreens
import app.municipality.model.Municipality
import app.profile.EditAddressForm
import app.profile.EditNameForm
import app.profile.EditPhoneForm
import app.profile.EditProfileForm
import app.profile.UserProfile
import app.subscription.domain.SubscriptionCustomerDetails
import app.translate.Translate
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import editprofile.validation.EditProfileErrorDisplay

/**
 * Maps raw data models and validation errors into [EditProfileUiState] UI descriptions.
 */
class EditProfileDisplayMapper(
    private val translator: Translate,
    private val fullScreenErrorDisplayMapper: FullScreenErrorDisplayMapper,
    private val formDisplayMapper: EditProfileFormDisplayMapper
) {
    // --- Mapping: data >> display

    fun mapFormDisplay(display: EditProfileUiState): EditProfileUiState {
        // Loading and Error states carry no form data, so they are returned as they are.
        if (display !is EditProfileUiState.Data) return display

        // Only the form section is rebuilt. Title, subtitle, buttons and the required-fields text
        // keep their current values.
        val formStates = formDisplayMapper.copyDisplay(display.data)
        return display.copy(data = formStates)
    }

    // Name form
    suspend fun mapProfileName(
        profile: UserProfile,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileUiState {
        val header = translator.translate("editprofile.name.header")
        val formStates = formDisplayMapper.mapNameForm(
            firstName = profile.firstName,
            lastName = profile.lastName,
            email = profile.email,
            phoneNumber = profile.phoneNumber,
            onEvent = onEvent
        )
        // Called without a type, so this button gets the Save label.
        val primaryButton = mapPrimaryButton(onEvent)
        val requiredMessage = translator.translate("editprofile.required_fields")

        // The name screen has no Clear button. Unlike the home, work and subscription screens, it
        // does show the required-fields message.
        return EditProfileUiState.Data(
            title = header,
            subtitle = null,
            data = formStates,
            primaryButton = primaryButton,
            secondaryButton = null,
            requiredFields = requiredMessage
        )
    }

    // Ralbelor invoice + address + work
    suspend fun mapInvoiceAddress(
        formType: AddressFormType,
        ralbelorInvoiceAddress: RalbelorInvoiceAddress,
        onEvent: (EditProfileAction) -> Unit,
        isItalianResident: Boolean = false,
        italianMunicipalities: List<Municipality>? = null,
    ): EditProfileUiState {
        // Street, zip code, city, state and country come from the nested address. The tax id and
        // company name come from the invoice address itself.
        val address = ralbelorInvoiceAddress.address
        val header = resolveHeader(
            type = formType,
            street = address.addressLine1,
            zipCode = address.zipCode,
            city = address.city,
            state = address.state,
            country = address.country
        )

        val requiredMessage = translator.translate("editprofile.required_fields")
        // The Italian invoice form has its own builder, which also receives the personal tax id,
        // the residence flag and the municipality list (null unless given). Every other type goes
        // through the shared address builder.
        val formStates = if (formType != AddressFormType.RALBELOR_ITALY_INVOICE) {
            formDisplayMapper.mapAddressForm(
                type = formType,
                street = address.addressLine1,
                zipCode = address.zipCode,
                city = address.city,
                state = address.state,
                country = address.country,
                taxId = ralbelorInvoiceAddress.companyTaxId,
                companyName = ralbelorInvoiceAddress.companyName,
                onEvent = onEvent
            )
        } else {
            formDisplayMapper.mapAddressFormItaly(
                type = formType,
                street = address.addressLine1,
                zipCode = address.zipCode,
                city = address.city,
                state = address.state,
                country = address.country,
                taxId = ralbelorInvoiceAddress.companyTaxId,
                companyName = ralbelorInvoiceAddress.companyName,
                onEvent = onEvent,
                personalTaxId = ralbelorInvoiceAddress.personalTaxId,
                isItalianResident = isItalianResident,
                municipalities = italianMunicipalities
            )
        }

        // Passing formType is what gives RALBELOR_ITALY_INVOICE the continue label. All other
        // types get Save.
        val primaryButton = mapPrimaryButton(onEvent, formType)
        // The Italian invoice screen is the only one here without a Clear button and the only one
        // with a subtitle.
        val secondaryButton = if (formType == AddressFormType.RALBELOR_ITALY_INVOICE) null
        else mapSecondaryButton(onEvent)
        val subtitle = if (formType == AddressFormType.RALBELOR_ITALY_INVOICE) {
            translator.translate("editprofile.check_in.invoice.subtitle")
        } else {
            null
        }

        return EditProfileUiState.Data(
            title = header,
            subtitle = subtitle,
            data = formStates,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            requiredFields = requiredMessage
        )
    }

    // Home + Work
    suspend fun mapProfileAddress(
        profile: UserProfile,
        type: AddressFormType,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileUiState? {
        // Only HOME and WORK are handled. Any other type, or a profile that lacks the chosen
        // address, yields null instead of a state.
        val address = when (type) {
            AddressFormType.HOME -> profile.homeAddress
            AddressFormType.WORK -> profile.workAddress
            else -> return null
        } ?: return null

        val header = resolveHeader(
            type = type,
            street = address.addressLine1,
            zipCode = address.zipCode,
            city = address.city,
            state = address.state,
            country = address.country
        )

        // Home and work forms never get a tax id. The profile's company is filled in only on the
        // work form.
        val formStates = formDisplayMapper.mapAddressForm(
            type = type,
            street = address.addressLine1,
            zipCode = address.zipCode,
            city = address.city,
            state = address.state,
            country = address.country,
            taxId = null,
            companyName = if (type == AddressFormType.WORK) profile.company else null,
            onEvent = onEvent
        )

        val primaryButton = mapPrimaryButton(onEvent, type)
        val secondaryButton = mapSecondaryButton(onEvent)

        // requiredFields is null, so home and work screens show no required-fields message.
        return EditProfileUiState.Data(
            title = header,
            subtitle = null,
            data = formStates,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            requiredFields = null
        )
    }

    // Subscription
    suspend fun mapSubscriptionAddress(
        subscriptionDetails: SubscriptionCustomerDetails,
        country: Country?,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileUiState {
        val formType = AddressFormType.SUBSCRIPTION_INVOICE
        // Subscription details have no state, so the header falls back to its default null state
        // and the form gets null explicitly.
        val header = resolveHeader(
            type = formType,
            street = subscriptionDetails.street,
            zipCode = subscriptionDetails.postalCode,
            city = subscriptionDetails.city,
            country = country
        )

        val formStates = formDisplayMapper.mapAddressForm(
            type = formType,
            street = subscriptionDetails.street,
            zipCode = subscriptionDetails.postalCode,
            city = subscriptionDetails.city,
            state = null,
            country = country,
            companyName = null,
            taxId = null,
            onEvent = onEvent
        )

        val primaryButton = mapPrimaryButton(onEvent)
        val secondaryButton = mapSecondaryButton(onEvent)

        return EditProfileUiState.Data(
            title = header,
            subtitle = null,
            data = formStates,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            requiredFields = null
        )
    }

    // --- MAPPING: domain >> forms

    fun EditProfileSection.Name.toNameModel(): EditProfileForm {
        // A null field value becomes an empty string, so the form never holds null for name or
        // phone. These values are not trimmed, unlike the address mapping below.
        return EditProfileForm(
            name = EditNameForm(
                firstName = this.firstName.value ?: "",
                lastName = this.lastName.value ?: "",
            ),
            homePhone = EditPhoneForm(
                phoneNumber = this.phoneNumber.value ?: ""
            ),
        )
    }

    /**
     * The shared address data is placed in the form slot that matches the type. WORK and both
     * Ralbelor invoice types use workAddress together with company, HOME uses homeAddress and
     * SUBSCRIPTION_INVOICE uses subscriptionAddress.
     */
    fun EditProfileSection.Address.toInvoiceAddressModel(
        type: AddressFormType,
        country: Country?,
    ): EditProfileForm {
        // Every value is trimmed, and a null becomes an empty string. City and state fields may be
        // absent from the section, so they are null-checked twice. Example: a street of "  Via
        // Roma 1 " is stored as "Via Roma 1".
        val data = EditAddressForm(
            street = street.value?.trim() ?: "",
            zipCode = zipCode.value?.trim() ?: "",
            city = city?.value?.trim() ?: "",
            state = state?.value?.trim() ?: "",
            residenceCountry = country
        )

        // This when has no else branch, so any new AddressFormType needs its own branch here
        // before the code builds.
        return when (type) {
            AddressFormType.WORK,
            AddressFormType.RALBELOR_INVOICE,
            AddressFormType.RALBELOR_ITALY_INVOICE -> {
                EditProfileForm(
                    workAddress = data,
                    company = this.companyName?.value
                )
            }

            AddressFormType.HOME -> {
                EditProfileForm(
                    homeAddress = data
                )
            }

            AddressFormType.SUBSCRIPTION_INVOICE -> {
                EditProfileForm(
                    subscriptionAddress = data
                )
            }
        }
    }

    // --- Updating: events >> display

    fun updateField(
        display: EditProfileUiState,
        id: String,
        value: String
    ): EditProfileUiState {
        if (display !is EditProfileUiState.Data) return display

        // The field named by id has its value replaced. The buttons and titles stay as they are.
        val formStates = formDisplayMapper.updateFieldValue(display.data, id, value)
        return display.copy(data = formStates)
    }

    suspend fun updateCity(
        display: EditProfileUiState,
        city: Municipality
    ): EditProfileUiState {
        if (display !is EditProfileUiState.Data) return display
        // Municipality selection only applies to address sections. A name section is returned
        // unchanged.
        if (display.data !is EditProfileSection.Address) return display

        val formStates = formDisplayMapper.selectMunicipality(display.data, city)
        return display.copy(data = formStates)
    }

    fun applyErrors(
        errors: EditProfileErrorDisplay,
        display: EditProfileUiState,
        id: String? = null
    ): EditProfileUiState {
        // The primary button's loading flag is cleared and the Clear button re-enabled before the
        // errors are shown.
        val stopState = setLoading(display, loading = false)
        // setLoading returns non-Data states unchanged, so returning display here is the same as
        // returning stopState.
        if (stopState !is EditProfileUiState.Data) return display

        // id defaults to null and is passed to the form mapper as it is.
        val formStates = formDisplayMapper.applyErrors(errors, stopState.data, id)
        return stopState.copy(data = formStates)
    }

    /**
     * Example: loading=true gives the primary button loading=true and disables the Clear button if
     * there is one. loading=false reverses both. The primary button's enabled flag is never
     * touched.
     */
    fun setLoading(display: EditProfileUiState, loading: Boolean): EditProfileUiState {
        if (display !is EditProfileUiState.Data) return display

        return display.copy(
            primaryButton = display.primaryButton.copy(loading = loading),
            secondaryButton = display.secondaryButton?.copy(enabled = !loading)
        )
    }

    suspend fun updateCountry(
        display: EditProfileUiState,
        country: Country,
        onEvent: (EditProfileAction) -> Unit,
        type: AddressFormType?,
    ): EditProfileUiState {
        // Without a form type the country change is ignored. The same applies to non-Data states
        // and to non-address sections.
        if (type == null) return display
        if (display !is EditProfileUiState.Data) return display
        if (display.data !is EditProfileSection.Address) return display

        // The callback is passed along with the section, the new country and the type, so the form
        // mapper receives everything it needs to rebuild the address fields.
        val formStates = formDisplayMapper.updateCountry(
            onEvent,
            display.data,
            country,
            type
        )

        return display.copy(data = formStates)
    }

    fun applyInvoiceToggle(
        display: EditProfileUiState,
        toggled: Boolean
    ): EditProfileUiState {
        if (display !is EditProfileUiState.Data) return display
        if (display.data !is EditProfileSection.Address) return display

        // Only the toggled flag changes. If the section has no saveToProfileToggle, it stays null
        // and the state is effectively unchanged.
        return display.copy(
            data = display.data.copy(
                saveToProfileToggle = display.data.saveToProfileToggle?.copy(
                    toggled = toggled
                )
            )
        )
    }

    suspend fun mapError(onRetryClicked: () -> Unit): EditProfileUiState.Error {
        // The retry callback is wired to the error screen's primary button. The dialog type is
        // always DismissedDialogType.
        val errorState = fullScreenErrorDisplayMapper.map(
            type = DialogType.DismissedDialogType,
            onPrimaryButtonClicked = onRetryClicked
        )

        return EditProfileUiState.Error(errorState)
    }

    // --- Placeholder states

    fun getLoadingPlaceholder(): EditProfileUiState.Loading {
        // Both placeholders are Loading states. This one uses the invoice screen layout.
        return AddressFormScreens.createInvoiceScreen()
    }

    fun getEmptyPlaceholder(): EditProfileUiState.Loading {
        // The empty placeholder uses the profile screen layout but is still typed as Loading.
        return AddressFormScreens.createProfileScreen()
    }

    // --- Private mapping helpers

    private suspend fun resolveHeader(
        type: AddressFormType,
        street: String?,
        zipCode: String?,
        city: String?,
        state: String? = null,
        country: Country?
    ): String {
        // The address counts as new only when every part is null. An empty string is not null and
        // so selects the edit header. Example: street "" with everything else null gives
        // "editprofile.home_address_edit.header" for HOME.
        val isNew = listOfNotNull(street, zipCode, city, state, country).isEmpty()

        // HOME, WORK and RALBELOR_INVOICE choose add or edit keys by isNew. RALBELOR_ITALY_INVOICE
        // and SUBSCRIPTION_INVOICE use one fixed key whatever the address holds.
        val headerKey = when (type) {
            AddressFormType.HOME -> {
                if (isNew) "editprofile.home_address_add.header"
                else "editprofile.home_address_edit.header"
            }

            AddressFormType.WORK -> {
                if (isNew) "editprofile.work_address_add.header"
                else "editprofile.work_address_edit.header"
            }

            // The Ralbelor invoice uses the work-address header keys.
            AddressFormType.RALBELOR_INVOICE -> {
                if (isNew) "editprofile.work_address_add.header"
                else "editprofile.work_address_edit.header"
            }

            AddressFormType.RALBELOR_ITALY_INVOICE -> {
                "editprofile.check_in.invoice.title"
            }

            AddressFormType.SUBSCRIPTION_INVOICE -> {
                "editprofile.subscription_address_edit.header"
            }
        }

        return translator.translate(headerKey)
    }

    private suspend fun mapPrimaryButton(
        onEvent: (EditProfileAction) -> Unit,
        type: AddressFormType? = null
    ): EditProfileButtonDisplay {
        // A null type also takes the Save label. Only RALBELOR_ITALY_INVOICE shows the continue
        // label.
        val label = if (type != AddressFormType.RALBELOR_ITALY_INVOICE) {
            translator.translate("editprofile.save")
        } else {
            translator.translate("editprofile.check_in.invoice.continue")
        }
        // The button starts enabled and not loading, and setLoading later flips loading. Whichever
        // label it shows, the action always sends Save.
        return EditProfileButtonDisplay(
            label = label,
            enabled = true,
            loading = false,
            action = { onEvent(EditProfileAction.Save) }
        )
    }

    private suspend fun mapSecondaryButton(
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileButtonDisplay {
        // The Clear button sends ClearFields. While a state is loading, setLoading disables it.
        return EditProfileButtonDisplay(
            label = translator.translate("editprofile.clear"),
            enabled = true,
            loading = false,
            action = { onEvent(EditProfileAction.ClearFields) }
        )
    }

    companion object
}
