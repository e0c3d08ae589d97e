/*
 * Lists subscription states, each with a code; the first six codes are their lowercase names.
 */
package app.subscription.domain

enum class SubscriptionState(val stateCode: String) {
    ACTIVE("active"),
    CANCELED("canceled"),
    EXPIRED("expired"),
    FAILED("failed"),
    PAUSED("paused"),
    FUTURE("future"),
    UNKNOWN("")
}
