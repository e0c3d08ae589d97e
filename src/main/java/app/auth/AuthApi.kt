package app.auth

import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.userVerification.UserVerificationAuthTokenRequest
import com.salesforce.android.smi.network.internal.dto.response.AuthenticatedTokenResponse
import com.salesforce.android.smi.network.internal.dto.response.UnauthenticatedTokenResponse
import tg1.a_2
import tg1.o_2
import tg1.t_2

/**
 * Defines the Auth API.
 */
interface AuthApi {
    /**
     * Every call sends the same five client identification headers with its request body, so
     * callers supply them each time.
     */
    @o_2("iamessage/v1/authorization/unauthenticated/persistedToken")
    suspend fun postUnauthenticatedToken(
        @a_2 unauthenticatedTokenPost: UnauthenticatedTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("OS") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Renewal returns the same unauthenticated response type as the initial token request.
     */
    @o_2("iamessage/v1/authorization/renewToken")
    suspend fun renewToken(
        @a_2 unauthenticatedRenewPost: UnauthenticatedRenewTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("OS") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): UnauthenticatedTokenResponse

    /**
     * Exchanges a user verification request for an authenticated token, a different response type
     * from the unauthenticated calls.
     */
    @o_2("iamessage/v1/authorization/authenticated/accessToken")
    suspend fun postAuthenticatedToken(
        @a_2 authenticatedTokenPost: UserVerificationAuthTokenRequest,
        @t_2("AppName") appName: String,
        @t_2("DeviceType") deviceType: String,
        @t_2("OS") os: String,
        @t_2("OsVersion") osVersion: String,
        @t_2("ClientVersion") clientVersion: String
    ): AuthenticatedTokenResponse
}
