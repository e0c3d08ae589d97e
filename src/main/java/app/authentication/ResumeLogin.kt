/*
 * Finishes a social sign-in by handing saved social profile data to the auth repository and
 * returning its result.
 */
package app.authentication

import app.tresult.TResult
import auth.AuthRepository
import social.auth.SocialProfileInfo

class ResumeLogin(
    private val authenticationRepository: AuthRepository
) {
    suspend fun resume(resumeData: SocialProfileInfo): TResult<Unit> =
        authenticationRepository.completeSocialSignIn(resumeData)
}
