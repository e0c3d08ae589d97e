/*
 * Contract for loading offers as a list of Municipality in a TResult.
 */
package app.datasource

import app.municipality.model.Municipality
import app.tresult.TResult

interface OfferRepository {
    suspend fun getOffers(): TResult<List<Municipality>>
}
