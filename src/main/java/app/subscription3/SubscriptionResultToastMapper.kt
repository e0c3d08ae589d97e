/*
 * Chooses the toast text and emoji shown after a subscription action: a success action always gets
 * the celebration toast, while a return action gets an error toast whose translation key depends
 * on its message.
 */
package app.subscription3

import app.snackbar.Emoji
import subscriptionmodel.SubscriptionAction
import subscriptionmodel.SubscriptionToast
import app.translate.Translate

class SubscriptionResultToastMapper(
    private val translate: Translate,
) {

    suspend fun map(
        action: SubscriptionAction,
    ): SubscriptionToast =
        when (action) {
        is SubscriptionAction.SuccessAction ->
            SubscriptionToast(
                message = translate.translate("subscription_become_subscriber_success"),
                emoji = Emoji.CELEBRATION,
            )

        is SubscriptionAction.ReturnAction ->
            when (action.message) {
                "9021" ->
                    SubscriptionToast(
                        message = translate.translate("subscription_become_subscriber_error_already_subscribed"),
                        emoji = Emoji.ERROR,
                    )

                else ->
                    SubscriptionToast(
                        message = translate.translate("subscription_become_subscriber_error_other"),
                        emoji = Emoji.ERROR,
                    )
            }
    }

    companion object {}
}
