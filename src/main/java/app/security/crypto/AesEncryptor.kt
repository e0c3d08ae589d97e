/*
 * AES-CBC encryption with PKCS5 padding, using a caller-supplied key and IV.
 */
package app.security.crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesEncryptor {
    companion object
    {

    }

    fun encrypt(key:ByteArray, iv:ByteArray, data:ByteArray): ByteArray
    {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        // Padding always adds 1 to 16 bytes, so 16 input bytes yield 32.
        return cipher.doFinal(data)
    }

}
