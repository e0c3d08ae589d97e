/*
 * Lists subscription plans with their codes; only ANNUAL is defined.
 */
package app.subscription.domain

enum class SubscriptionPlan(val code: String) {
    ANNUAL("lanlator+annual")
}
