// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// an access token (a JWT) with its refresh token, the last event id seen and whether the user was
// verified. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.auth

import android.util.Base64
import org.json.JSONObject

data class Auth(
    val rawJwt: String,
    val refreshToken: String,
    val lastEventId: String,
    val isAuthenticated: Boolean,
    val claims: Claims,
) {
    /**
     * The token's time claims, in seconds since the epoch; a claim that the token lacks is 0.
     */
    data class Claims(val issuedAt: Long, val expiresAt: Long)

    /**
     * True once the token's expiry has passed; a token without an expiry never expires.
     */
    fun isExpired(nowMillis: Long = System.currentTimeMillis()): Boolean =
        claims.expiresAt > 0 && nowMillis / 1000 >= claims.expiresAt

    companion object {
        /**
         * Reads the claims from the JWT's payload (its second, base64url-encoded part). Throws
         * IllegalArgumentException when the token is not a JWT.
         */
        fun parseJwt(
            jwt: String,
            refreshToken: String,
            lastEventId: String = "0",
            isAuthenticated: Boolean,
        ): Auth {
            val parts = jwt.split(".")
            require(parts.size >= 2) { "Not a JWT" }
            val payload = String(
                Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                Charsets.UTF_8,
            )
            val json = JSONObject(payload)
            val claims = Claims(issuedAt = json.optLong("iat", 0L), expiresAt = json.optLong("exp", 0L))
            return Auth(jwt, refreshToken, lastEventId, isAuthenticated, claims)
        }
    }
}
