/*
 * Groups a customer with nullable lists of active and inactive subscriptions and an optional
 * payment method.
 */
package com.ralretia.app.base_app.shared_data.peltator.model

data class SubscriptionDashboardEntity(
    val customer: SubscriptionDashboardCustomerEntity,
    val activeSubscriptions: List<SubscriptionDashboardSubscriptionEntity>?,
    val activePaymentMethod: SubscriptionDashboardPaymentMethodEntity?,
    val inactiveSubscriptions: List<SubscriptionDashboardSubscriptionEntity>?,
)
