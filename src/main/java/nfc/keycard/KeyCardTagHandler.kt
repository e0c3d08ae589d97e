/*
 * Turns an NFC intent into a key-card result and hands it to the key-card source. An intent
 * without a tag returns early and emits nothing. Only tags that pass isMifareUltralight have their
 * key read.
 */
package nfc.keycard

import android.content.Intent
import app.nfc.NfcIntentParser
import app.nfc.NfcTagReader
import app.nfc2.NfcKeyCardSource
import app.nfc4.NfcTagChecker
import app.tresult.TResult
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class KeyCardTagHandler(
    private val keyCardRepository: NfcKeyCardSource,
    private val tagValidator: NfcTagChecker,
    private val tagMapper: NfcIntentParser,
    private val tagIdMapper: NfcTagReader
) {
    suspend fun handleIntent(intent: Intent) {
        val tag = tagMapper.extractTag(intent) ?: return
        val tagId = if (tagValidator.isMifareUltralight(tag)) {
            tagIdMapper.readTagKey(tag)
        } else {
            // Any other tag emits a failure result instead of being dropped.
            TResult.failure(Exception("invalid tag found"))
        }
        keyCardRepository.emitKeyCard(tagId)
    }
}
