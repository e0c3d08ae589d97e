/*
 * Declares an upsert DAO for DatabaseAuthorizationToken: setAuthenticated returns the token
 * itself, and applyUpdate takes an AuthorizationLastEventIdUpdate and returns an Int.
 */
package app.database.dao

import messaging.database.DatabaseAuthorizationToken
import messaging.update.AuthorizationLastEventIdUpdate as AuthorizationUpdate

internal abstract class ConversationEntryDao : UpsertBaseDao<DatabaseAuthorizationToken>() {

    /**
     * The current authorization token.
     */
    abstract suspend fun setAuthenticated(isAuthenticated: Boolean): DatabaseAuthorizationToken

    /**
     * Updates an [DatabaseAuthorizationToken].
     */
    abstract suspend fun applyUpdate(update: AuthorizationUpdate): Int
}
