/*
 * Loads the service announcement from StayRepository with the caller's caching strategy and
 * returns the repository result unchanged; a success may hold null.
 */
package app.domain.content

import app.announcement.model.Announcement
import cache.CachingStrategy
import app.content.StayRepository
import app.tresult.TResult

class GetServiceAnnouncement(private val contentRepository: StayRepository) {

    suspend operator fun invoke(
        strategy: CachingStrategy
    ): TResult<out Announcement?> = contentRepository.loadByStrategy(strategy)
}
