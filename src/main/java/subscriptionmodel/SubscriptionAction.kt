package subscriptionmodel

/**
 * What a subscription web-flow deep link asks for: a return with the backend's message code, or a
 * finished subscription.
 */
sealed class SubscriptionAction {
    data class ReturnAction(val message: String?) : SubscriptionAction()

    data class SuccessAction(val message: String) : SubscriptionAction()
}
