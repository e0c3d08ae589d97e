/*
 * Passes one suspending load call to the injected MediaSource and returns its TResult of
 * CitizenPlusConfiguration unchanged.
 */
package app.movie.usecase

import app.membership.CitizenPlusConfiguration
import app.tresult.TResult
import mediasource.MediaSource

class MovieDetailUseCase(private val repository: MediaSource) {
    suspend fun loadMovieDetail(): TResult<CitizenPlusConfiguration> {
        return repository.load()
    }
}
