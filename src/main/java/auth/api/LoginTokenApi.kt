/*
 * Declares Retrofit form-encoded POSTs to oauth2/token that each return an AccessTokenEntity, one
 * per grant type.
 */
package auth.api

import com.ralretia.app.base_app.data.authentication.model.AccessTokenEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginTokenApi {
    /**
     * grant_type defaults to "exchange", so callers pass only the client id and the token being
     * exchanged.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getLoginTokens(
        @Field("grant_type") grantType: String = "exchange",
        @Field("client_id") clientId: String,
        @Field("token") token: String
    ): AccessTokenEntity

    /**
     * grant_type defaults to "password"; the user name and password are sent as form fields.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getApiUserTokens(
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String,
        @Field("username") userName: String,
        @Field("password") password: String
    ): AccessTokenEntity
}
