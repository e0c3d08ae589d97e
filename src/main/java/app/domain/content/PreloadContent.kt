/*
 * Runs the repository's stay sync and returns its result as is.
 */
package app.domain.content

import app.content.StayRepository
import app.tresult.TResult

class PreloadContent(private val contentRepository: StayRepository) {

    suspend operator fun invoke(): TResult<Unit> = contentRepository.syncStay()
}
