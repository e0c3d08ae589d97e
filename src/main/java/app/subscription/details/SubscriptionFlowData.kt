/*
 * Holds the subscription flow's state as one immutable value. Only the subscriber flag and the
 * membership configuration are required, and every other part defaults to null until supplied.
 */
package app.subscription.details

import app.membership.CitizenPlusConfiguration as MembershipConfiguration
import app.profile.EditAddressForm
import app.profile.SubscriptionBenefits
import app.subscription.domain.SubscriptionDetails
import app.subscription.domain.SubscriptionOffer

/**
 * Since this is a data class, updates are made with copy, which keeps every field that is not
 * named.
 */
data class SubscriptionFlowData(
    val isSubscriber: Boolean,
    val subscriptionConfig: MembershipConfiguration,
    val subscriptionDetails: SubscriptionDetails? = null,
    val subscriptionBenefits: SubscriptionBenefits? = null,
    val coWorkingUrl: String? = null,
    val subscriptionOffers: SubscriptionOffer? = null,
    val selectedPlanData: SubscriptionPlanData? = null,
    val invoiceForm: EditAddressForm? = null
)
