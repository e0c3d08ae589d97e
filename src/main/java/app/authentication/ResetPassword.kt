/*
 * Asks the auth repository to send a sign-in code to an email address. A second overload takes a
 * profile that may be null and fails early when the profile has no email.
 */
package app.authentication

import app.profile.UserProfile
import app.tresult.TResult
import auth.AuthRepository

class ResetPassword(
    private val authenticationRepository: AuthRepository
) {
    /**
     * Any success payload is dropped and replaced by Unit, while a failure passes through with its
     * original error.
     */
    suspend operator fun invoke(email: String): TResult<Unit> =
        authenticationRepository.sendSignInCode(email).let { result ->
            when (result) {
                is TResult.Failure -> result
                is TResult.Success -> TResult.success(Unit)
            }
        }

    suspend operator fun invoke(profile: UserProfile?): TResult<Unit> =
        if (profile?.email != null) {
            invoke(profile.email!!)
        } else {
            TResult.failure(Throwable("No email"))
        }
}
