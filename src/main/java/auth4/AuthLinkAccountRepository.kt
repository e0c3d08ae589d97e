/*
 * Attempts to recover from a failed sign-in by linking the social identity to an account, and then
 * returns a fresh access token for the ID token. linkIfNeeded first screens the error and then
 * runs a fixed chain: fetch user info, read the email and sub, get an API token, resolve the
 * names, update the profile link, call the link endpoint, and fetch the token. Any failed step
 * returns its failure straight away, so later steps, such as the link call, never run after an
 * earlier error.
 */
package auth4

import remote.ApiClient
import app.auth.intercept.IReckonAuthLinkHeaderInterceptor
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import auth.errors.ErrorTypeResolver
import com.ralretia.app.base_app.shared_data.ireckon.model.AccountResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.LinkAccountRequestEntity
import app.retrofit.RetrofitFactory
import profile.RalbelorProfileBaseRepository
import social.auth.LinkFailureResult
import social.auth.SocialAuthFailure
import social.auth.SocialProfileInfo

class AuthLinkAccountRepository(
    retrofitFactory: RetrofitFactory,
    interceptor: IReckonAuthLinkHeaderInterceptor,
    private val tokenRepository: TokenRepository,
    private val auth0Repository: Auth0AuthService,
    private val authErrorMapper: ErrorTypeResolver,
    private val ralbelorProfileBaseRepository: RalbelorProfileBaseRepository
) {
    private val iReckonapiClient by lazy {
        retrofitFactory.getRetrofit(
            21,
            "https://middleware.example/",
            interceptors = listOf(interceptor),
        ).create(ApiClient::class.java)
    }

    /**
     * A DuplicateBlocked error counts as success, so an account that is already linked still goes
     * on to fetch the token.
     */
    fun AccountResponseEntity.isSuccessOrDuplicateBlocked(): Boolean =
        Success || Errors.any { it.Code == DUPLICATE_BLOCKED }

    suspend fun linkIfNeeded(
        idToken: String,
        accessToken: String,
        result: Throwable,
        extraInfo: SocialProfileInfo?
    ): TResult<String> {
        // Errors that are not ApiException are returned unchanged as a failure.
        val exception = result as? ApiException ?: return TResult.failure(result)

        when (exception.error) {
            // These codes go straight on to linking.
            ErrorCode.INVALID_GRANT, ErrorCode.UNLINKED_PROFILE -> Unit

            ErrorCode.INVALID_SIGNUP, ErrorCode.INVALID_PASSWORD -> {
                // For signup or password errors, linking goes ahead only when the description
                // matches one of the two phrases. A null description fails both checks, because of
                // `!= true`, and the error is returned.
                if (
                    exception.description?.contains("could not match token for") != true &&
                    exception.description?.startsWith("0 profiles found.") != true
                ) return TResult.failure(result)
            }

            else -> return TResult.failure(result)
        }

        val userInfo = when (val userInfoResult = auth0Repository.getUserInfo(accessToken)) {
            is TResult.Failure -> return userInfoResult
            is TResult.Success -> userInfoResult.value
        }

        val email = userInfo.email.orEmpty()
        // A missing or empty email ends the attempt with SocialAuthFailure.
        if (email.isEmpty()) return TResult.Failure(SocialAuthFailure())
        // The sub claim must be a String in the extra-info map; otherwise the call fails with
        // IllegalStateException.
        val sub = (userInfo.getExtraInfo()["sub"] as? String)
            ?: return TResult.failure(IllegalStateException())

        val apiToken = when (val tokenResult = tokenRepository.getApiUserAccessToken()) {
            is TResult.Failure -> return tokenResult
            is TResult.Success -> tokenResult.value
        }

        // Without extraInfo, user info must supply both names. For example, givenName "Ann" with
        // familyName "" gives LinkFailureResult.
        if (extraInfo == null && (userInfo.givenName.isNullOrEmpty() || userInfo.familyName.isNullOrEmpty())) {
            return TResult.Failure(LinkFailureResult())
        }

        // Each name comes from extraInfo first. A null field falls back to user info, and then to
        // an empty string.
        val firstName = extraInfo?.givenName
            ?: userInfo.givenName.orEmpty()
        val lastName = extraInfo?.familyName
            ?: userInfo.familyName.orEmpty()

        // The profile link update must succeed before the link call. Its value is discarded.
        when (val updateResult = TResult.safeRunAsync {
            ralbelorProfileBaseRepository.updateAccountLink(firstName, lastName, idToken)
        }) {
            is TResult.Failure -> return updateResult
            is TResult.Success -> updateResult.value
        }

        val linkResult = when (val response = TResult.safeRunAsync {
            iReckonapiClient.linkAccount(
                apiToken,
                LinkAccountRequestEntity(email, sub, lastName, firstName)
            )
        }) {
            is TResult.Failure -> response
            is TResult.Success -> TResult.runCatching {
                val entity = response.value
                // For example, an entity with Success false but an error Code of
                // "DuplicateBlocked" passes. Any other failure is mapped to an error type and
                // thrown as ApiException.
                if (!entity.isSuccessOrDuplicateBlocked()) {
                    throw ApiException(
                        authErrorMapper.resolveType(entity.Errors)
                    )
                }
            }
        }

        when (linkResult) {
            is TResult.Failure -> return linkResult
            is TResult.Success -> linkResult.value
        }

        return tokenRepository.getIReckonAccessToken(idToken)

    }

    private companion object {
        private const val DUPLICATE_BLOCKED = "DuplicateBlocked"
    }
}
