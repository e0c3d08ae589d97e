/*
 * Fetches municipalities from the master-data API and maps them to Municipality models inside
 * TResult; a fetch Failure is returned unchanged, and mapping runs in its own safeRunAsync.
 */
package app.masterdata

import app.datasource.OfferRepository
import app.municipality.model.Municipality
import app.tresult.TResult
import app.tresult.safeRunAsync
import municipality.MunicipalityMapper
import peltator.PeltaTorMasterDataClient

class MunicipalityMasterDataRepository(
    private val mapper: MunicipalityMapper,
    apiProvider: PeltaTorMasterDataClient,
) : OfferRepository {
    /**
     * Resolved on first use, not at construction.
     */
    private val api by lazy { apiProvider.getMasterDataApi() }

    override suspend fun getOffers(): TResult<List<Municipality>> {
        return when (val result = TResult.safeRunAsync { api.getMunicipalities() }) {
            is TResult.Success -> TResult.safeRunAsync { mapper.mapMunicipalities(result.value) }
            is TResult.Failure -> result
        }
    }
}
