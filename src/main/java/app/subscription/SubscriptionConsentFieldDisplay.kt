/*
 * Holds a consent field's checked flag together with its display text.
 */
package app.subscription

data class SubscriptionConsentFieldDisplay(
    val checked : Boolean,
    val text: String
)
