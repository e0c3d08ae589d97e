/*
 * Turns a user profile and subscription flow data into the invoice details form state, and also
 * builds the matching error and loading states. mapData picks an address to prefill and hands the
 * address form to EditProfileFormDisplayMapper. It fills the texts through Translate and asks the
 * subscription display mapper for the price, returning null when no price can be made. updateField
 * and applyErrors pass form edits and validation errors through the same form mapper, and they
 * keep the result only if it is still an Address section.
 */
package app.subscription.invoice

import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import app.dialog.DialogType
import app.editprofile.EditProfileAction
import app.editprofile.EditProfileSection
import app.editprofile.events.EditProfileFormDisplayMapper
import app.error.FullScreenErrorDisplayMapper
import app.membership.ui.MembershipAlertFactory
import app.profile.EditAddressForm
import app.profile.UserProfile
import app.subscription.SubscriptionConsentFieldDisplay
import app.subscription.SubscriptionFormState
import app.subscription.details.MyCmSubscriptionPayPriceDisplay as PayPriceDisplay
import app.subscription.details.SubscriptionFlowData
import app.translate.Translate
import membership.cancel.display.MyCmSubscriptionDisplayMapper as SubscriptionDisplayMapper
import editprofile.validation.EditProfileErrorDisplay

class SubscriptionInvoiceDetailsDisplayMapper(
    private val translate: Translate,
    private val editProfileFormDisplayMapper: EditProfileFormDisplayMapper,
    private val fullScreenErrorMapper: FullScreenErrorDisplayMapper,
    private val subscriptionDisplayMapper: SubscriptionDisplayMapper
) {
    suspend fun mapData(
        profile: UserProfile,
        data: SubscriptionFlowData,
        form: EditAddressForm?,
        onEvent: (EditProfileAction) -> Unit
    ): SubscriptionFormState? {
        val address = (profile.workAddress?.takeIf {
            it.addressLine1 != null && it.city != null && it.zipCode != null && it.country != null
        } ?: profile.homeAddress)

        // Values already typed into the form win over the profile address field by field, so a
        // form street "A" with a null form city gives street "A" and the profile's city. The
        // arguments run in order, so the translations and the form mapping are done before a
        // missing price makes mapData return null. The terms box starts unchecked and the button
        // starts disabled.
        return SubscriptionFormState.Data(
            title = translate.translate("cmplus.membership_purchase_invoice.title"),
            subtitle = translate.translate("cmplus.membership_purchase_invoice.subtitle"),
            form = editProfileFormDisplayMapper.mapAddressForm(
                type = AddressFormType.SUBSCRIPTION_INVOICE,
                street = form?.street ?: address?.addressLine1,
                zipCode = form?.zipCode ?: address?.zipCode,
                city = form?.city ?: address?.city,
                state = form?.state ?: address?.state,
                country = form?.residenceCountry ?: address?.country,
                taxId = null,
                companyName = null,
                onEvent = onEvent
            ),
            requiredFieldsText = translate.translate("editprofile.required_fields"),
            termsConditionsTitle = translate.translate("cmplus.membership_purchase_invoice.terms.title"),
            termsConditionsConsent = SubscriptionConsentFieldDisplay(
                text = translate.translate("cmplus.membership_purchase_invoice.terms.agree.terms"),
                checked = false
            ),
            cancellationText = translate.translate("cmplus.membership_purchase_invoice.terms.cancellation"),
            price = mapPayPrice(data) ?: return null,
            buttonText = translate.translate("cmplus.membership_purchase_overview.button.continue"),
            buttonEnabled = false
        )
    }

    // Price is only available once both the offers and the selected plan's currency are known
    private suspend fun mapPayPrice(data: SubscriptionFlowData): PayPriceDisplay? {
        // When this is null, mapData returns null instead of building a Data state with no price.
        return data.subscriptionOffers?.let { offers ->
            data.selectedPlanData?.currencyCode?.let { currency ->
                subscriptionDisplayMapper.mapPayPrice(
                    offers,
                    currency
                )
            }
        }
    }

    fun updateField(
        display: EditProfileSection.Address,
        id: String,
        value: String
    ): EditProfileSection.Address? {
        // The safe cast gives null when the form mapper returns any section other than an Address.
        return editProfileFormDisplayMapper.updateFieldValue(display, id, value) as? EditProfileSection.Address
    }

    fun applyErrors(
        display: EditProfileSection.Address,
        errors: EditProfileErrorDisplay,
        id: String?
    ): EditProfileSection.Address? {
        // The form mapper takes errors before the display, unlike this method's own parameter
        // order. The id is passed on unchanged and may be null.
        return editProfileFormDisplayMapper.applyErrors(errors, display, id) as? EditProfileSection.Address
    }

    /**
     * Wraps the full-screen error built for the dismissed dialog type in the Error state.
     */
    suspend fun mapError(onRetry: () -> Unit, onClose: () -> Unit): SubscriptionFormState {
        // Retry is bound to the primary button and close to the close button.
        val errorDisplay = fullScreenErrorMapper.map(
            type = DialogType.DismissedDialogType,
            onPrimaryButtonClicked = onRetry,
            onCloseButtonClicked = onClose
        )
        return SubscriptionFormState.Error(
            errorDisplay = errorDisplay
        )
    }

    fun loadingState(): SubscriptionFormState {
        // Each call asks MembershipAlertFactory for a new loading display.
        return SubscriptionFormState.Loading(loadingDisplay = MembershipAlertFactory.createAlert())
    }

    companion object

}
