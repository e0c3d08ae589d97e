/*
 * Decides which login path an ID should take by asking the public API whether the account exists.
 * A successful reply picks magic link or password, and a 404 means no account. A 429 or any other
 * failure code throws an ApiException from the map step instead of returning a login type.
 */
package auth4

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.tresult.TResult
import app.tresult.map
import app.tresult.safeRunAsync
import auth.AccountLookup
import com.ralretia.app.base_app.shared_data.peltator.model.AccountExistsRequestEntity
import data.api.PeltaTorApiProvider
import social.auth.LoginErrorType

internal class LoginDataRepository(
    private val peltaTorApiProvider: PeltaTorApiProvider,
) : AccountLookup {

    private val peltaTorApi by lazy { peltaTorApiProvider.getPublicApi() }

    override suspend fun lookupAccount(loginId: String): TResult<LoginErrorType> =
        TResult.safeRunAsync {
            AccountExistsRequestEntity(loginId).let { peltaTorApi.checkAccountExists(it) }
        }.map { response ->
            when {
                response.isSuccessful -> {
                    // The `== true` comparison sends a missing body or a null flag to the password
                    // path.
                    if (response.body()?.isPwlUser == true) LoginErrorType.MAGIC_LINK
                    else LoginErrorType.PASSWORD
                }
                else -> when (response.code()) {
                    404 -> LoginErrorType.NO_ACCOUNT
                    429 -> throw ApiException(ErrorCode.TOO_MANY_ATTEMPTS)
                    else -> throw ApiException(ErrorCode.GENERAL)
                }
            }
        }
}
