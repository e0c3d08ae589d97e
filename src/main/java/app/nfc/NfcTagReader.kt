/*
 * Turns a tag id into an uppercase hex string, then parses it as a base-16 Long, wrapping the
 * steps in TResult.
 */
package app.nfc

import android.nfc.Tag
import app.tresult.TResult
import app.tresult.map
import app.tresult.runCatching

class NfcTagReader {
	private fun encodeHex(bytes: ByteArray): TResult<String> {
		return TResult.runCatching {
			val hash = CharArray(bytes.size * 2)
			val hexChars = HEX_DIGITS
			for (z in bytes.indices) {
				val b = bytes[z].toInt() and 255
				val i = z * 2
				hash[i] = hexChars[b ushr 4]
				hash[i + 1] = hexChars[b and 15]
			}
			String(hash)
		}
	}

	/**
	 * The length check uses the decimal form, so only keys from 10^15 to 10^16-1 pass.
	 */
	private fun parseKey(hex: String): Long {
		val key = hex.toLong(16)
		if (key.toString().length != 16) {
			throw IllegalArgumentException("incorrect key size")
		}
		return key
	}

	fun readTagKey(tag: Tag): TResult<Long> {
		return encodeHex(tag.id).map { hex ->
			parseKey(hex)
		}
	}

	companion object {
		private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()
	}
}
