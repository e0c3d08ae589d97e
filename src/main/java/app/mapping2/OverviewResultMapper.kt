/*
 * Combines three separately fetched results into one overview. Failures are inspected first, then
 * any result without a value is replaced by an empty list before OverviewMapper builds the
 * overview.
 */
package app.mapping2

import app.common.extension.isNetworkError
import app.hotel4.HotelDetails
import app.tresult.TResult
import app.tresult.exceptionOrNull
import app.tresult.getOrNull
import media2.MediaChannel
import media2.MediaMovie
import media2.MediaOverview

class OverviewResultMapper(
    private val overviewMapper: OverviewMapper
) {

    /**
     * Movies are checked first, then TV, then radio, so only the first network error among them is
     * thrown. If none of the three failures is a network error, the method returns normally.
     */
    private fun throwIfFailed(
        movies: TResult<List<MediaMovie>>,
        tvChannels: TResult<List<MediaChannel>>,
        radioChannels: TResult<List<MediaChannel>>,
    ) {
        // only rethrow network errors when every request failed
        if (movies.isFailure() && tvChannels.isFailure() && radioChannels.isFailure()) {
            movies.exceptionOrNull()?.let {
                if (it.isNetworkError) {
                    throw it
                }
            }
            tvChannels.exceptionOrNull()?.let {
                if (it.isNetworkError) {
                    throw it
                }
            }
            radioChannels.exceptionOrNull()?.let {
                if (it.isNetworkError) {
                    throw it
                }
            }
        }
    }

    suspend fun mapOverview(
        details: HotelDetails,
        movies: TResult<List<MediaMovie>>,
        tvChannels: TResult<List<MediaChannel>>,
        radioChannels: TResult<List<MediaChannel>>,
    ): MediaOverview {

        // bubble any captured errors in the app flow
        throwIfFailed(movies, tvChannels, radioChannels)

        // A result whose getOrNull is null contributes an empty list, so a partial failure still
        // yields an overview with the other sections filled.
        val overview =
            overviewMapper.map(
                details = details,
                movies = movies.getOrNull() ?: emptyList(),
                tvChannels = tvChannels.getOrNull() ?: emptyList(),
                radioChannels = radioChannels.getOrNull() ?: emptyList(),
            )

        return overview
    }
}
