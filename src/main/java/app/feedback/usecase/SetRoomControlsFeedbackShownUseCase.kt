package app.feedback.usecase

import feedback.FeedbackRepository

/**
 * Records that the room controls feedback was shown for the given reservation, so it is not asked
 * again.
 */
class SetRoomControlsFeedbackShownUseCase(private val repository: FeedbackRepository) {
    suspend fun execute(reservationId: String) = repository.markFeedbackGiven(reservationId)
}
