package auth4

import app.auth.intercept.SessionCookieInterceptor
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import auth.api.LoginTokenApi
import auth.api.RefreshTokenApi
import com.ralretia.app.base_app.data.authentication.model.AccessTokenEntity
import com.ralretia.app.base_app.data.ireckon.mapper.IReckonHttpErrorMapper
import factory.KeyTable
import network.RetrofitFactory

class TokenRepository(
    retrofitFactory: RetrofitFactory,
    private val dataConfig: KeyTable,
    private val iReckonHttpErrorMapper: IReckonHttpErrorMapper,
    private val iReckonAuthLinkHeaderInterceptor: SessionCookieInterceptor
) {
    /**
     * Lazy, so each Retrofit client is built on its first request rather than when the repository
     * is constructed.
     */
    private val auth0ApiLazy = lazy {
        retrofitFactory.build(
            tagUrl = 4,
            baseUrl = withHttps("https://login.hotel.example"),
        )
            .createService(RefreshTokenApi::class.java)
    }
    /**
     * Only this client gets the interceptor; calls made through auth0Api go out without it.
     */
    private val identityApiLazy = lazy {
        retrofitFactory.build(
            tagUrl = 5,
            baseUrl = "https://identity.example/",
            interceptors = listOf(iReckonAuthLinkHeaderInterceptor),
        )
            .createService(LoginTokenApi::class.java)
    }

    private val auth0Api: RefreshTokenApi by auth0ApiLazy
    private val identityApi: LoginTokenApi by identityApiLazy

    private fun withHttps(url: String) =
        if (!url.startsWith("https://")) "https://$url" else url

    companion object

    /**
     * A failure is returned as is; a success token "abc" becomes "Bearer abc".
     */
    suspend fun getApiUserAccessToken(): TResult<String> = when (val result = TResult.safeRunAsync {
        val clientId = dataConfig.getTokenKey().toString()
        val clientSecret = dataConfig.getPepperKey().toString()
        val apiKey = dataConfig.getIvKey().toString()
        identityApi.getApiUserTokens(
            clientId = clientId,
            clientSecret = clientSecret,
            apiKey = apiKey,
        ).access_token
    }) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { "Bearer ${result.value}" }
    }
    /**
     * Unlike getApiUserAccessToken, failures go through iReckonHttpErrorMapper before being
     * returned.
     */
    suspend fun getIReckonAccessToken(email: String): TResult<String> = when (val result = TResult.safeRunAsync {
        val clientId = dataConfig.getTokenKey().toString()
        identityApi.getLoginTokens(
            clientId = clientId,
            username = email
        ).access_token
    }.mapFailure(iReckonHttpErrorMapper::mapError)) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { "Bearer ${result.value}" }
    }
    /**
     * Returns the whole entity without a "Bearer " prefix, and failures are not mapped.
     */
    suspend fun refreshAuth0Tokens(refreshToken: String): TResult<AccessTokenEntity> = TResult.safeRunAsync {
        val clientId = dataConfig.getFooterKey().toString()
        val clientSecret = dataConfig.getHeaderKey().toString()
        auth0Api.refreshLoginTokens(
            clientId = clientId,
            clientSecret = clientSecret,
            refreshToken = refreshToken
        )
    }
}
