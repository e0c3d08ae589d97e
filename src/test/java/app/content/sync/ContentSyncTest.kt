/*
 * Runs SyncContentRepository against real content clients and vault databases under BackendRunner,
 * and checks that restore and sync leave both spaces, translations and models, filled. onMain runs
 * a sync on the IO dispatcher while the test thread keeps running the main looper in 50 ms steps,
 * since the sync's result comes back through that looper. The first test repeats a fresh-install
 * launch many times, so both spaces open their shared database together. The second checks text
 * lookup, the fallback for missing keys, switching locale, and that repeated new-language syncs
 * keep the models' links.
 */
package app.content.sync

import app.content2.VaultService
import app.contentful.ContentfulClientProvider
import app.contentful.VaultFactory
import app.language.repository.LanguageDataRepository
import app.language2.LanguageCodeProvider
import app.locale.LocaleHolder
import app.localization3.LocalizationDataRepository
import app.storage2.StorageRepository
import app.tresult.getOrThrow
import backend.BackendRunner
import com.ralretia.app.content.model.inbox.model.InboxContentEntity
import com.ralretia.app.base_app.data.language.mapper.LanguageEntityMapper
import com.ralretia.app.base_app.data.language.mapper.LanguageListMapper
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import translation.TranslationRepository

/** The texts: the launch's sync brings the content service's translations, and a new language's (J23). */
@RunWith(BackendRunner::class)
class ContentSyncTest {

    // The sync's result is handed to the main looper, which the test thread runs.
    private suspend fun <T> onMain(block: suspend () -> T): T = coroutineScope {
        // The block runs off the test thread, which stays free to run the main looper in the loop
        // below.
        val work = async(Dispatchers.IO) { block() }
        // Each pass advances the main looper's clock by 50 ms and runs the tasks that are due, so
        // results posted there get delivered while the work is pending.
        while (!work.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // await returns the block's value or rethrows its exception in the test.
        work.await()
    }

    @Test
    fun `a fresh install's launch restores both spaces at once and each space's sync keeps the other's content`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = ContentfulClientProvider().getClient()
        val languages = LanguageCodeProvider(LanguageDataRepository(LanguageEntityMapper(), LanguageListMapper(), client, StorageRepository(context)))
        // lateinit lets the last pass of the loop hand its objects to the checks after it.
        lateinit var translations: VaultService
        lateinit var models: VaultService
        lateinit var sync: SyncContentRepository
        // Both spaces share one database file; their first opens at once, on many fresh installs.
        repeat(100) {
            // A new translations vault is created and released before its database file is
            // deleted, so each pass starts from an empty file.
            VaultFactory().createTranslationsVault(context, languages).releaseAll()
            context.deleteDatabase("space_ntbldtzod2nsetr1")
            // Each space gets its own new vault and its own LocaleHolder, and both are built just
            // before restorePreSeed runs.
            translations = VaultFactory().createTranslationsSpace(VaultFactory().createTranslationsVault(context, languages), LocaleHolder(), client)
            models = VaultFactory().createModelsSpace(VaultFactory().createModelsVault(context, languages), LocaleHolder(), client)
            sync = SyncContentRepository(models, translations)
            // getOrThrow fails the test at the first pass whose restore fails.
            sync.restorePreSeed().getOrThrow()
        }
        // Translations are synced before vault content, both inside one onMain so the looper is
        // driven throughout.
        onMain { sync.syncTranslationContent().getOrThrow(); sync.syncVaultContent().getOrThrow() }
        val texts = LocalizationDataRepository(TranslationRepository(translations), StorageRepository(context))
        texts.syncSettings().getOrThrow()
        assertEquals("Welcome", texts.getValue("login.title").getOrThrow())
        // More than one inbox entity shows the models' content survived the translations sync.
        assertTrue(models.fetchAll(InboxContentEntity::class.java).getOrThrow().size > 1)
    }

    @Test
    fun `the synced translations give the texts in the chosen language and the key where the content has none, and the content models keep their links`() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val client = ContentfulClientProvider().getClient()
        val languages = LanguageDataRepository(LanguageEntityMapper(), LanguageListMapper(), client, StorageRepository(context))
        // One LocaleHolder is shared by both spaces, so setting its locale further down affects
        // both.
        val locale = LocaleHolder()
        val factory = VaultFactory()
        val service: VaultService = factory.createTranslationsSpace(factory.createTranslationsVault(context, LanguageCodeProvider(languages)), locale, client)
        val models = factory.createModelsSpace(factory.createModelsVault(context, LanguageCodeProvider(languages)), locale, client)
        val sync = SyncContentRepository(models, service)
        val texts = LocalizationDataRepository(TranslationRepository(service), StorageRepository(context))

        // Restore, translation sync and vault sync run in that order in one block.
        onMain { sync.restorePreSeed().getOrThrow(); sync.syncTranslationContent().getOrThrow(); sync.syncVaultContent().getOrThrow() }
        texts.syncSettings().getOrThrow()
        // A key with no content comes back as the key itself rather than as a failure.
        assertEquals(listOf("Welcome", "no.such.key"), listOf("login.title", "no.such.key").map { texts.getValue(it).getOrThrow() })

        val offered = languages.fetchLocales().getOrThrow().map { it.localeCode }
        assertEquals(listOf("en", "nl"), offered)
        // Both spaces sync the new languages at once, in either order: neither clears the other's links.
        repeat(8) {
            // Each of the eight passes re-syncs the offered languages, and after each one every
            // inbox entity must still have its header image.
            onMain { sync.syncNewLanguageSet(offered).getOrThrow() }
            assertTrue(models.fetchAll(InboxContentEntity::class.java).getOrThrow().all { it.headerImage != null })
        }
        // Switching the shared locale and syncing the texts again makes the same key return the
        // other language's text.
        locale.locale = "nl"
        texts.syncSettings().getOrThrow()
        assertEquals("Welkom", texts.getValue("login.title").getOrThrow())
    }
}
