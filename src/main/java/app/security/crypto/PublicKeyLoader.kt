/*
 * Builds an RSA public key from the key table's Base64-encoded payload key.
 */
package app.security.crypto

import android.util.Base64
import factory.KeyTable
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

class PublicKeyLoader(
        private val dataConfig: KeyTable
) {
    companion object
    {

    }

    fun loadPublicKey(): PublicKey {
        val pem = dataConfig.payloadKey.toString()
        // The decoded bytes must be X.509 SubjectPublicKeyInfo DER, or generatePublic throws.
        val spec = X509EncodedKeySpec(Base64.decode(pem, Base64.NO_WRAP))

        return KeyFactory.getInstance("RSA").generatePublic(spec)
    }

}
