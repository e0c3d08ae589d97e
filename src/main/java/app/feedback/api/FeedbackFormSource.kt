/*
 * Declares a suspending source that loads a feedback form as a result.
 */
package app.feedback.api

import app.tresult.TResult
import instant.profile.InstantProfile

interface FeedbackFormSource {
  suspend fun loadFeedbackForm(): TResult<InstantProfile>
}
