package app.security.crypto

import java.security.SecureRandom

class ByteArrayGenerator {
    private val random = SecureRandom()

    /** A fresh array of random bytes, for one-time keys and IVs. */
    fun generateBytes(length: Int): ByteArray = ByteArray(length).also { random.nextBytes(it) }
}
