/*
 * Wraps SmiClient calls as cold flows and exposes network indicator states built from the client's
 * events.
 */
package app.conversation.ext

import chat.feed.NetworkIndicatorManager
import messaging.SmiClient
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun SmiClient.remoteConfiguration(): Flow<Result<RemoteConfiguration>> {

    // Emits Loading before the fetch so collectors can show progress. The fetch runs again on
    // every new collection.
    return flow {
        emit(Result.Loading)
        emit(getRemoteConfiguration())
    }
}

// Treated as within business hours when no business hours info is available.
internal fun SmiClient.isWithinBusinessHours(timezone: Long): Flow<Boolean> {
    return flow {
        emit( getBusinessHours().data?.isWithinBusinessHours(timezone) ?: true)
    }
}

/**
 * Each call creates a new NetworkIndicatorManager in the given scope.
 */
internal fun SmiClient.networkStates(
    scope: CoroutineScope
) = NetworkIndicatorManager(scope, events).states
