/*
 * The stand-in backend's tokens (no part of the app): the access and ID tokens that its sign-in
 * services issue are JWTs signed with a key of this run (HS256), whose claims the app reads; refresh
 * tokens are random and kept until their sessions end, which also ends the tokens issued in them.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Tokens {

    private val key = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "HmacSHA256")
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val revoked = mutableSetOf<String>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val issued = mutableMapOf<String, MutableList<String>>()

    /** A JWT for [subject] with [claims], valid for [seconds]. */
    fun issue(subject: String, claims: Map<String, Any?> = emptyMap(), seconds: Long = 3600): String {
        val now = System.currentTimeMillis() / 1000
        val payload = claims + mapOf("sub" to subject, "iat" to now, "exp" to now + seconds, "jti" to UUID.randomUUID().toString())
        val unsigned = part("""{"alg":"HS256","typ":"JWT"}""") + "." + part(Backend.gson.toJson(payload))
        return (unsigned + "." + sign(unsigned)).also { issued.getOrPut(subject) { mutableListOf() } += it }
    }

    /** The claims of a token that the stand-in issued, unexpired and not revoked; else null. */
    fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3 || token in revoked) return null
        if (!MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).toByteArray(), parts[2].toByteArray())) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return claims.takeIf { it.get("exp").asLong > System.currentTimeMillis() / 1000 }
    }

    fun revoke(token: String) {
        revoked += token
    }

    /** A new refresh token for [subject]. */
    fun refreshToken(subject: String): String = UUID.randomUUID().toString().also { refreshTokens[it] = subject }

    /** The subject of a refresh token; null if unknown or its session ended. */
    fun redeem(refreshToken: String): String? = refreshTokens[refreshToken]

    /** Ends every session of [subject]: its tokens are refused, and so is their refresh. */
    fun endSessions(subject: String) {
        refreshTokens.values.removeAll { it == subject }
        revoked += issued.remove(subject).orEmpty()
    }

    private fun part(json: String) = encoder.encodeToString(json.toByteArray())

    private fun sign(text: String) = encoder.encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(text.toByteArray()))
}
