package location.scoring

import app.location2.Location2
import app.tresult.TResult

interface LocationScorer {
    /**
     * Returns each caller key paired with its score, wrapped in a TResult.
     */
    suspend fun <T> scoreLocations(
        locations: List<Pair<T, Location2>>,
    ): TResult<List<Pair<T, Float>>>

    suspend fun getCurrentLocation(): TResult<Location2>

    suspend fun getLocationScore(location: Location2): TResult<Float>
}
