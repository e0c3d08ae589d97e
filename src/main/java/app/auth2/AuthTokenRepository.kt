/*
 * Declares suspending token getters and a suspending refresh, while saving a token is synchronous.
 */
package app.auth2

import app.tresult.TResult

interface AuthTokenRepository {
  suspend fun getAccessToken(): TResult<String>

  suspend fun getIdToken(): TResult<String>
  suspend fun refreshToken()
  fun saveToken(token: String)
}
