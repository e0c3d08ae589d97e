/*
 * Declares the sign-in, code verification, social sign-in, sign-out and account deletion
 * operations, each returning a TResult.
 */
package auth

import app.tresult.TResult
import social.auth.SocialPlatform
import social.auth.SocialProfileInfo

/**
 * Repository interface for authentication operations.
 */
interface AuthRepository {
    suspend fun sendSignInCode(email: String): TResult<Unit>
    suspend fun signInWithPassword(email: String, password: String): TResult<Unit>
    suspend fun startSocialSignIn(platform: SocialPlatform): TResult<Unit>
    suspend fun createAnonymousAccount(): TResult<Unit>
    suspend fun verifyCode(email: String, verificationCode: String): TResult<Unit>
    /** Completes a social sign-in from its resume data. */
    suspend fun completeSocialSignIn(resumeData: SocialProfileInfo): TResult<Unit>
    /**
     * Unlike the other operations, isSignedIn and isVerified do not suspend, so callers can query
     * the state without a coroutine.
     */
    fun isSignedIn(): TResult<Boolean>
    fun isVerified(): TResult<Boolean>
    suspend fun deleteAccount(): TResult<Unit>
    suspend fun signOut(): TResult<Unit>
}
