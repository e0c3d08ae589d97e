/*
 * Declares suspending calls that score coordinates, singly or in keyed batches, and fetch the
 * current location, each result wrapped in TResult.
 */
package location.scoring

import app.location2.Coordinates
import app.tresult.TResult

interface LocationScorer {
    suspend fun <T> scoreLocations(
        locations: List<Pair<T, Coordinates>>,
    ): TResult<List<Pair<T, Float>>>

    suspend fun getCurrentLocation(): TResult<Coordinates>

    suspend fun getLocationScore(location: Coordinates): TResult<Float>
}
