package com.salesforce.android.smi.core.internal

import android.content.Context
import messaging.SmiClient
import messaging.SmiClientFactory
import com.salesforce.android.smi.core.Configuration
import app.util.areSameProperties
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Access point for [SmiClient] builds based off [context] and [configuration].
 *
 * This manager allows for a single [SmiClient] instance shared between components with
 * transparent behavior of recreating [SmiClient]s when provided a differing [Configuration].
 */
internal object CoreClientManager: SmiClientFactory {
    /**
     * Volatile so that every thread sees the latest client.
     */
    @Volatile
    private var client: SmiClient? = null
    private val className: String = this@CoreClientManager::class.java.name
    private val logger: Logger = Logger.getLogger(className)
    private val version = "1.5.1"

    /**
     * Synchronized so that concurrent callers cannot each build a separate client.
     */
    @Synchronized
    override fun createClient(
        context: Context,
        configuration: Configuration,
    ): SmiClient {
        val previous = client
        // A configuration mismatch destroys the current client, and the null check below then
        // builds a new one.
        if (previous != null && (previous.configuration.areSameProperties(configuration).not())) {
            logger.log(
                Level.WARNING,
                "Configuration mismatch. Recreating core client with new config. \nold: ${client?.configuration}  \nnew $configuration",
            )
            resetClient(context)
        }

        // A matching client is reused as is, and the context argument is not used.
        val instance = client
            ?: InternalCoreClient.create(
                context,
                configuration,
            )
        client = instance
        return instance
    }

    /**
     * Resets state of core client by destroying and dropping the current instance.
     * [Configuration] mismatches are handled automatically and will provide fresh state.
     */
    @Synchronized
    fun resetClient(context: Context) {
        // destroy stops the event stream and clears authorization state before the reference is
        // dropped.
        client?.destroy()
        client = null
    }
}
