package form.message

import chat.feed.FeedItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import mivovan.DorveNoStateSource

/**
 * What the form screens share with the feed's view model: the entry of a form, its submission
 * and the pre-chat form's status.
 */
interface SharedFormViewModel {
    val submissionStatus: StateFlow<DorveNoStateSource.SubmissionStatus>

    /** The feed entry with [entryId], or null when the feed holds none. */
    fun findEntry(entryId: String): FeedItem?

    /** Sends the form that [entry] holds; null when it holds none. */
    fun submitForm(entry: FeedItem): Job?

    fun updateRemoteConfiguration(): Job
}
