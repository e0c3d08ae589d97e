package app.io

import android.util.Base64

class Base64Decoder {
	fun decodeBase64(data: String): ByteArray {
		// Malformed input throws IllegalArgumentException.
		return Base64.decode(data, Base64.DEFAULT)
	}
}
