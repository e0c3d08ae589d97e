/*
 * Converts a stored authorization token row to Auth by parsing its JWT, and converts Auth back to
 * a row using the raw JWT.
 */
package app.mapper3

import com.salesforce.android.smi.network.data.domain.auth.Auth
import messaging.database.DatabaseAuthorizationToken

internal fun DatabaseAuthorizationToken.toAuth(): Auth {
    return Auth.parseJwt(jwt, refreshToken, lastEventId, isAuthenticated)
}

internal fun Auth.toAuthDto(): DatabaseAuthorizationToken {
    return DatabaseAuthorizationToken(rawJwt, refreshToken, lastEventId, isAuthenticated)
}
