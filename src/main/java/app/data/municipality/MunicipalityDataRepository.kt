/*
 * Supplies the municipality list as an item repository. It reads the cache first and falls back to
 * the offers source, and on that path the save into the cache is attached to the offers result.
 */
package app.data.municipality

import app.common.extension.onSuccessConcurrently
import app.datasource.OfferRepository
import app.items.ItemRepository
import app.municipality.model.Municipality
import app.tresult.TResult

class MunicipalityDataRepository(
    private val municipalityMasterDataBaseRepository: OfferRepository,
    private val municipalityCacheRepository: app.repository.MunicipalityRepository
) : ItemRepository {

    override suspend fun loadItems(): TResult<List<Municipality>> = provideMunicipalities()

    // Serves cached municipalities if present, otherwise loads them and stores them in the cache
    private suspend fun provideMunicipalities(): TResult<List<Municipality>> {
        val cachedData = municipalityCacheRepository.getAllMunicipalities()
        // Any non-null cache value, even an empty list, is returned as a success without calling
        // the offers source; only a null cache result leads to loading from it.
        val result = cachedData?.let { TResult.success(it) }
            ?: municipalityMasterDataBaseRepository.getOffers().onSuccessConcurrently {
                municipalityCacheRepository.saveMunicipalities(it)
            }
        return result
    }
}
