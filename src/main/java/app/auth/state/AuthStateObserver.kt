/*
 * Passes the repository's signed-in check straight through as a boolean result, unchanged.
 */
package app.auth.state

import app.tresult.TResult
import auth.AuthRepository

class AuthStateObserver constructor(
    private val authenticationRepository: AuthRepository
) {

    fun observeAuthState(): TResult<Boolean> {
        return authenticationRepository.isSignedIn()
    }
}
