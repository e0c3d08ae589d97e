/*
 * Creates a short-lived HS256 JWT for an outlet. A flag picks the signing key, and the timestamps
 * come from the server-time estimate in TorbeRoTokenTimeDataRepository. The subject is a random id
 * for this install, kept in the key-value store, so every token from one install shares the same
 * sub.
 */
package app.base.peltator

import app.tresult.TResult
import app.tresult.runCatching
import factory.KeyTable
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.security.Keys
import java.util.Date
import java.util.UUID
import order.status.OrderStatusCondition
import storage.KeyValueStore

class TorbeRoPeltaTorJWTProvider(
    private val storageRepository: KeyValueStore,
    private val dataConfig: KeyTable,
    private val tokenTimeRepository: TorbeRoTokenTimeDataRepository,
    private val isAccFnbAsProd: OrderStatusCondition
) {
    /**
     * Returns the stored id. On the first call it generates a random UUID, saves it and returns
     * it, and that value is reused afterwards.
     */
    private fun getOrCreateStorageId(): String {
        val key = "torberoUserStorageId"
        return storageRepository.getString(key, null) ?: run {
            val randomId = UUID.randomUUID().toString()
            storageRepository.putString(key, randomId)
            randomId
        }
    }

    suspend fun provide(outletId: String): TResult<String> {
        val useKey =
            if (isAccFnbAsProd())
                // With the flag on, cachedKeyA is preferred and signingKey is used only when
                // cachedKeyA is null.
                dataConfig.cachedKeyA?.toString() ?: dataConfig.signingKey.toString()
            else
                dataConfig.signingKey.toString()
        // hmacShaKeyFor needs at least 32 bytes (256 bits) of key material and throws for shorter
        // input.
        val key = Keys.hmacShaKeyFor(
            useKey.toByteArray()
        )
        val now = tokenTimeRepository.getServerTime()
        // The token is valid for 10 seconds from the estimated server time, so it has to be sent
        // right after it is created.
        val exp = Date.from(now.plusMillis(10_000))
        val iat = Date.from(now)

        // Exceptions from reading the stored id, building or signing are returned as a failed
        // TResult instead of being thrown.
        return TResult.runCatching {
            Jwts.builder()
                .setIssuer("guestapp-1.0-android")
                .addClaims(
                    mapOf(
                        "out" to outletId,
                        "sub" to getOrCreateStorageId()
                    )
                )
                .setHeader(
                    mapOf(
                        "typ" to "JWT",
                        "alg" to "HS256",
                        "kid" to "android-key"
                    )
                )
                .setExpiration(exp)
                .setIssuedAt(iat)
                .signWith(key, SignatureAlgorithm.HS256)
                .compact()
        }
    }
}
