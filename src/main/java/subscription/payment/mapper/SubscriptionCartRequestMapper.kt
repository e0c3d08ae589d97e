/*
 * Builds a cart request with one subscription offer from the selected plan, the invoice form and
 * the profile. The same personal-details object is used both as the shopper's details and as the
 * only subscriber. The terms-agreement text is translated when the request is built and sent with
 * the subscription.
 */
package subscription.payment.mapper

import app.subscription.details.SubscriptionFlowData
import app.translate.Translate
import cache.CachingStrategy
import profile2.GetProfile
import app.tresult.getOrNull
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequest
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopper
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopperAddress
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestShopperPersonalDetails
import com.ralretia.app.base_app.domain.payment.model.keep.CartRequestSubscription

/**
 * Builds the subscription [CartRequest] from the subscription flow data and the user's profile.
 * Returns null when the profile or its e-mail is unavailable.
 */
class SubscriptionCartRequestMapper(
    private val getProfile: GetProfile,
    private val translate: Translate
) {
    suspend fun map(data: SubscriptionFlowData): CartRequest? {
        // The profile is read with the offline-first caching strategy, and a failed result becomes
        // null through getOrNull, which ends the mapping.
        val user = getProfile(CachingStrategy.OfflineFirst).getOrNull() ?: return null
        val firstName = user.firstName
        val lastName = user.lastName
        val email = user.email ?: return null
        // A missing phone number falls back to a fixed literal instead of ending the mapping,
        // unlike a missing e-mail.
        val telephone = user.phoneNumber ?: "+0000000000"

        val personalDetails = CartRequestShopperPersonalDetails(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = telephone,
            address = CartRequestShopperAddress(
                addressLine1 = data.invoiceForm?.street,
                addressLine2 = null,
                countryCode = data.invoiceForm?.residenceCountry?.countryCode ?: "US",
                city = data.invoiceForm?.city,
                postalCode = data.invoiceForm?.zipCode,
                regionCode = data.invoiceForm?.state
            )
        )
        val shopper = CartRequestShopper(
            personalDetails = personalDetails
        )

        val subscription = CartRequestSubscription(
            offerId = data.selectedPlanData?.offerId ?: "",
            subscribers = listOf(personalDetails),
            agreedTermsAndConditions = translate.translate(
                "cmplus.membership_purchase_invoice.terms.agree.terms"
            )
        )

        return CartRequest(
            shopper = shopper,
            subscriptionOffers = listOf(subscription)
        )
    }

    companion object {
    }
}
