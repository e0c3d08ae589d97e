/*
 * Carries one non-null flag telling whether the profile has an active subscription.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfileSubscriptionEntity(val hasActiveSubscription: Boolean)
