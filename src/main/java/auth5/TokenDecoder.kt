/*
 * Reads claims from an access token. Each method drops any scheme prefix, parses the rest as a JWT
 * and logs decode errors instead of throwing them.
 */
package auth5

import com.auth0.android.jwt.JWT
import com.auth0.android.jwt.DecodeException
import app.tresult.TResult
import app.logger.Logger as Logger2

class TokenDecoder {

    fun getProfileId(accessToken: String): String {
        return try {
            // substringAfter keeps the text after the first space, so "Bearer abc" becomes "abc";
            // a token with no space is parsed whole.
            JWT(accessToken.substringAfter(" "))
                .getClaim("http://schemas.ireckon.nl/ws/2017/07/identity/claims/profile_id")
                .asString() ?: ""
        } catch (exception: DecodeException) {
            Logger2.appLogger.d(exception)
            ""
        }
    }

    fun decodeSubject(accessToken: String): TResult<String> {
        return try {
            val jwt = JWT(accessToken.substringAfter(" "))
            val subject = jwt.getClaim("sub").asString()
            // A token without a subject still counts as success, with an empty string; only a
            // parse error gives a failure.
            subject?.let { TResult.success(subject) } ?: TResult.success("")
        } catch (exception: DecodeException) {
            Logger2.appLogger.d(exception)
            TResult.failure(Throwable("Failed to decode token"))
        }
    }

    companion object
}
