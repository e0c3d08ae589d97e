/*
 * Fetches every promo banner content entity through the vault service and returns the result as a
 * TResult, printing the stack trace when the fetch fails.
 */
package promobanner

import app.content2.VaultService
import app.tresult.TResult
import app.tresult.onFailure
import com.ralretia.app.content.model.promobanner.model.PromoBannerContentEntity

class PromoBannerRepository(private val vaultService: VaultService) {

    suspend fun getPromoBanners(): TResult<List<PromoBannerContentEntity>> {
        return vaultService.fetchAll(PromoBannerContentEntity::class.java).onFailure {
            it.printStackTrace()
        }
    }
}
