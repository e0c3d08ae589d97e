/*
 * Wraps a Contentful Vault store for the app: it reads localized resources, restores a pre-seeded
 * database, switches database variants and runs content syncs. Reads go through the Vault query
 * builder, filtered by the locale held in `localeRepository` at call time. `sync` and
 * `syncNewLanguageSet` turn Vault's callback-based sync into suspending calls that resume with a
 * `TResult`. Both sync methods and `restorePreSeed` pass the constructor's `spaceVariant`, so one
 * instance always works against a single space variant.
 */
package app.content2

import android.database.sqlite.SQLiteDatabase
import app.locale.LocaleHolder
import app.logger.Logger as Logger2
import app.tresult.TResult
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.contentful.java.cda.CDAClient
import com.contentful.vault.Resource
import com.contentful.vault.SpaceVariant
import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncConfig
import com.contentful.vault.SyncException
import com.contentful.vault.SyncResult
import com.contentful.vault.Vault
import com.contentful.vault.activeDatabaseVariantName
import com.contentful.vault.databaseVariantName
import com.contentful.vault.errors
import com.contentful.vault.restorePreSeed
import com.contentful.vault.setSyncAssets
import com.contentful.vault.spaceVariantName
import com.contentful.vault.switchToRecentlySyncedDatabase
import com.contentful.vault.syncNewLanguages
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaultService(
    private val vault: Vault,
    private val cdaClient: CDAClient,
    private val localeRepository: LocaleHolder,
    private val spaceVariant: SpaceVariant
) {

    suspend fun <T : Resource> fetch(clazz: Class<T>) =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                // A missing match comes back as null from `first`, so it is turned into a
                // `NoSuchElementException` thrown inside `safeRunAsync` instead of being returned
                // as a null value.
                vault.fetch(clazz).first(localeRepository.locale) ?: throw NoSuchElementException()
            }
        }

    suspend fun <T : Resource> fetchAll(clazz: Class<T>) =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                // Only a null result from `all` throws, so an empty list is passed through
                // unchanged.
                vault.fetch(clazz).all(localeRepository.locale) ?: throw NoSuchElementException()
            }
        }

    suspend fun <T : Resource> fetchAllWhere(clazz: Class<T>, selection: String, vararg whereArgs: String) =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                // `whereArgs` are spread in order onto the `?` placeholders of `selection`, for
                // example "name = ?" with "x".
                val upstreamResult = vault.fetch(clazz)
                    .where(selection, *whereArgs)
                    .all(localeRepository.locale)
                // Unlike `fetchAll`, this checks each element, so one null item makes the whole
                // call throw.
                return@safeRunAsync upstreamResult.map { item -> item ?: throw NoSuchElementException() }
            }
        }

    suspend fun <T : Resource> fetchWhere(clazz: Class<T>, selection: String, vararg whereArgs: String) =
        withContext(Dispatchers.IO) {
            TResult.safeRunAsync {
                vault.fetch(clazz)
                    .where(selection, *whereArgs)
                    .first(localeRepository.locale) ?: throw NoSuchElementException()
            }
        }


    /**
     * Runs on the caller's thread, because unlike the fetch methods it does not switch to
     * `Dispatchers.IO`.
     */
    fun getReadableDatabase(): SQLiteDatabase = vault.readableDatabase

    @Suppress("MagicNumber")
    suspend fun restorePreSeed(languages: List<String>) = withContext(Dispatchers.IO) {
        // Uses `runCatching` rather than `safeRunAsync`, and passes the `languages` list on to
        // Vault together with this instance's `spaceVariant`.
        TResult.runCatching { vault.restorePreSeed(languages, spaceVariant) }
    }

    fun switchToRecentDatabase() {
        // Not a suspend function, so the switch runs on whatever thread calls it.
        val variantName = vault.switchToRecentlySyncedDatabase()
        Logger2.log("CONTENTFUL: switched to most recent databaseVariant: $variantName")
    }

    @SuppressWarnings("MagicNumber")
    suspend fun sync() = withContext(Dispatchers.IO) {
        Logger2.log(
            "CONTENTFUL: starting with active databaseVariant: " +
                    "${vault.activeDatabaseVariantName} spaceVariant: ${vault.spaceVariantName}"
        )
        val config = SyncConfig.builder()
            .setClient(cdaClient)
            .setSyncAssets(spaceVariant == SpaceVariant.VARIANT_MODELS)
            .build()

        // Suspends until Vault calls `onResult`, so the result of `sync` is the `TResult` passed
        // to `resume`.
        suspendCoroutine<TResult<Unit>> { continuation ->

            vault.requestSync(config, object : SyncCallback() {
                override fun onResult(result: SyncResult) {
                    if (result.isSuccessful) {

                        Logger2.log(
                            "CONTENTFUL: just synced databaseVariant! " +
                                    "${result.databaseVariantName()} spaceVariant: ${vault.spaceVariantName}"
                        )
                        continuation.resume(TResult.success(Unit))

                    } else {
                        // Each non-null error message gets " \n" added before joining, so two
                        // errors "a" and "b" give "a \n, b \n".
                        val exception = Exception(
                            result.errors().filterNotNull()
                                .joinToString(separator = ", ", transform = SyncErrorFormatter)
                        )
                        val stackTrace = mutableListOf<StackTraceElement>()

                        // The stack frames of all errors are joined in order, so the thrown
                        // exception shows where the sync failed, not where this callback runs.
                        result.errors().forEach { stackTrace.addAll(it.stackTrace.toList()) }

                        exception.stackTrace = stackTrace.toTypedArray()
                        continuation.resume(TResult.failure(exception))
                    }
                }
            })
        }
    }

    suspend fun syncNewLanguageSet(languages: List<String>) = withContext(Dispatchers.IO) {
        Logger2.log("CONTENTFUL: starting language sync ${languages.joinToString(" ")}")
        val config = SyncConfig.builder()
            .setClient(cdaClient)
            .setInvalidate(true)
            .setSyncAssets(spaceVariant == SpaceVariant.VARIANT_MODELS)
            .build()

        suspendCoroutine<TResult<Unit>> { continuation ->
            vault.syncNewLanguages(config, object : SyncCallback() {
                override fun onResult(result: SyncResult) {
                    if (result.isSuccessful) {
                        continuation.resume(TResult.success(Unit))
                    } else {
                        val exception = Exception(
                            result.errors().filterNotNull()
                                .joinToString(separator = ", ", transform = LanguageErrorFormatter)
                        )
                        val stackTrace = mutableListOf<StackTraceElement>()

                        result.errors().forEach { stackTrace.addAll(it.stackTrace.toList()) }

                        exception.stackTrace = stackTrace.toTypedArray()
                        continuation.resume(TResult.failure(exception))
                    }
                    // Runs after `resume` on both paths, so this log line appears whether or not
                    // the sync succeeded.
                    Logger2.log(
                        "CONTENTFUL: done language sync ${languages.joinToString(" ")}" +
                                " success: ${result.isSuccessful}"
                    )
                }
            }, languages, spaceVariant)
        }
    }

    /**
     * Formats each error the same way as `SyncErrorFormatter`, as the message followed by " \n".
     */
    private object LanguageErrorFormatter : (SyncException) -> CharSequence {
        override fun invoke(syncException: SyncException) = "${syncException.message} \n"
    }

    private object SyncErrorFormatter : (SyncException) -> CharSequence {
        override fun invoke(syncException: SyncException) = "${syncException.message} \n"
    }
}
