/*
 * Implements SmiClient by delegating to dependencies that the companion's create pulls from
 * DIHolder's holder. The remote configuration and business hours fetches identify the deployment
 * by the configuration's developerName and organizationId. They turn any exception into
 * Result.Error instead of throwing. getConversation builds repositories that share one set of data
 * repositories and one core event flow. start and stop drive the server-sent events manager, and
 * destroy stops it before clearing AuthorizationService's state.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import androidx.annotation.Keep
import app.auth.AuthorizationService
import messaging.ConversationRepository
import messaging.DorveNoProcessor
import messaging.SmiClient
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.data.domain.businessHours.BusinessHoursInfo
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import config.ConfigService
import conversation.ConversationRepositoryImpl
import events.CoreEventFlow
import factory.ConversationEntryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import mapper.toBusinessHoursInfo
import mapper.toRemoteConfiguration
import app.network7.ConnectionStatus
import app.network7.NetworkStateManager
import app.conversation.dao.DefaultNotificationTokenDomainDao
import conversation.readack.ReadAcknowledger
import realtime.ServerSentEventsManager
import conversation.paging.ConversationRepository as ConversationDataRepository
import conversation.paging.ConversationEntryRepository
import app.network.conversation.ConversationRestService
import util.DefaultLogger
import java.util.UUID

/**
 * Internal implementation of [SmiClient].
 */
internal class InternalCoreClient(
    override val configuration: Configuration,
    networkStateManager: NetworkStateManager,
    private val configService: ConfigService,
    private val authorizationService: AuthorizationService,
    private val restService: ConversationRestService,
    private val serverSentEventsManager: ServerSentEventsManager,
    private val conversationRepository: ConversationDataRepository,
    private val conversationEntryRepository: ConversationEntryRepository,
    private val readAcknowledger: ReadAcknowledger,
    private val conversationEntryFactory: ConversationEntryFactory,
    coreEventFlow: CoreEventFlow,
) : SmiClient {
    /**
     * Every repository returned by getConversation gets this same shared flow, so all
     * conversations observe one event stream.
     */
    internal val coreEvents = coreEventFlow.sharedFlow
    private val networkStateFlow = networkStateManager.connectivityStatus
    private val connectionStates = networkStateManager.connectivityStatusFlow

    override suspend fun getRemoteConfiguration(): Result<RemoteConfiguration> {
        return try {
            // The request runs inside the try block, so network failures become Result.Error.
            val remoteConfiguration = configService.configApi.fetchRemoteConfiguration(
                name = configuration.developerName,
                organizationId = configuration.organizationId
            )

            // The mapping also runs inside the try block, so a response that fails to map becomes
            // Result.Error as well.
            Result.Success(remoteConfiguration.toRemoteConfiguration())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override fun registerProvider(provider: DorveNoProcessor) {
        // The provider goes to the same data repository that every getConversation result is built
        // on.
        conversationRepository.setTransactionManager(provider)
    }

    override suspend fun getBusinessHours(): Result<BusinessHoursInfo> {
        return try {
            val businessHoursInfo = configService.configApi.fetchBusinessHours(
                name = configuration.developerName,
                organizationId = configuration.organizationId,
            )

            // As with the remote configuration, a mapping failure here is caught and returned as
            // an error.
            Result.Success(businessHoursInfo.toBusinessHoursInfo())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override fun getConversation(conversationId: UUID): ConversationRepository {
        // Each call makes a new object, so two calls with the same id give distinct repositories
        // over the same shared state.
        return ConversationRepositoryImpl(
            conversationId,
            restService,
            conversationRepository,
            conversationEntryRepository,
            readAcknowledger,
            conversationEntryFactory,
            coreEvents,
        )
    }

    override fun destroy() {
        // Events stop first, then authorization state is cleared; CoreClientManager drops its
        // reference to the client after calling this.
        stop()
        AuthorizationService.clearState()
    }

    /**
     * These are the network manager's connectivity states, not the server-sent events status.
     */
    override val events: Flow<ConnectionStatus> = connectionStates

    override fun start(scope: CoroutineScope) {
        // The events manager runs in the caller's scope; stop is the matching call, and destroy
        // invokes it too.
        serverSentEventsManager.start(scope)
    }

    override fun stop() {
        serverSentEventsManager.stop()
    }

    companion object {

        // Kept so that R8 does not strip the default logger
        @Keep
        private val defaultLogger: DefaultLogger = DefaultLogger

        /**
         * The holder is cleared, then dependencies are fetched for the pair of context and
         * configuration. CoreClientManager calls this only when it holds no client.
         */
        fun create(context: Context, coreConfiguration: Configuration): SmiClient {
            val dependencies = DIHolder.holder.apply {
                // Ensure previous instances from library cleared
                clear()
            }
                .getOrCreate(context to coreConfiguration)

            return InternalCoreClient(
                configuration = coreConfiguration,
                networkStateManager = dependencies.networkStateManager,
                configService = dependencies.configService,
                authorizationService = dependencies.authorizationService,
                restService = dependencies.restService,
                serverSentEventsManager = dependencies.serverSentEventsManager,
                conversationRepository = dependencies.conversationRepository,
                conversationEntryRepository = dependencies.conversationEntryRepository,
                readAcknowledger = dependencies.readAcknowledger,
                conversationEntryFactory = dependencies.conversationEntryFactory,
                coreEventFlow = dependencies.coreEventFlow,
            )
        }

        suspend fun provideDeviceToken(context: Context, token: String): Result<String> {
            // isBlank covers empty and whitespace-only input, so "  " returns an error without
            // touching storage.
            if (token.isBlank()) {
                return Result.Error(Exception("Provided token must not be blank"))
            }
            return try {
                // The token is saved as unregistered, and the token from the saved record is
                // returned; a storage failure becomes Result.Error.
                Result.Success(
                    DefaultNotificationTokenDomainDao.create(context).saveUnregistered(token).token
                )
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
