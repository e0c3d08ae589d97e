package app.io

import android.util.Base64

class Base64Decoder {
	fun decodeBase64(data: String): ByteArray {
		// Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException.
		return Base64.decode(data, 0)
	}
}
