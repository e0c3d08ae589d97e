package app.checkin.error

import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.snackbar.Emoji
import app.translate.Translate

/**
 * Turns a failure in the check-in flow into the toast shown for it: no internet and time-outs get
 * their own text, anything else (or no error at all) the general one.
 */
class ErrorCheckinToastProvider(
    private val translate: Translate,
    private val errorMapper: ErrorMapper,
) {
    suspend fun translate(error: Throwable? = null): ErrorToast =
        when (error?.let(errorMapper::toErrorType)) {
            DialogType.ProgressDialogType ->
                ErrorToast(translate.translate("error.no_internet.title"), Emoji.NO_INTERNET)
            DialogType.FailedDialogType ->
                ErrorToast(translate.translate("error.time_out.title"), Emoji.ERROR)
            else -> ErrorToast(translate.translate("error.general"), Emoji.ERROR)
        }
}
