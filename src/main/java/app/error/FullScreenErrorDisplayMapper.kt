package app.error

import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.error.model.FullScreenErrorDisplay
import app.translation.InstantTranslate

/**
 * Builds a FullScreenErrorDisplay from either a Throwable or a DialogType. The texts come from
 * translation keys through translate, and the four click callbacks are passed on unchanged.
 */
class FullScreenErrorDisplayMapper(
    private val translate: InstantTranslate,
    private val cmErrorMapper: ErrorMapper
) {

    /**
     * Uses cmErrorMapper to turn the throwable into a DialogType, then hands that type and the
     * same four callbacks to map, so a given error type always gets the same display as calling
     * map directly.
     */
    suspend fun mapError(
        error: Throwable,
        onPrimaryButtonClicked: (() -> Unit)? = null,
        onSecondaryButtonClicked: (() -> Unit)? = null,
        onCloseButtonClicked: (() -> Unit)? = null,
        onBackButtonClicked: (() -> Unit)? = null
    ): FullScreenErrorDisplay {

        val type = cmErrorMapper.toErrorType(error)
        return map(
            type = type,
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onBackButtonClicked = onBackButtonClicked
        )
    }

    /**
     * The when is used as an expression without an else branch, so its four branches must cover
     * every DialogType. Each branch passes all callbacks through as given, even when a button has
     * no text.
     */
    suspend fun map(
        type: DialogType,
        onPrimaryButtonClicked: (() -> Unit)? = null,
        onSecondaryButtonClicked: (() -> Unit)? = null,
        onCloseButtonClicked: (() -> Unit)? = null,
        onBackButtonClicked: (() -> Unit)? = null
    ) : FullScreenErrorDisplay = when(type) {
        // Shows only a retry button: secondaryButtonText is always null here, yet
        // onSecondaryButtonClicked is still passed along.
        DialogType.ProgressDialogType -> FullScreenErrorDisplay(
            title = translate("error.no_internet.title"),
            subtitle = translate("error.no_internet.description"),
            primaryButtonText = translate("error.retry"),
            secondaryButtonText = null,
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onBackButtonClicked = onBackButtonClicked
        )
        // Both button texts are always set here, to the retry and error.wifi keys, even when the
        // matching callbacks are null.
        DialogType.FailedDialogType -> FullScreenErrorDisplay(
            title = translate("error.time_out.title"),
            subtitle = translate("error.time_out.description"),
            primaryButtonText = translate("error.retry"),
            secondaryButtonText = translate("error.wifi"),
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onBackButtonClicked = onBackButtonClicked
        )
        // If the caller passes no secondary callback, the display has null secondary text; if it
        // passes one, the text is the translated error.chat_with_us key.
        DialogType.DismissedDialogType -> FullScreenErrorDisplay(
            title = translate("error.general"),
            subtitle = translate("error.general.description"),
            primaryButtonText = translate("error.retry"),
            // The chat option is only offered when a secondary action exists
            secondaryButtonText = if (onSecondaryButtonClicked == null) null else translate("error.chat_with_us"),
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onBackButtonClicked = onBackButtonClicked
        )
        is DialogType.CustomDialogType -> FullScreenErrorDisplay(
            title = type.title,
            subtitle = type.description,
            primaryButtonText = type.button,
            secondaryButtonText = type.secondaryButton,
            onPrimaryButtonClicked = onPrimaryButtonClicked,
            onSecondaryButtonClicked = onSecondaryButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked,
            onBackButtonClicked = onBackButtonClicked
        )
    }

    /**
     * Declared with no members.
     */
    companion object
}
