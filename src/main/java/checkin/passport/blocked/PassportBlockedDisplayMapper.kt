/*
 * Builds the full-screen error shown when identity verification is blocked over a names mismatch.
 * It fills the title, description and exit label from translation keys and wires the given close
 * callback into two of its slots.
 */
package checkin.passport.blocked

import app.error.model.FullScreenErrorDisplay
import app.translate.Translate

internal class PassportBlockedDisplayMapper(
    private val translate: Translate,
) {

    suspend fun map(closeClicked: () -> Unit): FullScreenErrorDisplay {
        return FullScreenErrorDisplay(
            translate.translate("identity_verification.blocked_names_mismatch.title"),
            translate.translate("identity_verification.blocked_names_mismatch.description"),
            translate.translate("identity_verification.blocked_names_mismatch.exit"),
            null,
            closeClicked,
            null,
            closeClicked,
            null,
        )
    }

    companion object

}
