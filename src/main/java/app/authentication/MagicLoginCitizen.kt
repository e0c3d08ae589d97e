/*
 * Completes a login by pairing the caller's verification code with a token read back from the
 * recovery store. If no token can be read, it fails with an invalid-grant error whose message is
 * translated.
 */
package app.authentication

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.tresult.TResult
import app.translate.Translate
import auth.AccountRecovery
import auth.AuthRepository

class MagicLoginCitizen(
    private val magicLinkRepository: AccountRecovery,
    private val authenticationRepository: AuthRepository,
    private val translate: Translate
) {
    /**
     * The first argument to verifyCode comes from the stored token, not from the caller. Whatever
     * verifyCode returns is passed back unchanged.
     */
    suspend operator fun invoke(verificationCode: String): TResult<Unit> = magicLinkRepository.getResetToken().let { r ->
        when (r) {
            is TResult.Failure -> TResult.failure(
                ApiException(ErrorCode.INVALID_GRANT, translate.translate(
                    RESID_NO_STORED_EMAIL))
            )
            is TResult.Success -> authenticationRepository.verifyCode(
                r.value, verificationCode)
        }
    }

    private companion object {
        const val RESID_NO_STORED_EMAIL = "error.magic_link.no_stored_email"
    }
}
