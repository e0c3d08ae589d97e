/*
 * Starts a Salesforce in-app messaging chat and exposes its UIConfiguration to the UI through a
 * SingleLiveEvent. initVM fetches the profile and reservations in parallel and builds the config
 * from a new conversation id. It then creates the client and conversation repository and registers
 * a pre-chat field processor before posting the config. Two coroutines collect conversation
 * events: one mirrors participant changes into ParticipantManager. The other runs only when no
 * participant is known yet, and holds the initial message back until an agent joins or the bot
 * offers options. The shared job field lets a later initVM call cancel an earlier waiting
 * collector.
 */
package app.salesforce.chat

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.checkin4.Reservation
import app.profile.UserProfile
import app.tresult.getOrNull
import app.translate.Translate
import livedata.SingleLiveEvent
import chat.SalesforceChatTracking
import chatsession.CreateChatSession
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.UIConfiguration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import participant.ParticipantManager
import dorveno.DorveNoFormMapper
import profile2.GetProfile
import app.reservation.usecase2.GetReservations
import app.logger.Logger as AppLogger
import app.chat.event.ChatEvent
import messaging.ConversationRepository
import messaging.DorveNoProcessor
import messaging.SmiClient

class SalesForceChatViewModel(
    private val coreConfig: CoreConfiguration,
    private val context: Context,
    private val getChatConversationId: CreateChatSession,
    private val getProfile: GetProfile,
    private val getReservations: GetReservations,
    private val dorveNoFormMapper: DorveNoFormMapper,
    private val translate: Translate,
    private val salesforceRepository: ParticipantManager,
    private val chatTracker: SalesforceChatTracking,
    application: Application,
) : AndroidViewModel(application) {

    private val uiConfigMutable = SingleLiveEvent<UIConfiguration>()
    val uiConfigLiveData: LiveData<UIConfiguration> = uiConfigMutable

    /**
     * The coroutine waiting to send the held-back initial message, cancelled and replaced each
     * time initVM takes the no-participant path.
     */
    var job: Job? = null

    /**
     * A null initialMessage means nothing is sent for the user; sessionType is only passed on to
     * the pre-chat field mapper.
     */
    fun initVM(initialMessage: String?, sessionType: MessagingSessionType) {
        viewModelScope.launch {
            // Both fetches start with async so they run while the session id is created; getOrNull
            // turns a failed result into null.
            val deferredProfile = async { getProfile().getOrNull() }
            val deferredReservations = async { getReservations.fetchReservations().getOrNull() }

            // The conversation id from execute() is fixed into the config, and the same id is used
            // to open the repository below.
            val uiConfig = UIConfiguration(coreConfig, getChatConversationId.execute())
            val smiClient = SmiClient.getDefaultFactory().createClient(context, uiConfig)
            val conversationRepository: ConversationRepository =
                smiClient.getConversation(uiConfig.getConversationId())

            // The processor is registered only when a profile was loaded. The reservations
            // Deferred is passed unawaited, so they are awaited only when pre-chat fields are
            // actually processed.
            deferredProfile.await()?.let {
                smiClient.registerProvider(
                    DorveNoFieldsCallback(
                        conversationRepository,
                        it,
                        deferredReservations,
                        sessionType
                    )
                )

            }

            // Posted after the provider is registered, so observers receive a config whose client
            // already has the processor.
            uiConfigMutable.postValue(uiConfig)

            AppLogger.log("salesforceChat: chat opened, current paricipants: ${salesforceRepository.participants}")

            // A separate launch, because collect suspends for as long as the event flow stays open
            // and would otherwise block the initial-message logic below.
            viewModelScope.launch {
                // Keeps the participant list in sync with the conversation entries
                conversationRepository.getConversationEvents().filterIsInstance<ChatEvent.ConversationEvent.Entry>()
                    .map { it.conversationEntry.entryPayload }
                    .onEach { payload ->
                        when {
                            // Entries whose participant has a null role are skipped; only Add and
                            // Remove change the manager, and other operations are ignored.
                            payload is EntryPayload.ParticipantChangedPayload -> {
                                payload.entries.forEach { participantEntry ->
                                    participantEntry.participant.role?.let {
                                        AppLogger.log("salesforceChat: ${participantEntry.operation} participant ${participantEntry.participant.role}")
                                        when (participantEntry.operation) {
                                            ParticipantChangedOperation.Add -> {
                                                salesforceRepository.add(it)
                                            }

                                            ParticipantChangedOperation.Remove -> {
                                                salesforceRepository.remove(it)
                                            }

                                            else -> Unit
                                        }
                                    }
                                }

                            }

                            // Any message entry, from any sender, empties the participant list.
                            payload is EntryPayload.MessagePayload -> {
                                salesforceRepository.clear()
                            }
                        }
                    }

                    .collect()
            }


            // This checks the participant list at this moment; the sync collector launched just
            // above may not have handled any event yet.
            initialMessage?.let { text ->
                if (salesforceRepository.participants.isNotEmpty()) {
                    conversationRepository.sendText(text)
                } else {
                    // No participant yet: send the handover message and hold the initial
                    // message back until an agent joins or the bot offers options
                    job?.cancel()
                    // The handover text comes from the translation key and is sent at once, ahead
                    // of the user's own message.
                    val translatedText: String =
                        translate.translate("salesforce.chat.start.handover.message")
                    conversationRepository.sendText(translatedText)
                    // Example: if a Chatbot Add event arrives first, nothing is sent. A later
                    // Agent Add event, or a bot message with displayable options, sends the
                    // initial text once and stops this collector.
                    job = viewModelScope.launch {
                        // Listening for incoming events
                        conversationRepository.getConversationEvents()
                            .filterIsInstance<ChatEvent.ConversationEvent.Entry>()
                            .map { it.conversationEntry.entryPayload }
                            .onEach {  payload ->
                                when {
                                    // Here cancel() acts on the scope of the enclosing launch, so
                                    // the collector ends after a single send. cancellable() makes
                                    // the flow check for that cancellation on each emission.
                                    payload is EntryPayload.MessagePayload && payload.content is ChoicesFormat.DisplayableOptionsFormat -> {
                                        AppLogger.log("salesforceChat: send initial message, bot send DisplayableOptionsFormat")
                                        conversationRepository.sendText(text)
                                        cancel()
                                    }

                                    payload is EntryPayload.ParticipantChangedPayload -> {
                                        val participantsPayload =
                                            payload.entries.map { participantEntry -> participantEntry.participant.role + " " + participantEntry.operation }
                                        AppLogger.log("salesforceChat: participantsPayload checking for agent joined.  $participantsPayload")
                                        // Roles are compared exactly, so only "Agent" or
                                        // "Supervisor" with an Add operation counts as a join. A
                                        // matching entry anywhere in the batch triggers the send.
                                        if (payload.entries.any { it.operation == ParticipantChangedOperation.Add && (it.participant.role == "Agent" || it.participant.role == "Supervisor") }) {
                                            AppLogger.log("salesforceChat: send initial message, agent joined")
                                            conversationRepository.sendText(text)
                                            cancel()
                                        }
                                    }

                                    else -> Unit
                                }

                            }
                            .cancellable()
                            .collect()
                    }
                }
            }
        }
    }

    /**
     * An inner class so it can use the view model's chatTracker and dorveNoFormMapper.
     */
    private inner class DorveNoFieldsCallback(
        private val conversationRepository: ConversationRepository,
        private val profile: UserProfile,
        private val getReservations: Deferred<List<Reservation>?>,
        private val sessionType: MessagingSessionType,
    ) : DorveNoProcessor {
        /**
         * Tracks a chat start on every call, keyed by the conversation id, then fills the fields
         * through the mapper. A missing reservations result is replaced by an empty list.
         */
        override suspend fun processDorveNoFields(input: List<PreChatField>): List<PreChatField> {
            AppLogger.log("hidden chat provider: ${input.joinToString(", ")}")
            chatTracker.trackChatStart(conversationRepository.conversationId.toString())

            return dorveNoFormMapper.map(
                input,
                profile,
                getReservations.await() ?: emptyList(),
                sessionType
            )
        }

    }
}
