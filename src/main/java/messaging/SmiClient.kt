package messaging

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.data.domain.businessHours.BusinessHoursInfo
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.core.internal.CoreClientManager
import app.network7.ConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Lifecycle is start in a scope, then stop or destroy. Conversations, events and configuration are
 * reached through the client.
 */
public interface SmiClient {
    public companion object {

        /**
         * Static calls such as authenticate are forwarded to this shared companion.
         */
        private val client = InternalCoreClient.Companion
        /**
         * Fixed at class load, so getDefaultFactory always returns this same instance.
         */
        private val defaultFactory: SmiClientFactory = CoreClientManager

        public fun getDefaultFactory(): SmiClientFactory = defaultFactory

        /**
         * Authenticates the given device token.
         *
         * @param context The Android context.
         * @param token The device token.
         * @return A [Result] indicating success or failure.
         */
        public suspend fun authenticate(context: Context, token: String): Result<String> {
            // Needs no client instance, so it can run before any client is created.
            return client.provideDeviceToken(context, token)
        }
    }

    /**
     * Registers a provider that processes pre-chat fields.
     *
     * @param provider The [DorveNoProcessor] to register.
     */
    public fun registerProvider(provider: DorveNoProcessor)

    /**
     * Fetches the remote configuration.
     *
     * @return A [Result] containing the [RemoteConfiguration].
     */
    public suspend fun getRemoteConfiguration(): Result<RemoteConfiguration>

    public suspend fun getBusinessHours(): Result<BusinessHoursInfo>

    /**
     * Not suspending and not wrapped in Result: a repository is returned for any id.
     */
    public fun getConversation(conversationId: UUID): ConversationRepository

    /**
     * Provides a [Flow] for observing the connection status.
     * @return A [Flow] emitting [ConnectionStatus] events.
     */
    public val events: Flow<ConnectionStatus>

    /**
     * Retrieves the client's configuration.
     *
     * @return The [Configuration] of this client.
     */
    public val configuration: Configuration

    /**
     * Starts the client in the given scope.
     */
    public fun start(scope: CoroutineScope)

    /**
     * Destroys the client.
     */
    public fun destroy()

    /**
     * Stops the client.
     */
    public fun stop()
}
