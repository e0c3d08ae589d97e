/*
 * Decides whether a subscription state counts as current.
 */
package app.subscription.domain

fun SubscriptionState.isCurrent(): Boolean {
    return when (this) {
        // UNKNOWN also counts as current; unlisted states are not.
        SubscriptionState.ACTIVE,
        SubscriptionState.PAUSED,
        SubscriptionState.FUTURE,
        SubscriptionState.UNKNOWN,
            -> true

        else -> false
    }
}
