package com.ralretia.app.data.privavan.model

/**
 * The encrypted passport: key is the RSA-wrapped AES key material, data the AES ciphertext of the
 * passport JSON, both Base64.
 */
class PassportEncryptionOutputEntity(
    val key: String,
    val data: String
)
