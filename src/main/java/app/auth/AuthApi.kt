/*
 * Declares a Retrofit interface for three POST authorization endpoints. Each is a suspend function
 * that takes a request body plus five client headers: app name, device type, OS, OS version and
 * client version. Two of the endpoints return an unauthenticated token response, and one returns
 * an authenticated token response.
 */
package app.auth

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Header

/**
 * Defines the Auth API.
 */
interface AuthApi {
    /**
     * Requests a persisted unauthenticated token. The header values are passed as arguments, so
     * every caller must supply all five on each call.
     */
    @POST("iamessage/v1/authorization/unauthenticated/persistedToken")
    suspend fun postUnauthenticatedToken(
        @Body unauthenticatedTokenPost: UnauthenticatedTokenRequest,
        @Header("AppName") appName: String,
        @Header("DeviceType") deviceType: String,
        @Header("OS") os: String,
        @Header("OsVersion") osVersion: String,
        @Header("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Renews a token from the renewal request body and returns the same response type as the
     * unauthenticated token request.
     */
    @POST("iamessage/v1/authorization/renewToken")
    suspend fun renewToken(
        @Body unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
        @Header("AppName") appName: String,
        @Header("DeviceType") deviceType: String,
        @Header("OS") os: String,
        @Header("OsVersion") osVersion: String,
        @Header("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Exchanges a user-verification request for a token and returns the separate authenticated
     * response type.
     */
    @POST("iamessage/v1/authorization/authenticated/accessToken")
    suspend fun postAuthenticatedToken(
        @Body authenticatedTokenPost: UserVerificationAuthTokenRequest,
        @Header("AppName") appName: String,
        @Header("DeviceType") deviceType: String,
        @Header("OS") os: String,
        @Header("OsVersion") osVersion: String,
        @Header("ClientVersion") clientVersion: String
    ): AuthenticatedTokenResponse
}
