/*
 * Passes the repository's verified check straight through as a boolean result, unchanged.
 */
package app.auth.state

import app.tresult.TResult
import auth.AuthRepository

class LoggedInObserver constructor(
    private val authenticationRepository: AuthRepository
) {

    fun observeLoggedIn(): TResult<Boolean> {
        return authenticationRepository.isVerified()
    }
}
