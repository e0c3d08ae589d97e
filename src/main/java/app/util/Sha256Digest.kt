/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters.
 */
package app.util

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object Sha256Digest {
    private val HEX_CHARS = "0123456789abcdef".toCharArray()
    fun sha256(input: String): String {
        return digest(input, "SHA-256")
    }

    private fun digest(input: String, algorithm: String): String {
        return try {
            val md = MessageDigest.getInstance(algorithm)
            md.update(input.toByteArray(StandardCharsets.UTF_8))
            toHex(md.digest())
        } catch (e: Exception) {
            // Any failure is rethrown as an ArithmeticException that keeps only the message, not
            // the cause.
            throw ArithmeticException(e.message)
        }
    }

    private fun toHex(hash: ByteArray): String {
        val chars = CharArray(hash.size * 2)
        for (i in hash.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which is written as ff.
            val code = hash[i].toInt() and 0xFF
            chars[i * 2] = HEX_CHARS[code ushr 0x4]
            chars[(i * 2) + 1] = HEX_CHARS[code and 0x0F]
        }
        return String(chars)
    }
}
