/*
 * Lists payment outcomes, each with a key string; SUCCESS, PENDING and FAILED use their lowercase
 * names.
 */
package app.subscription.domain

enum class SubscriptionPaymentStatus(val key: String) {
    SUCCESS("success"),
    PENDING("pending"),
    FAILED("failed"),
    OTHER("")
}
