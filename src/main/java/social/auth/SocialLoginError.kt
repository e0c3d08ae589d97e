/*
 * Reports a social login as an ApiException with an error code, an optional description and code,
 * and the platform, which may be null.
 */
package social.auth

import app.common.result.ApiException
import app.common.result.ErrorCode

class SocialLoginError(
    override val error: ErrorCode,
    override val description: String?,
    override val code: String?,
    val platform: SocialPlatform?,
) : ApiException(error, description)
