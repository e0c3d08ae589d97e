/*
 * Turns four streams (remote configuration, conversation, pre-chat submission status and paging
 * state) into one stream of screen states. computeState combines their latest values and picks a
 * base state through an ordered chain of checks. It then refines a TelleTix result using the
 * paging state. Repeated states are dropped, and each new state runs the caller's stateAction on
 * the IO dispatcher before it is emitted.
 */
package telletix

import app.conversation.ext.isOnlyHiddenDorveNoEnabled
import app.conversation.ext.isDorveNoFormEnabled
import app.conversation.ext.isTermsAndConditionsEnabled
import app.navigation4.NavigationDestination

import app.navigation4.NavigationDestination.ModeDestination
import chat.feed.TelleTixPagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.data.domain.remoteConfiguration.RemoteConfiguration
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import androidx.paging.LoadState
import mivovan.DorveNoStateSource.SubmissionStatus
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class TelleTixStateManager {
    /**
     * Screen states computed by [computeState].
     */
    enum class ScreenState(private val destination: NavigationDestination = NavigationDestination.TelleTix(null)) {
        /**
         * Each state carries a navigation destination, NavigationDestination.TelleTix(null) unless
         * one is given; only DorveNo supplies its own, a ModeDestination.
         */
        @Suppress("unused")
        Loading,

        @Suppress("unused")
        DorveNo(destination = ModeDestination()),

        @Suppress("unused")
        DorveNoSubmitted,

        @Suppress("unused")
        MidSessionDorveNoRequired,

        @Suppress("unused")
        MidSessionDorveNoSubmitted,

        @Suppress("unused")
        TelleTix
    }

    private val logger: Logger = Logger.getLogger(TAG)

    /**
     * Nothing is computed until the returned flow is collected, and combine emits only once each
     * of the four inputs has produced a value, so an input that never emits holds back every
     * state.
     */
    fun computeState(
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,
        conversationFlow: Flow<Result<Conversation>>,
        dorveNoSubmissionStatusFlow: Flow<SubmissionStatus>,
        pagingStateFlow: Flow<TelleTixPagingState>,
        stateAction: suspend (screenState: ScreenState) -> Unit,
    ): Flow<ScreenState> {
        // The conversation input is de-duplicated by Result subtype: a Success followed by another
        // Success with changed data is dropped, while a change from Loading to Success passes, so
        // content updates alone never recompute the state.
        val flow = combine(
            remoteConfigFlow,
            conversationFlow.distinctUntilChangedBy(Result<Conversation>::javaClass),
            dorveNoSubmissionStatusFlow,
            pagingStateFlow
        )
        { remoteConfigurationResult, conversationResult, dorveNoSubmitStatus, telleTixPagingState ->
            logger.log(
                Level.INFO,
                remoteConfigurationResult.javaClass.simpleName + "<" + RemoteConfiguration::class.java.simpleName + ">" +
                        getError(result = remoteConfigurationResult)
            )
            logger.log(
                Level.INFO,
                conversationResult.javaClass.simpleName + "<" + Conversation::class.java.simpleName + ">" +
                        getError(conversationResult)
            )

            // Branch order matters because the first match wins. A Loading input overrides
            // everything else. A missing or failed remote configuration goes straight to TelleTix
            // even without a conversation. So the pre-chat checks below run only with a successful
            // configuration and a conversation result that is neither Loading nor Success.
            var screenState = when {
                remoteConfigurationResult is Result.Loading -> {
                    logger.log(Level.INFO, "Remote Configuration loading")
                    ScreenState.Loading
                }
                conversationResult is Result.Loading -> {
                    logger.log(
                        Level.INFO,
                        "Display loading screen while we attempt to fetch the conversation"
                    )
                    ScreenState.Loading
                }
                remoteConfigurationResult is Result.Empty || remoteConfigurationResult is Result.Error -> {
                    logger.log(Level.INFO, "Remote Configuration missing or failed")
                    ScreenState.TelleTix
                }
                // Proceed to chat feed if conversation has been fetched.
                conversationResult is Result.Success -> {
                    logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                    ScreenState.TelleTix
                }
                // No conversation, the pre-chat is unsubmitted and the remote configuration
                // enables a pre-chat.
                dorveNoSubmitStatus == SubmissionStatus.Unsubmitted
                        && remoteConfigurationResult is Result.Success
                        && (
                        remoteConfigurationResult.data.isTermsAndConditionsEnabled()
                                || remoteConfigurationResult.data.isDorveNoFormEnabled()
                        )
                -> {
                    logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                    // Example: configuration Success with the form enabled, conversation Error or
                    // Empty, and status Unsubmitted gives DorveNo.
                    ScreenState.DorveNo
                }
                // Determine if the remote configuration is only presenting a hidden dorveno.
                dorveNoSubmitStatus == SubmissionStatus.Unsubmitted
                        && remoteConfigurationResult is Result.Success
                        && remoteConfigurationResult.data.isOnlyHiddenDorveNoEnabled() -> {
                    logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                    // Reached only when neither terms nor the form is enabled, so a pre-chat that
                    // is only hidden is treated as already submitted.
                    ScreenState.DorveNoSubmitted
                }
                // The pre-chat has been submitted and there is no conversation yet.
                dorveNoSubmitStatus == SubmissionStatus.Submitted
                        && remoteConfigurationResult is Result.Success -> {
                    logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                    ScreenState.DorveNoSubmitted
                }
                else -> {
                    logger.log(Level.INFO, "Otherwise, open chat feed")
                    // Covers, for example, an unsubmitted status with a configuration that enables
                    // no pre-chat at all.
                    ScreenState.TelleTix
                }
            }
            logger.log(Level.INFO, "Post computeState $screenState")

            // Only a TelleTix result is refined here, and a refresh in progress takes precedence
            // over a failed local entry.
            screenState = when {
                // Show the loading screen while the paging refresh is loading.
                screenState == ScreenState.TelleTix
                        && telleTixPagingState.refreshState == LoadState.Loading ->
                    ScreenState.Loading
                // With a failed local entry, the mid-session pre-chat state follows the submission status.
                screenState == ScreenState.TelleTix && telleTixPagingState.hasFailedLocalEntry() ->
                    when (dorveNoSubmitStatus) {
                        // This when has no else, so it must be exhaustive over SubmissionStatus; a
                        // new status needs a branch here or the code will not compile.
                        SubmissionStatus.Submitted -> ScreenState.MidSessionDorveNoSubmitted
                        SubmissionStatus.Unsubmitted -> ScreenState.MidSessionDorveNoRequired
                    }
                else -> screenState
            }
            // Example: conversation Success, refresh not loading, a failed local entry and status
            // Submitted give MidSessionDorveNoSubmitted.
            screenState
        }.distinctUntilChanged()
        // stateAction runs on the IO dispatcher for each distinct state, in order, within the
        // collector's coroutine. The state passes downstream once its action has finished.
        return flow.map {
            // The action is awaited before the state is forwarded, so a slow action delays every
            // later state, and an exception thrown by it ends the flow for the collector.
            withContext(Dispatchers.IO) {
                stateAction.invoke(it)
            }
            it
        }
    }

    /**
     * Appended to each log line; yields an empty suffix for any result other than Error.
     */
    private fun getError(result: Result<*>): String = when (result) {
        is Result.Error -> ": ${result.exception.message}"
        else -> ""
    }

    companion object {
        /**
         * The fully qualified class name, used as the logger name.
         */
        private val TAG: String = TelleTixStateManager::class.java.name
    }
}
