/*
 * Builds the exit confirmation dialog's content from four translation keys, with accept as the
 * primary button and decline as the secondary.
 */
package menumapper

import installdialog.InstantInstallDialogContent
import app.translation.InstantTranslate

class OnCloseWarningDialogDisplayProvider(
    private val translate: InstantTranslate
) {
    /**
     * Declared suspend, so callers must invoke it from a coroutine; a fresh content object is
     * built from the translations on every call.
     */
    suspend fun provide(): InstantInstallDialogContent {
        return InstantInstallDialogContent(
            title = translate("confirmation_panel.fab.exit.title"),
            subtitle = translate("confirmation_panel.fab.exit.subtitle"),
            primaryButtonText = translate("confirmation_panel.fab.exit.accept"),
            secondaryButtonText = translate("confirmation_panel.fab.exit.decline"),
        )
    }

    companion object
}
