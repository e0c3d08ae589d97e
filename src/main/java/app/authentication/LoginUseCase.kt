/*
 * Forwards an email to the account lookup and returns its typed login result unchanged.
 */
package app.authentication

import auth.AccountLookup
import app.tresult.TResult
import social.auth.LoginErrorType

class LoginUseCase(
    private val loginRepository: AccountLookup,
) {
    suspend fun login(email: String): TResult<LoginErrorType> = loginRepository.lookupAccount(email)
}
