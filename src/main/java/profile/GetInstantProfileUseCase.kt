package profile

import app.feedback.api.FeedbackFormSource
import app.tresult.TResult
import instant.profile.InstantProfile

/**
 * The signed-in guest's profile (person id, name and contact details), as the food and drinks
 * order, its basket and the feedback tracking read it.
 */
class GetInstantProfileUseCase(private val source: FeedbackFormSource) {
    suspend operator fun invoke(): TResult<InstantProfile> = source.loadFeedbackForm()
}
