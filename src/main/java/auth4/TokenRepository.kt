/*
 * Fetches access tokens from two lazily built Retrofit services, reading client credentials from
 * the KeyTable on every call. The two token getters run the request inside TResult.safeRunAsync
 * and, on success, turn access_token into a "Bearer …" string; a Failure is returned as is.
 * getIReckonAccessToken also maps its failure through IReckonHttpErrorMapper before that branch.
 */
package auth4

import app.auth.intercept.IReckonAuthLinkHeaderInterceptor
import app.tresult.TResult
import app.tresult.mapFailure
import app.tresult.runCatching
import app.tresult.safeRunAsync
import auth.api.LoginTokenApi
import auth.api.RefreshTokenApi
import com.ralretia.app.base_app.data.authentication.model.AccessTokenEntity
import com.ralretia.app.base_app.data.ireckon.mapper.IReckonHttpErrorMapper
import factory.KeyTable
import app.retrofit.RetrofitFactory

class TokenRepository(
    retrofitFactory: RetrofitFactory,
    private val dataConfig: KeyTable,
    private val iReckonHttpErrorMapper: IReckonHttpErrorMapper,
    private val iReckonAuthLinkHeaderInterceptor: IReckonAuthLinkHeaderInterceptor
) {
    private val auth0ApiLazy = lazy {
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 4,
            baseUrl = withHttps("https://login.hotel.example"),
        )
            .create(RefreshTokenApi::class.java)
    }
    /**
     * Only this service gets the link-header interceptor. Its instance id 5 differs from the id 4
     * used above.
     */
    private val identityApiLazy = lazy {
        retrofitFactory.getRetrofit(
            retrofitInstanceId = 5,
            baseUrl = "https://identity.example/",
            interceptors = listOf(iReckonAuthLinkHeaderInterceptor),
        )
            .create(LoginTokenApi::class.java)
    }

    private val auth0Api: RefreshTokenApi by auth0ApiLazy
    private val identityApi: LoginTokenApi by identityApiLazy

    private fun withHttps(url: String) =
        if (!url.startsWith("https://")) "https://$url" else url

    companion object;

    suspend fun getApiUserAccessToken(): TResult<String> = when (val result = TResult.safeRunAsync {
        val clientId = dataConfig.tokenKey.toString()
        val clientSecret = dataConfig.pepperKey.toString()
        val apiKey = dataConfig.ivKey.toString()
        identityApi.getApiUserTokens(
            clientId = clientId,
            userName = clientSecret,
            password = apiKey,
        ).access_token
    }) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { "Bearer ${result.value}" }
    }
    /**
     * mapFailure runs before the when, so callers see the mapped error rather than the raw one.
     */
    suspend fun getIReckonAccessToken(auth0AccessToken: String): TResult<String> = when (val result = TResult.safeRunAsync {
        val clientId = dataConfig.tokenKey.toString()
        identityApi.getLoginTokens(
            clientId = clientId,
            token = auth0AccessToken
        ).access_token
    }.mapFailure(iReckonHttpErrorMapper::mapError)) {
        is TResult.Failure -> result
        is TResult.Success -> TResult.runCatching { "Bearer ${result.value}" }
    }
    /**
     * Returns the API's AccessTokenEntity directly, with no "Bearer" prefix and no error mapping.
     */
    suspend fun refreshAuth0Tokens(refreshToken: String): TResult<AccessTokenEntity> = TResult.safeRunAsync {
        val clientId = dataConfig.footerKey.toString()
        val clientSecret = dataConfig.headerKey.toString()
        auth0Api.refreshLoginTokens(
            clientId = clientId,
            realm = clientSecret,
            refreshToken = refreshToken
        )
    }
}
