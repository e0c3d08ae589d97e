/*
 * Encrypts passport data with a hybrid scheme. The passport is mapped to a DTO and serialised to
 * JSON, and the JSON is encrypted with a fresh random 32-byte key and 16-byte IV. The key and IV
 * are joined as "key:iv" and encrypted with a loaded public key. Both ciphertexts are
 * Base64-encoded and returned, with the wrapped key first.
 */
package passport.scan

import android.util.Base64
import app.passport2.PassportEncryptionMapper
import app.security.crypto.AesEncryptor
import app.security.crypto.ByteArrayGenerator
import app.security.crypto.PublicKeyLoader
import app.security.crypto.RsaEncryptor
import com.ralretia.app.data.privavan.model.PassportEncryptionOutputEntity
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.google.gson.Gson

class PrivaVanEncryptionService(
    private val mapper: PassportEncryptionMapper,
    private val byteArrayGenerator: ByteArrayGenerator,
    private val aesEncryption: AesEncryptor,
    private val rsaEncryption: RsaEncryptor,
    private val rsaPublicKeyGenerator: PublicKeyLoader,
    private val gson: Gson,
) {

    private fun buildKeyMaterial(aesKey: ByteArray, aesIV: ByteArray): ByteArray {
        // Key material is "key:iv". ISO-8859-1 maps each byte to one character and back, so the
        // key and IV bytes stay as they are.
        val keyMaterial = "${aesKey.toString(Charsets.ISO_8859_1)}:${aesIV.toString(Charsets.ISO_8859_1)}"
        return keyMaterial.toByteArray(Charsets.ISO_8859_1)
    }

    suspend fun encrypt(passportData: Passport): PassportEncryptionOutputEntity {
        val dto = mapper.map(passportData)
        val json = gson.toJson(dto)

        val aesKey = byteArrayGenerator.generateBytes(length = 32)
        val aesIV = byteArrayGenerator.generateBytes(length = 16)

        // toByteArray() with no argument encodes the JSON as UTF-8.
        val aesEncryptedData = aesEncryption.encrypt(
            key = aesKey,
            iv = aesIV,
            data = json.toByteArray()
        )

        // The result is 32 + 1 + 16 = 49 bytes; random key or IV bytes can equal the colon byte,
        // so the parts split cleanly only by position, not by searching for the separator.
        val keyMaterial = buildKeyMaterial(aesKey = aesKey, aesIV = aesIV)

        val publicKey = rsaPublicKeyGenerator.loadPublicKey()
        // Only the 49-byte key material goes through the public-key step, so its size does not
        // depend on the size of the JSON.
        val rsaEncryptedData = rsaEncryption.encrypt(key = publicKey, data = keyMaterial)

        // queue carries the wrapped key and passport carries the encrypted JSON; NO_WRAP keeps
        // each on a single line.
        val queue = Base64.encodeToString(rsaEncryptedData, Base64.NO_WRAP)
        val passport = Base64.encodeToString(aesEncryptedData, Base64.NO_WRAP)

        return PassportEncryptionOutputEntity(queue, passport)
    }

}
