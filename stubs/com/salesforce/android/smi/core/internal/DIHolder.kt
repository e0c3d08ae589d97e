// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry): builds, once
// per context and configuration, the services and repositories that InternalCoreClient is made of.
package com.salesforce.android.smi.core.internal

import android.content.Context
import app.auth.AuthApi
import app.auth.AuthorizationService
import app.conversation.dao.AuthorizationServiceDao
import app.conversation.dao.ConversationRepositoryDao
import app.conversation.dao.DefaultNotificationTokenDomainDao
import app.network.conversation.ConversationRestService
import app.network7.NetworkStateManager
import app.network7.SingletonHolder
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import config.ConfigService
import conversation.paging.ConversationEntryRepository
import conversation.readack.ReadAcknowledger
import events.CoreEventFlow
import factory.ConversationEntryFactory
import realtime.ServerSentEventsManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import conversation.paging.ConversationRepository as ConversationDataRepository

internal object DIHolder {
    val holder = SingletonHolder<Dependencies, Pair<Context, Configuration>> { (context, configuration) ->
        Dependencies(context.applicationContext, configuration)
    }

    class Dependencies(context: Context, configuration: Configuration) {
        private val database = CoreDatabase.getOrCreate(context)
        private val conversationRepositoryDao = ConversationRepositoryDao.create(configuration, database)

        val networkStateManager: NetworkStateManager = NetworkStateManager.getInstance(context)
        val configService = ConfigService(configuration)
        val authorizationService = AuthorizationService(
            authApi = Retrofit.Builder()
                .baseUrl(configuration.serviceAPI.toString().trimEnd('/') + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthApi::class.java),
            authStore = AuthorizationServiceDao.create(database),
            configuration = configuration,
            appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
        )
        val restService = ConversationRestService(configuration, authorizationService, DefaultNotificationTokenDomainDao.create(context))
        val coreEventFlow = CoreEventFlow()
        val conversationEntryRepository = ConversationEntryRepository(coreEventFlow)
        val serverSentEventsManager = ServerSentEventsManager(configuration, authorizationService, coreEventFlow, conversationEntryRepository)
        val conversationRepository = ConversationDataRepository(restService, conversationRepositoryDao)
        val readAcknowledger = ReadAcknowledger.create(conversationRepositoryDao, restService)
        val conversationEntryFactory = ConversationEntryFactory()
    }
}
