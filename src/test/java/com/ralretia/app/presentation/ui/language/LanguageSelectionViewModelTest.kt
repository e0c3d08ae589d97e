/*
 * Drives language selection with recording fakes. A locale repository knows the synced codes and
 * logs each syncing flag. The content repository logs the language set it is given and returns a
 * fixed result. A locale setter records the applied code, and the reporter records each selected
 * language. The same Locales object feeds the language list, the code provider and SetSyncing, so
 * all three see the same synced codes. Each test calls selectLocale and then saveLocale, drains
 * the main looper, and checks what was synced and applied.
 */
package com.ralretia.app.presentation.ui.language

import android.os.Looper
import app.content.StayRepository
import app.domain.content.SetContentLanguages
import app.error.mapping.ErrorMapper
import app.language.mapper.LanguageDisplayMapper
import app.language2.GetUserLocale
import app.language2.LanguageCodeProvider
import app.language2.LanguageListProvider
import app.language2.SetSyncing
import app.language3.LanguageReporter
import app.settings.LocaleSetter
import app.translate.LocaleUseCase
import app.translate.translateOf
import app.tresult.TResult
import locale.repo.LocaleRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing the app language (J23): a language is applied once its content is there. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionViewModelTest {

    /**
     * isSyncing reports the last flag set, and is false before any; getLocaleCodes returns the
     * codes that already have content.
     */
    private class Locales(val synced: List<String>) : LocaleRepository {
        val syncing = mutableListOf<Boolean>()
        override fun isSyncing() = syncing.lastOrNull() == true
        override fun refresh() {}
        override suspend fun fetchLocales() = error("not used")
        override fun setSyncing(isSyncing: Boolean) { syncing += isSyncing }
        override fun getLocaleCodes() = synced
        override fun setLocale(localeCode: String) = error("not used")
        override suspend fun isLocaleAvailable(currentLocale: String) = error("not used")
    }

    /**
     * Records the list passed to updateLanguages, so null means no sync was started; every call
     * returns the fixed result.
     */
    private class Content(val result: TResult<Unit>) : StayRepository {
        var languages: List<String>? = null
        override suspend fun updateLanguages(languageSet: List<String>) = result.also { languages = languageSet }
        override fun getStayInfo() = error("not used")
        override suspend fun loadByStrategy(strategy: cache.CachingStrategy) = error("not used")
        override suspend fun syncStay() = error("not used")
        override suspend fun refreshStay() = error("not used")
        override suspend fun retryStay() = error("not used")
        override fun clearSession() = error("not used")
    }

    /**
     * Stays null until a locale is applied.
     */
    private class AppLocale : LocaleSetter {
        var applied: String? = null
        override fun setLocale(locale: String) { applied = locale }
    }

    /**
     * Only selections are recorded; reportLanguage is ignored.
     */
    private val reported = mutableListOf<String>()
    private val reporter = object : LanguageReporter {
        override fun reportLanguage(locale: String) {}
        override fun reportLanguageSelected(locale: String) { reported += locale }
    }

    /** Resolving the stored locale belongs to opening the screen, which these cases skip. */
    private fun userLocale(): GetUserLocale {
        // allocateInstance creates a GetUserLocale without running its constructor, so every field
        // it holds stays at its default value.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, GetUserLocale::class.java) as GetUserLocale
    }

    private fun viewModel(locales: Locales, content: Content, appLocale: AppLocale) = LanguageSelectionViewModel(
        userLocale(),
        LanguageListProvider(locales),
        LocaleUseCase(appLocale),
        LanguageDisplayMapper(translateOf()),
        LanguageCodeProvider(locales),
        SetContentLanguages(content),
        ErrorMapper(),
        SetSyncing(locales),
        reporter,
    )

    /**
     * Runs the coroutines that saveLocale posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a language without content is synced with the others before the app switches to it`() {
        // Worked case: "fr" is not among ["en", "nl"], so the sync is asked for ["en", "nl",
        // "fr"].
        val locales = Locales(listOf("en", "nl"))
        val content = Content(TResult.success(Unit))
        val appLocale = AppLocale()
        val viewModel = viewModel(locales, content, appLocale)

        viewModel.selectLocale("fr")
        viewModel.saveLocale()
        idle()

        assertEquals(listOf("en", "nl", "fr"), content.languages)
        assertEquals("fr", appLocale.applied)
        // The syncing flag is set to true before the content update and back to false after it.
        assertEquals(listOf(true, false), locales.syncing)
        assertEquals(Unit, viewModel.saveCompleted.value)
        assertEquals(false, viewModel.loading.value)
        assertEquals(listOf("fr"), reported)
    }

    @Test
    fun `a language with content is applied without a sync`() {
        val content = Content(TResult.success(Unit))
        val appLocale = AppLocale()
        val viewModel = viewModel(Locales(listOf("en", "nl")), content, appLocale)

        viewModel.selectLocale("nl")
        viewModel.saveLocale()
        idle()

        // "nl" already has content, so updateLanguages is never called.
        assertNull(content.languages)
        assertEquals("nl", appLocale.applied)
        assertEquals(Unit, viewModel.saveCompleted.value)
    }

    @Test
    fun `a failed sync keeps the language and shows an error`() {
        val appLocale = AppLocale()
        // Only "en" is synced, so "de" needs a sync, and that sync fails with "offline".
        val viewModel = viewModel(Locales(listOf("en")), Content(TResult.failure(IllegalStateException("offline"))), appLocale)

        viewModel.selectLocale("de")
        viewModel.saveLocale()
        idle()

        // After the failed sync the app locale is left alone, no completion is posted, and loading
        // is reset.
        assertNull(appLocale.applied)
        assertNull(viewModel.saveCompleted.value)
        assertNotNull(viewModel.error.value)
        assertEquals(false, viewModel.loading.value)
    }
}
