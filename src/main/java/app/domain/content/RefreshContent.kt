/*
 * Asks the repository to refresh stay content and returns its result unchanged.
 */
package app.domain.content

import app.content.StayRepository
import app.tresult.TResult

class RefreshContent(private val contentRepository: StayRepository) {

    suspend operator fun invoke(): TResult<Unit> = contentRepository.refreshStay()
}
