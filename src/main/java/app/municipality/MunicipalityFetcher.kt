/*
 * Suspends on ItemRepository.loadItems and returns its TResult list of municipalities as the
 * call's result.
 */
package app.municipality

import app.items.ItemRepository
import app.municipality.model.Municipality
import app.tresult.TResult

class MunicipalityFetcher(private val municipalityRepository: ItemRepository) {
    suspend fun getMunicipalities(): TResult<List<Municipality>> =
        municipalityRepository.loadItems()
}
