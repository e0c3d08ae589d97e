package auth

import app.tresult.TResult
import social.auth.LoginErrorType

/**
 * Repository interface for looking up an account by email.
 */
interface AccountLookup {
    /** Returns the [LoginErrorType] that describes how this email can be used to authenticate. */
    suspend fun lookupAccount(email: String): TResult<LoginErrorType>
}
