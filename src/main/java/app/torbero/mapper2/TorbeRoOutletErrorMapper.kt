/*
 * Turns a failure into a dialog: an API cache error gets a translated retry dialog, and anything
 * else gets a dismissed dialog.
 */
package app.torbero.mapper2

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.dialog.DialogType
import app.translation.InstantTranslate

class TorbeRoOutletErrorMapper(private val translate: InstantTranslate) {

    suspend fun map(error: Throwable): DialogType {
        // The safe cast turns errors that are not ApiException into null, so they fall to the else
        // branch.
        return when ((error as? ApiException)?.error) {
            ErrorCode.CACHE_ERROR -> DialogType.CustomDialogType(
                title = translate("error.general"),
                description = translate("fnb.menu.request_is_processing.description"),
                button = translate("error.retry")
            )
            else -> DialogType.DismissedDialogType
        }
    }
}
