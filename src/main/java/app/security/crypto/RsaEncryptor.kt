/*
 * Encrypts data with an RSA public key using OAEP/SHA-256, and input is capped at key bytes minus
 * 66.
 */
package app.security.crypto

import java.security.PublicKey
import javax.crypto.Cipher

class RsaEncryptor {
    companion object
    {

    }

    fun encrypt(key:PublicKey, data:ByteArray): ByteArray
    {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)

        return cipher.doFinal(data)
    }

}
