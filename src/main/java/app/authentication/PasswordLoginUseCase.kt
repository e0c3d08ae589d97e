/*
 * Passes email and password straight to the auth repository's password sign-in, returning its
 * result.
 */
package app.authentication

import auth.AuthRepository

class PasswordLoginUseCase(
    private val authenticationRepository: AuthRepository,
) {
    suspend fun loginWithPassword(email: String, password: String) =
        authenticationRepository.signInWithPassword(email, password)
}
