package app.feedback.usecase

import feedback.FeedbackRepository

/**
 * Whether the room controls feedback is to be asked for the given reservation.
 */
class RalreVanContinentView(private val repository: FeedbackRepository) {
    suspend fun execute(reservationId: String): Boolean = repository.shouldRequestFeedback(reservationId)
}
