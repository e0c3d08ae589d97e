/*
 * Requests a login email in one of two ways. On reset, a sign-in code is sent through the reset
 * use case; otherwise verification is resent and then a password reset is requested.
 */
package app.authentication

import app.tresult.TResult
import auth.AccountRecovery

class RequestMagicLink(
    private val magicLinkRepository: AccountRecovery,
    private val resetPassword: ResetPassword
) {
    suspend operator fun invoke(email: String, reset: Boolean): TResult<Unit> {
        if (reset) {
            return resetPassword.invoke(email)
        } else {
            // The reset request runs only if resending verification succeeds; if it fails, that
            // failure is returned as is.
            return magicLinkRepository.resendVerification(email).let { r ->
                when (r) {
                    is TResult.Failure -> r
                    is TResult.Success ->  magicLinkRepository.requestPasswordReset(email)
                }
            }
        }
    }
}
