/*
 * Saves and reads an Auth record through the conversation entry DAO of a CoreDatabase, using the
 * mapper extensions to convert between Auth and its DTO.
 */
package app.conversation.dao

import app.auth.AuthStore
import app.mapper3.toAuth
import app.mapper3.toAuthDto
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.network.data.domain.auth.Auth
import messaging.update.AuthorizationLastEventIdUpdate as AuthorizationUpdate

internal class AuthorizationServiceDao private constructor(private val database: CoreDatabase) : AuthStore {
    companion object {
        fun create(database: CoreDatabase): AuthorizationServiceDao = AuthorizationServiceDao(database)
    }

    override suspend fun saveAuth(auth: Auth): Boolean {
        database.conversationEntryDao().upsert(auth.toAuthDto())
        // The result is the isAuthenticated flag of the given auth, not any outcome of the upsert.
        return auth.isAuthenticated
    }

    override suspend fun loadAuth(id: Boolean): Auth? {
        // A null row from the DAO gives null; otherwise the row is mapped back to an Auth.
        return database.conversationEntryDao().setAuthenticated(id)?.toAuth()
    }

    override suspend fun countEvents(id: Boolean, lastEventId: String): Int {
        // The flag and the last event id are wrapped in one update object, and the Int that
        // applyUpdate reports is passed through unchanged.
        return database
            .conversationEntryDao()
            .applyUpdate(AuthorizationUpdate(id, lastEventId))
    }
}
