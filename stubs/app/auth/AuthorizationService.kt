// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): the
// authorization service of its core client, which hands out the access token that
// AuthorizationInterceptor puts on each request. Only the members that the in-tree code calls.
package app.auth

import android.os.Build
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedRenewTokenRequest
import com.salesforce.android.smi.network.internal.dto.request.unauthenticated.UnauthenticatedTokenRequest

class AuthorizationService(
    private val authApi: AuthApi,
    private val authStore: AuthStore,
    private val configuration: Configuration,
    private val appName: String,
) {
    /**
     * The current token: the one held in memory, else the stored one, else a new one from the
     * server. An expired token, or forceRefresh, renews it with its refresh token (or fetches a new
     * one when there is none). A fetched token is stored before it is returned.
     */
    suspend fun getAuth(forceRefresh: Boolean = false): Result<Auth> = try {
        val known = current ?: authStore.loadAuth(configuration.isUserVerificationRequired())
        val auth = when {
            known != null && !forceRefresh && !known.isExpired() -> known
            known != null && known.refreshToken.isNotEmpty() -> renew(known)
            else -> fetchNew()
        }
        if (auth !== known) authStore.saveAuth(auth)
        current = auth
        Result.Success(auth)
    } catch (e: Exception) {
        Result.Error(e)
    }

    private suspend fun fetchNew(): Auth {
        val response = authApi.postUnauthenticatedToken(
            UnauthenticatedTokenRequest(configuration.getOrganizationId(), configuration.getDeveloperName()),
            appName, DEVICE_TYPE, OS, Build.VERSION.RELEASE ?: "", CLIENT_VERSION,
        )
        return Auth.parseJwt(response.accessToken, response.refreshToken, response.lastEventId, isAuthenticated = false)
    }

    private suspend fun renew(auth: Auth): Auth {
        val response = authApi.renewToken(
            UnauthenticatedRenewTokenRequest(
                configuration.getOrganizationId(), configuration.getDeveloperName(), auth.refreshToken,
            ),
            appName, DEVICE_TYPE, OS, Build.VERSION.RELEASE ?: "", CLIENT_VERSION,
        )
        return Auth.parseJwt(response.accessToken, response.refreshToken, response.lastEventId, auth.isAuthenticated)
    }

    companion object {
        private const val DEVICE_TYPE = "Mobile"
        private const val OS = "Android"
        private const val CLIENT_VERSION = "1.5.1"

        /** The token in use, shared by every service of the process until clearState. */
        @Volatile
        private var current: Auth? = null

        /** Drops the token in use, so that the next getAuth reads the store or fetches anew. */
        fun clearState() {
            current = null
        }
    }
}
