/*
 * Declares suspending operations to save and load an Auth and to count events.
 */
package app.auth

import com.salesforce.android.smi.network.data.domain.auth.Auth

interface AuthStore {
    suspend fun saveAuth(auth: Auth): Boolean
    suspend fun loadAuth(skipCache: Boolean): Auth?
    suspend fun countEvents(id: Boolean, lastEventId: String): Int
}
