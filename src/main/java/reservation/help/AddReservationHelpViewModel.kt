/*
 * Drives the add-reservation help screen. Its state starts as the mapper's initial value, init
 * tracks the opening and fills in the mapped content, and onEvent turns user actions into state
 * changes, analytics calls or emissions. Screen state lives in a StateFlow. Back presses and chat
 * destinations go out on two SharedFlows that have no replay, so a collector must already be
 * active to receive them.
 */
package reservation.help

import androidx.lifecycle.ViewModel
import velvarel.VelvaRelTracker
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import extensions.launchInViewModelScope
import mapper.AddReservationHelpDisplayMapper
import app.help.HelpAction
import app.help.HelpScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.navigation.NavDirections
import app.reservation.flow2.ReservationChatLauncher

class AddReservationHelpViewModel(
    private val mapper: AddReservationHelpDisplayMapper,
    private val tracker: VelvaRelTracker,
) : ViewModel() {

    /**
     * Seeded at construction so that uiState holds a value before init runs.
     */
    private val mutableState = MutableStateFlow<HelpScreenState>(value = mapper.getInitialState())
    val uiState: StateFlow<HelpScreenState> = mutableState.asStateFlow()

    /**
     * Carries no payload; each emission asks the screen to navigate back.
     */
    private val mutableNavigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents: SharedFlow<Unit> = mutableNavigationEvents.asSharedFlow()

    /**
     * Each emission is a chat destination built by ReservationChatLauncher.
     */
    private val mutableMessages = MutableSharedFlow<NavDirections>()
    val messages: SharedFlow<NavDirections> = mutableMessages.asSharedFlow()

    /**
     * Resets to the initial state before mapping, so a repeated call shows the initial state again
     * until the mapped content replaces it.
     */
    fun init() {
        launchInViewModelScope {
            tracker.trackHelpOpened()
            mutableState.update {
                mapper.getInitialState()
            }
            mutableState.update {
                mapper.map()
            }
        }
    }

    fun onEvent(event: HelpAction) {
        launchInViewModelScope {
            when (event) {
                HelpAction.Back -> {
                    mutableNavigationEvents.emit(Unit)
                }
                // Analytics only runs while the state is Data, but the chat destination is emitted
                // in every state.
                HelpAction.Chat -> {
                    (uiState.value as? HelpScreenState.Data)?.let { content ->
                        val openedTopics = content.topics
                            .mapNotNull { topicDisplay ->
                                topicDisplay.topic.analyticsKey.takeIf { topicDisplay.expanded }
                            }
                        // Passes the keys of expanded topics in list order; with A expanded and B
                        // collapsed, this gives a list holding only A's key.
                        tracker.trackChatStarted(expandedTopicIds = openedTopics)
                    }
                    mutableMessages.emit(
                        value = ReservationChatLauncher.createMessagingSession(
                            messagingSessionType = MessagingSessionType.IMPORT_BOOKING
                        )
                    )
                }
                is HelpAction.ToggleTopic -> {
                    // States other than Data come back unchanged. Topics are matched by equality,
                    // so every entry equal to the event's topic flips.
                    mutableState.update {
                        if (it !is HelpScreenState.Data) return@update it
                        it.copy(
                            topics = it.topics
                                .map { topic ->
                                    if (topic.topic == event.topic) {
                                        // Reads the state before the flip, so a topic that is
                                        // expanded now reports a collapse.
                                        if (topic.expanded) {
                                            tracker.trackTopicCollapsed(event.topic.analyticsKey)
                                        } else {
                                            tracker.trackTopicExpanded(event.topic.analyticsKey)
                                        }
                                        topic.copy(expanded = !topic.expanded)
                                    } else topic
                                },
                        )
                    }
                }
            }
        }
    }
}
