/*
 * Converts an authentication exception from the Auth0 Android SDK into a SocialLoginError that
 * carries an app ErrorCode, the raw description, the HTTP status code as text and the optional
 * platform. mapError tests the exception's code string and, for some codes, its description. The
 * first branch that matches wins, so the order of branches decides the result.
 */
package auth.errors

import app.common.result.ErrorCode
import com.auth0.android.authentication.AuthenticationException as AuthError
import social.auth.SocialLoginError
import social.auth.SocialPlatform

class AuthErrorMapper {
    /**
     * True only when the code is "unauthorized" and the description exactly equals the
     * verify-email message.
     */
    private fun isUnverifiedError(error: AuthError): Boolean {
        return error.getCode() == "unauthorized" &&
                error.getDescription() == UNVERIFIED_ACCOUNT_EMAIL_ERROR_MESSAGE
    }

    fun mapError(error: AuthError, platform: SocialPlatform?): SocialLoginError {
        // Cancellation is checked before any code. The unverified check must come before the
        // general "unauthorized" branch, or that case would become UNAUTHORIZED or EMAIL_REQUIRED.
        val resolvedType = when {
            error.isCanceled -> ErrorCode.CANCELLED
            isUnverifiedError(error) -> ErrorCode.UNVERIFIED_ACCOUNT
            error.getCode() == "user_exists" -> ErrorCode.ACCOUNT_ALREADY_EXISTS
            error.getCode() == "unauthorized" -> {
                // This is a substring match, so any unauthorized description containing "[001]"
                // anywhere gives EMAIL_REQUIRED and all other descriptions give UNAUTHORIZED.
                val isEmailRequired = error.getDescription().contains("[001]")
                if (isEmailRequired) ErrorCode.EMAIL_REQUIRED else ErrorCode.UNAUTHORIZED
            }
            error.getCode() == "invalid_signup" -> ErrorCode.INVALID_SIGNUP
            error.getCode() == "invalid_grant" -> {
                // The comparison is exact and case-sensitive, so any other wording falls to
                // INVALID_GRANT.
                if (error.getDescription() == "Wrong email or password.") {
                    ErrorCode.INVALID_PASSWORD
                } else {
                    ErrorCode.INVALID_GRANT
                }
            }
            error.getCode() == "too_many_attempts" -> ErrorCode.TOO_MANY_ATTEMPTS
            error.getCode() == "password_leaked" -> ErrorCode.PASSWORD_LEAKED
            error.getCode() == "invalid_request" -> ErrorCode.INVALID_REQUEST
            error.getCode() == "access_denied" -> ErrorCode.ACCESS_DENIED
            // INVALID_PASSWORD comes from this code and also from invalid_grant with the exact
            // message above.
            error.getCode() == "invalid_user_password" -> ErrorCode.INVALID_PASSWORD
            else -> ErrorCode.GENERAL
        }

        // Unmatched codes become GENERAL but still keep their description and status code.
        return SocialLoginError(resolvedType, error.getDescription(), error.statusCode.toString(), platform)
    }

    private companion object {
        private const val UNVERIFIED_ACCOUNT_EMAIL_ERROR_MESSAGE =
            "Please verify your email before logging in."
    }
}
