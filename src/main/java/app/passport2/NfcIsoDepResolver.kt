/*
 * Gets an IsoDep handle for the NFC tag in an intent, or null when the intent carries no tag.
 */
package app.passport2

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Parcelable
import app.passport3.IsoDepProvider

class NfcIsoDepResolver(private val isoDepFactory: IsoDepProvider) {
    fun resolveIsoDep(intent: Intent): IsoDep? {
        val tag = intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag
        return tag?.let { isoDepFactory.getIsoDep(it) }
    }
}
