/*
 * Restores and syncs content through two VaultService instances, one for models and one for
 * translations. Pre-seed restore and language-set sync start both services concurrently inside a
 * coroutineScope, then merge the results into one TResult via safeRunAsync. The other operations
 * delegate to a single service.
 */
package app.content.sync

import app.config.LanguageConfig
import app.content2.VaultService
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SyncContentRepository(
    private val vaultService: VaultService,
    private val translationVaultService: VaultService,
) {
    suspend fun restorePreSeed(): TResult<Unit> =
        coroutineScope {
            val translations =
                async {
                    translationVaultService.restorePreSeed(
                        LanguageConfig.CONTENTFUL_PRE_SEED_LANGUAGES.toList(),
                    )
                }
            val models =
                async {
                    vaultService.restorePreSeed(LanguageConfig.CONTENTFUL_PRE_SEED_LANGUAGES.toList())
                }
            // Both jobs are already running, but translations is awaited first, so its failure is
            // thrown by getOrThrow before the models result is checked.
            TResult.safeRunAsync {
                translations.await().getOrThrow()
                models.await().getOrThrow()
            }
        }

    /**
     * Only the model vault switches databases; the translation vault is left untouched.
     */
    fun clearCache() {
        vaultService.switchToRecentDatabase()
    }

    suspend fun syncVaultContent(): TResult<Unit> =
        vaultService.sync()

    suspend fun syncNewLanguageSet(languages: List<String>): TResult<Unit> =
        coroutineScope {
            val translations =
                async { translationVaultService.syncNewLanguageSet(languages) }
            val models =
                async { vaultService.syncNewLanguageSet(languages) }
            TResult.safeRunAsync {
                translations.await().getOrThrow()
                models.await().getOrThrow()
            }
        }

    suspend fun syncTranslationContent(): TResult<Unit> =
        translationVaultService.sync()
}
