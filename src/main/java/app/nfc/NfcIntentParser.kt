/*
 * Pulls the Tag out of an intent, returning null when the action is not ACTION_TAG_DISCOVERED or
 * the extra is not a Tag.
 */
package app.nfc

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Parcelable

class NfcIntentParser {
	fun extractTag(intent: Intent): Tag? {
		if (intent.action != NfcAdapter.ACTION_TAG_DISCOVERED) return null
		return intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag
	}
}
