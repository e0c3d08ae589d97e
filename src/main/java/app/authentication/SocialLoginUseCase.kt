/*
 * Starts sign-in with the chosen social platform by delegating to the auth repository and
 * returning its result.
 */
package app.authentication

import auth.AuthRepository
import social.auth.SocialPlatform

class SocialLoginUseCase(
    private val authenticationRepository: AuthRepository,
) {
    suspend fun loginWithSocial(socialPlatform: SocialPlatform) =
        authenticationRepository.startSocialSignIn(socialPlatform)
}
