/*
 * Fetches all translation content entities from the vault service and returns its TResult
 * unchanged, success or failure.
 */
package translation

import app.content2.VaultService
import app.tresult.TResult
import com.ralretia.app.content.model.locale.model.TranslationContentEntity

class TranslationRepository(
    private val vaultService: VaultService,
) {
    suspend fun fetchTranslations(): TResult<List<TranslationContentEntity>> =
        vaultService.fetchAll(TranslationContentEntity::class.java)
}
