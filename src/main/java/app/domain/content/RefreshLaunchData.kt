/*
 * Asks the repository to retry the stay load and returns its result unchanged.
 */
package app.domain.content

import app.content.StayRepository
import app.tresult.TResult

class RefreshLaunchData(private val contentRepository: StayRepository) {

    suspend operator fun invoke(): TResult<Unit> = contentRepository.retryStay()
}
