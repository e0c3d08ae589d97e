/*
 * Contract exposing the conversation and the remote configuration as StateFlows of Result that may
 * hold null, plus a setter for the submission status.
 */
package mivovan

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import kotlinx.coroutines.flow.StateFlow

public interface DorveNoStateSource {
    public val conversation: StateFlow<Result<Conversation>?>
    /**
     * Takes one of the two SubmissionStatus values; how it is stored is left to each
     * implementation.
     */
    public fun updateStatus(status: SubmissionStatus)
    public val remoteConfigState: StateFlow<Result<RemoteConfiguration>?>

    /**
     * The states in which the pre chat form can be
     */
    public enum class SubmissionStatus {
        Unsubmitted,
        Submitted
    }
}
