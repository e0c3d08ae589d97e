/*
 * Declares one Retrofit form-encoded POST to oauth/token that trades a refresh token, together
 * with a realm and client id, for a new AccessTokenEntity; grant_type defaults to "refresh_token".
 */
package auth.api

import com.ralretia.app.base_app.data.authentication.model.AccessTokenEntity

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefreshTokenApi {
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshLoginTokens(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("realm") realm: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): AccessTokenEntity
}
