/*
 * Maps a deep link URI to a subscription action by a case-insensitive prefix match on its text,
 * and returns null when the link matches neither the return page nor the success page.
 */
package app.subscription3

import android.net.Uri
import java.util.Locale
import subscriptionmodel.SubscriptionAction

class SubscriptionDeepLinkMapper {

    suspend fun resolve(
        uri: Uri,
    ): SubscriptionAction? =
        when {
            // The return prefix is checked first, and any text after the prefix, such as a query
            // string, does not affect the match.
            uri.toString().lowercase(Locale.ROOT)
                .startsWith(prefix = "exampleapp://page/subscriptionReturn",
                    ignoreCase = true)   -> uri.toReturnAction()
            uri.toString().lowercase(Locale.ROOT)
                .startsWith(prefix = "exampleapp://page/successfulSubscription",
                    ignoreCase = true) -> uri.toSuccessAction()
            else -> null
        }

    private fun Uri.toReturnAction(): SubscriptionAction.ReturnAction =
        SubscriptionAction.ReturnAction(
            message = getQueryParameter("message"),
        )

    private fun Uri.toSuccessAction(): SubscriptionAction.SuccessAction =
        SubscriptionAction.SuccessAction(
            message = toString(),
        )

    companion object {}
}
