/*
 * Represents a subscription form as loading, showing data, or showing a full-screen error, and
 * being sealed lets callers handle every state exhaustively.
 */
package app.subscription

import app.editprofile.EditProfileSection
import app.error.model.FullScreenErrorDisplay
import app.subscription.details.MyCmSubscriptionPayPriceDisplay as PayPriceDisplay

sealed class SubscriptionFormState {
    /**
     * Wraps a complete Data value, so the loading state still carries every form field to display.
     */
    data class Loading(val loadingDisplay: Data) : SubscriptionFormState()
    data class Data (
        val title: String,
        val subtitle: String,
        val form: EditProfileSection.Address,
        val requiredFieldsText: String,
        val termsConditionsTitle: String,
        val termsConditionsConsent: SubscriptionConsentFieldDisplay,
        val cancellationText: String,
        val price: PayPriceDisplay,
        val buttonText: String,
        val buttonEnabled: Boolean,
    ) : SubscriptionFormState()

    data class Error(val errorDisplay: FullScreenErrorDisplay) : SubscriptionFormState()
}
