/*
 * Loads the error-code translation entities of one error type through the vault service's filtered
 * fetch and returns its TResult unchanged.
 */
package app.error.translation

import app.content2.VaultService
import app.tresult.TResult
import com.ralretia.app.content.model.error.model.ErrorCodeTranslationEntity

class ErrorCodeRepository(
    private val vaultService: VaultService
) {
    /**
     * The filter string is built by placing type between single quotes after errorType =.
     */
    suspend fun fetchErrorCodeTranslations(type: String): TResult<List<ErrorCodeTranslationEntity>> =
        vaultService.fetchAllWhere(
            ErrorCodeTranslationEntity::class.java,
            "errorType = '$type'"
        )
}
