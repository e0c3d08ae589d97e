/*
 * Builds the navigation directions that lead from the order confirmation screen to a web view. One
 * direction carries no arguments, and the other packs a url into its argument Bundle.
 */
package app.torbero.confirmorder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections
import navigation.NavigationIds

class TorbeRoConfirmOrderDirections {

    companion object {

        fun actionOpenDefaultWebView(): NavDirections =
            ActionOnly(
                NavigationIds.actionOpenDefaultWebView
            )

        fun actionToWebView(url: String): NavDirections =
            ActionToWebView(url)
    }

    private data class ActionToWebView(private val url: String) : NavDirections {

        override val actionId: Int = NavigationIds.actionToWebView
        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle that holds the url under the key "url".
                val result = Bundle()
                result.putString("url", url)
                return result
            }

        override fun toString(): String =
            "ActionTorbeRoConfirmOrderToWebViewFragment(url=$url)"
    }
}
