package passport.scan

import android.content.Intent
import app.passport2.NfcIsoDepResolver
import privavan.PrivaVanDataRepository

/**
 * Resolves an IsoDep from an NFC intent and forwards it to [PrivaVanDataRepository].
 * Intents without an IsoDep are ignored.
 */
class PassportIntentHandler(
    private val isoDepMapper: NfcIsoDepResolver,
    private val privaVanRepository: PrivaVanDataRepository,
) {
    fun handleIntent(intent: Intent) {
        // A null IsoDep stops handling here, so the repository only ever receives a resolved tag.
        val isoDep = isoDepMapper.resolveIsoDep(intent) ?: return
        privaVanRepository.onTagDiscovered(isoDep)
    }
}
