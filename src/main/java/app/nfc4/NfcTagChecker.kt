/*
 * Reports whether an NFC tag is a plain MIFARE Ultralight.
 */
package app.nfc4

import android.nfc.Tag
import android.nfc.tech.MifareUltralight

class NfcTagChecker {

    fun isMifareUltralight(tag: Tag): Boolean {
        // get returns null when the tag lacks this technology, which gives false; Ultralight C and
        // unknown types also give false.
        MifareUltralight.get(tag)?.let { return it.type == MifareUltralight.TYPE_ULTRALIGHT }
        return false
    }
}
