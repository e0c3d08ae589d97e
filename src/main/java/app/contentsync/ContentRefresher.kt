/*
 * refreshContent suspends on StayRepository.clearSession and does nothing else here.
 */
package app.contentsync

import app.content.StayRepository

class ContentRefresher(private val contentRepository: StayRepository) {
    suspend fun refreshContent() {
        contentRepository.clearSession()
    }
}
