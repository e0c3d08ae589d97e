/*
 * Builds the install-choice dialog text by passing four translation keys through the injected
 * translator, one key each for the title, subtitle and two buttons. Being suspend, it must be
 * called from a coroutine.
 */
package app.order.mapper

import app.translation.InstantTranslate
import installdialog.InstantInstallDialogContent

class InstantInstallDialogDisplayMapper(private val translator: InstantTranslate) {

    companion object {}
    suspend fun mapInstallDialog(): InstantInstallDialogContent {
        return InstantInstallDialogContent(
            title = translator("instant_android.start_choice.title"),
            subtitle = translator("instant_android.start_choice.body"),
            primaryButtonText = translator("instant_android.start_choice.install"),
            secondaryButtonText = translator("instant_android.start_choice.callelio")
        )
    }
}
