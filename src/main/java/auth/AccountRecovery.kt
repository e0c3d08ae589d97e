/*
 * Declares suspending account-recovery operations; each one reports its outcome as a TResult, and
 * getResetToken yields a String.
 */
package auth

import app.tresult.TResult

/**
 * Password reset and verification emails.
 */
interface AccountRecovery {
    suspend fun requestPasswordReset(email: String): TResult<Unit>
    suspend fun resendVerification(email: String): TResult<Unit>
    suspend fun getResetToken(): TResult<String>
}
