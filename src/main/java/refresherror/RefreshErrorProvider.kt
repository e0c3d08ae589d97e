package refresherror

import app.translate.Translate
import app.ui.error.CMRefreshErrorDisplay

/**
 * Gives the message shown when a refresh fails while a loaded list stays on screen.
 */
class RefreshErrorProvider(private val translate: Translate) {

    suspend fun getDisplay(): CMRefreshErrorDisplay =
        CMRefreshErrorDisplay(translate.translate("general.pull_to_refresh.error_message"))
}
