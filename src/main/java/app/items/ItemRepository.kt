/*
 * Suspending loader of a municipality list, wrapped in a TResult.
 */
package app.items

import app.municipality.model.Municipality
import app.tresult.TResult

interface ItemRepository {
    suspend fun loadItems(): TResult<List<Municipality>>
}
