package crypto

import android.content.Context
import app.network7.SingletonHolder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Derives secrets such as the messaging database's passphrase: an HMAC-SHA256 keyed with [key]
 * over [target], as lowercase hex. The same inputs always give the same string.
 */
class EncryptionProvider private constructor(@Suppress("unused") private val context: Context) {

    fun deriveStringWithHmac(key: String, target: String): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(), ALGORITHM))
        return mac.doFinal(target.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object : SingletonHolder<EncryptionProvider, Context>(::EncryptionProvider) {
        private const val ALGORITHM = "HmacSHA256"
    }
}
