/*
 * Turns two fixed translation keys into the recent-order banner display object, suspending while
 * each key is translated.
 */
package auth2

import login.display.LoginRecentTorbeRoOrderDisplay
import app.translate.Translate

class LoginRecentOrderTextProvider(private val translator: Translate) {
    private companion object {
        private const val LOGIN_FB_RECENT_ORDER_TITLE_KEY = "login.callelio_recent_order.banner_title"
        private const val LOGIN_FB_RECENT_ORDER_DESCRIPTION_KEY = "login.callelio_recent_order.banner_description"
    }

    suspend fun provide(): LoginRecentTorbeRoOrderDisplay {
        // The title is translated and passed first and the description second, matching the
        // constructor's argument order.
        return LoginRecentTorbeRoOrderDisplay(
            translator.translate(LOGIN_FB_RECENT_ORDER_TITLE_KEY),
            translator.translate(LOGIN_FB_RECENT_ORDER_DESCRIPTION_KEY)
        )
    }
}
