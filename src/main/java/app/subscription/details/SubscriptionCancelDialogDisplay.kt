/*
 * Cancel-subscription dialog content: header, terms, cancel and dismiss buttons, and the nested
 * error state.
 */
package app.subscription.details

data class SubscriptionCancelDialogDisplay(
    val header: String,
    val terms: String,
    val cancelButton: SubscriptionButton,
    val dismissButton: SubscriptionButton,
    val error: SubscriptionCancelDialogErrorDisplay,
)
