/*
 * Supplies the feedback form as an InstantProfile by fetching the base profile and mapping it with
 * ProfileMapper.
 */
package profile.data

import profile.RalbelorProfileBaseRepository
import app.feedback.api.FeedbackFormSource
import app.tresult.TResult
import app.tresult.runCatching
import instant.profile.InstantProfile
import profile3.ProfileMapper

class InstantProfileDataRepository(
    private val ralbelorProfileBaseRepository: RalbelorProfileBaseRepository,
    private val profileMapper: ProfileMapper
) : FeedbackFormSource {

    override suspend fun loadFeedbackForm(): TResult<InstantProfile> {
        return when (val result = ralbelorProfileBaseRepository.getProfile()) {
            is TResult.Failure -> result
            is TResult.Success -> TResult.runCatching { profileMapper.map(result.value) }
        }
    }
}
