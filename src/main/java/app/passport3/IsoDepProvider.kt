/*
 * Returns a tag's ISO-DEP handle, or null if the tag lacks ISO-DEP.
 */
package app.passport3

import android.nfc.Tag
import android.nfc.tech.IsoDep

class IsoDepProvider {
    fun getIsoDep(tag: Tag): IsoDep? {
        return IsoDep.get(tag)
    }
}
