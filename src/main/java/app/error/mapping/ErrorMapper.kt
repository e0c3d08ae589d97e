/*
 * Maps a throwable to the dialog type to show, by checking its host-lookup and socket-timeout
 * flags.
 */
package app.error.mapping

import app.common.extension.isSocketTimeout
import app.common.extension.isUnknownHost
import app.dialog.DialogType

class ErrorMapper {
    fun toErrorType(error: Throwable): DialogType {
        // The branches are tried in order, so an error that matches both flags gets
        // ProgressDialogType.
        return when {
            error.isUnknownHost -> DialogType.ProgressDialogType
            error.isSocketTimeout -> DialogType.FailedDialogType
            else -> DialogType.DismissedDialogType
        }
    }
}
