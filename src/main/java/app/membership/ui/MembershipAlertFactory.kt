/*
 * Builds a fixed subscription form state that asks the user to update the address details for a
 * membership.
 */
package app.membership.ui

import app.form2.AddressFormScreens
import app.subscription.SubscriptionConsentFieldDisplay
import app.subscription.SubscriptionFormState
import app.subscription.details.MyCmSubscriptionPayPriceDisplay as PayPriceDisplay

object MembershipAlertFactory {

    /**
     * Arguments are positional, so they must stay in the order of the Data constructor's
     * parameters: heading, message, address fields, required-fields note, terms heading, a consent
     * box that starts checked, cancellation text, a price display that is not loading, the button
     * label, and buttonEnabled set to true.
     */
    fun createAlert() = SubscriptionFormState.Data(
        "invoice details",
        "Please update your address details for your Staywell+ membership.",
        AddressFormScreens.buildAddressFields(),
        "*required fields",
        "terms & conditions",
        SubscriptionConsentFieldDisplay(
            checked = true,
            text = "I agree to Staywell\u2019s general Terms and Conditions, and the membership Terms and Conditions. If you are a resident of the USA you agree that myStaywell+ is governed by the US membership terms and conditions."
        ),
        "Cancellation: you can cancel this membership within 14 days, but you will forfeit the equivalent of the first (1st) monthly installment if you use the membership benefits during this 14 day period.",
        PayPriceDisplay("\u20AC100.00", "per year", isFancy = true, priceLoading = false),
        "continue",
        buttonEnabled = true
    )
}
