/*
 * Passes each received Android Intent to two tag handlers in turn, key card first and then
 * passport, and each call finishes before the next one starts.
 */
package app.nfc3

import android.content.Intent
import app.intent2.IntentHandler
import nfc.keycard.KeyCardTagHandler
import passport.scan.PassportIntentHandler

class NfcTagDataService(
    private val keyCardService: KeyCardTagHandler,
    private val privaVanService: PassportIntentHandler
) : IntentHandler {

    /**
     * Any argument that is not an Intent is ignored.
     */
    override suspend operator fun invoke(intent: Any) {
        when (intent) {
            is Intent -> tagDiscovery(intent)
        }
    }

    suspend fun tagDiscovery(intent: Intent) {
        keyCardService.handleIntent(intent)
        privaVanService.handleIntent(intent)
    }
}
