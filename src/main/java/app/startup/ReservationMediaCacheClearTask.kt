/*
 * Clears the reservation cache and then the media content cache, one after the other; an exception
 * from the first clear skips the second.
 */
package app.startup

import app.callbacks.SuspendCallback
import app.media.repository.MediaContentRepository
import app.storage.ReservationCacheClearer

class ReservationMediaCacheClearTask(
    private val reservationCacheRepository: ReservationCacheClearer,
    private val mediaCacheRepository: MediaContentRepository
) : SuspendCallback {
    override suspend fun run() {
        reservationCacheRepository.clearCache()
        mediaCacheRepository.clear()
    }
}
