/*
 * Runs two end-to-end chat scenarios under BackendRunner. The first test wires the lower layers by
 * hand: an in-memory database, a Retrofit auth API, an authorization service, a REST service, an
 * event flow, an entry repository and a server-sent event stream. It then follows a message from
 * sending to its echo. The second test goes through the client factory and a conversation and
 * watches the feed through a paging presenter. Both run their collectors and the stream in a
 * coroutine scope on Dispatchers.IO, bound every wait with a 10-second timeout, and stop the
 * stream and cancel the scope in finally, so a failed assertion leaves nothing running.
 */
package messaging

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import app.auth.AuthApi
import app.auth.AuthorizationService
import app.chat.event.ChatEvent
import app.conversation.dao.AuthorizationServiceDao
import app.network.conversation.ConversationRestService
import app.salesforce.SalesforceModule
import auth.AuthCredentialsSource
import backend.BackendRunner
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import config.ConfigService
import conversation.paging.ConversationEntryRepository
import events.CoreEventFlow
import factory.ConversationEntryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import realtime.ServerSentEventsManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import java.io.File
import java.util.UUID

/**
 * The chat's deployment, as the activity graph configures it, against the chat service's stand-in:
 * a conversation opened with the pre-chat form's answers is joined by the front desk, and a sent
 * message comes back through the event stream into the feed's entries. The SDK's store is the
 * chat database in memory (SQLCipher's native library can't load on the JVM).
 */
@RunWith(BackendRunner::class)
class ChatServiceTest {

    /**
     * Both tests share this configuration; its serviceAPI gives the Retrofit base URL, and its
     * developerName and organizationId select the remote configuration.
     */
    private val configuration = SalesforceModule().provideCoreConfiguration(AuthCredentialsSource())

    @Test
    fun aSentMessageComesBackThroughTheEventStream() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase::class.java).build()
        val authApi = Retrofit.Builder().baseUrl(configuration.serviceAPI.toString())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // The authorization service keeps its data through a DAO on the in-memory database, so
        // that data lives only for this test.
        val authorization = AuthorizationService(authApi, AuthorizationServiceDao.create(database), configuration, "Hotel")
        val restService = ConversationRestService(configuration, authorization, null)
        val events = CoreEventFlow()
        val entries = ConversationEntryRepository(events)
        // The stream publishes into both `events` and `entries`, which is how the collector below
        // and the final ordering check see the same entries.
        val stream = ServerSentEventsManager(configuration, authorization, events, entries)
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            // The remote configuration must hold exactly one form, whose fields are exactly
            // ["Topic"].
            val remote = ConfigService(configuration).configApi.fetchRemoteConfiguration(configuration.developerName, configuration.organizationId)
            assertEquals(listOf("Topic"), remote.forms.single().formFields.map { it.name })
            // Authorization must succeed first, because the REST service and the stream are built
            // on the same authorization object.
            assertTrue(authorization.getAuth() is Result.Success)
            // The channel is unlimited, so the collector never suspends on send, and entries that
            // arrive between receive calls wait in arrival order.
            val received = Channel<ChatEvent.ConversationEvent.Entry>(Channel.UNLIMITED)
            // The collector is launched before the stream starts, so that it is meant to be
            // listening when the first entries are emitted.
            scope.launch { events.sharedFlow.filterIsInstance<ChatEvent.ConversationEvent.Entry>().collect { received.send(it) } }
            // The first Connection event tells the test that the stream is open, before any
            // conversation is created.
            val connected = scope.async { events.sharedFlow.first { it is ChatEvent.Connection } }
            stream.start(scope)
            withTimeout(10_000) { connected.await() }

            val id = UUID.randomUUID()
            // The pre-chat value under "_firstName" travels with the new conversation's creation
            // request.
            assertTrue(restService.createConversation(id, mapOf("_firstName" to "Alex")) is Result.Success)
            // The first entry after creation must be a participant change whose single participant
            // has the role "Agent".
            val joined = withTimeout(10_000) { received.receive() }
            val join = joined.conversationEntry.entryPayload as EntryPayload.ParticipantChangedPayload
            assertEquals("Agent", join.entries.single().participant.role)
            // The second entry is the greeting; only its identifier is kept, for the ordering
            // check further down.
            val greeting = withTimeout(10_000) { received.receive() }.conversationEntry

            // The factory builds the local entry whose payload id goes into the request below, so
            // the echo can be matched to it by identifier.
            val sent = ConversationEntryFactory().text(id, "Is the gym open at night?")
            // The body carries the payload id, the message type and a text static-content block;
            // leaving any of these out is what the refusal check below relies on.
            assertTrue(restService.sendMessage(id, JSONObject().put("id", sent.entryPayload.id)
                .put("messageType", "StaticContentMessage")
                .put("staticContent", JSONObject().put("formatType", "Text").put("text", "Is the gym open at night?"))) is Result.Success)
            val echo = withTimeout(10_000) { received.receive() }.conversationEntry
            // The echo keeps the identifier of the entry built locally, and its sender is flagged
            // as local.
            assertEquals(sent.identifier, echo.identifier)
            assertTrue(echo.sender.isLocal)
            val message = (echo.entryPayload as EntryPayload.MessagePayload).content as StaticContentFormat.TextFormat
            assertEquals("Is the gym open at night?", message.text)
            // The repository lists the conversation's entries newest first: the sent message, then
            // the greeting, then the join.
            assertEquals(listOf(sent.identifier, greeting.identifier, joined.conversationEntry.identifier), entries.entries(id).map { it.identifier })
            // A message without content is refused.
            assertTrue(restService.sendMessage(id, JSONObject().put("id", "empty")) is Result.Error)
        } finally {
            // The stream is stopped before the scope is cancelled, so it can close its connection
            // while its jobs still exist.
            stream.stop()
            scope.cancel()
        }
    }

    /**
     * J100 through the app's own client, as SalesForceChatViewModel creates it: the pre-chat form's
     * answer starts the conversation, and the feed's first page shows the team's join and its greeting
     * with quick replies (sent while no stream was open); once the stream is open (the person's typing
     * comes back through it), a sent message comes back into the feed, newest first; a quick reply
     * comes back with its title; a sent PDF comes back as an attachment
     * whose file the service serves.
     */
    @Test
    fun theFeedOfAConversationStartedFromThePreChatFormShowsTheTeamJoiningAndASentMessage() = runBlocking {
        val client = SmiClient.getDefaultFactory().createClient(RuntimeEnvironment.getApplication(), configuration)
        val remote = (client.getRemoteConfiguration() as Result.Success).data
        // The answer is written into the fetched form before the conversation starts, so the start
        // request carries "Late checkout" as the Topic.
        remote.forms.single().formFields.single { it.name == "Topic" }.userInput = "Late checkout"
        val conversation = client.getConversation(UUID.randomUUID())
        assertTrue(conversation.startConversation(remote, true) is Result.Success)

        // Page events are dropped because the test reads only snapshot(); the Unconfined
        // dispatcher applies page updates on the collecting thread without a hop.
        val presenter = object : PagingDataPresenter<ConversationEntry>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConversationEntry>) {}
        }
        val scope = CoroutineScope(Dispatchers.IO)
        // Each new entry starts a new generation of pages, which the feed collects in turn.
        scope.launch { conversation.conversationEntriesPaged().collectLatest { presenter.collectFrom((it as Result.Success).data) } }
        try {
            // Polls every 50 ms until the first page has loaded; if it never does, the timeout
            // fails the test after 10 seconds.
            val entries = withTimeout(10_000) {
                while (presenter.snapshot().items.isEmpty()) delay(50)
                presenter.snapshot().items
            }
            // The first page must hold exactly one participant change, with "Front desk" as its
            // display name.
            val join = entries.map { it.entryPayload }.filterIsInstance<EntryPayload.ParticipantChangedPayload>().single()
            assertEquals("Front desk", join.entries.single().participant.displayName)

            // The client's stream runs in the test scope, so scope.cancel in finally also ends its
            // jobs.
            client.start(scope)
            // The person types first: the typing event comes back through the stream once it is open.
            val typing = scope.async { conversation.getConversationEvents().first { it is ChatEvent.ConversationEvent.TypingIndicator } }
            // A typing event is resent every 300 ms until one comes back, because events sent
            // before the stream is fully open would not be echoed.
            withTimeout(10_000) { while (!typing.isCompleted) { conversation.sendTypingEvent(); delay(300) } }
            assertTrue(conversation.sendText("Can I check out at 2 PM?") is Result.Success)
            val feed = withTimeout(10_000) {
                // Three items means join, greeting and the sent message; the feed is newest first,
                // so first() is the message just sent.
                while (presenter.snapshot().items.size < 3) delay(50)
                presenter.snapshot().items
            }
            val message = (feed.first().entryPayload as EntryPayload.MessagePayload).content as StaticContentFormat.TextFormat
            assertEquals("Can I check out at 2 PM?", message.text)

            // The greeting is the only message whose content is a quick-replies format.
            val greeting = feed.map { it.entryPayload }.filterIsInstance<EntryPayload.MessagePayload>().single { it.content is ChoicesFormat.QuickRepliesFormat }
            val options = (greeting.content as ChoicesFormat.QuickRepliesFormat).items
            assertEquals(3, options.size)
            // The listener is created before the reply is sent; the helper's undispatched start
            // makes sure it is subscribed by the time the send happens.
            val choice = received(scope, conversation) { it is ChoicesResponseFormat.ChoicesResponseSelectionsFormat }
            assertTrue(conversation.sendOptionReply(options.first()) is Result.Success)
            val selected = (withTimeout(10_000) { choice.await() } as ChoicesResponseFormat.ChoicesResponseSelectionsFormat).selectedOptions
            // The first option's value is "Late checkout", the same text as the Topic answer given
            // at the start.
            assertEquals("Late checkout", (selected.single() as OptionItem.SelectionsOptionItem).value)

            val pdf = File(javaClass.getResource("/chat/late-checkout.pdf")!!.toURI())
            val attachment = received(scope, conversation) { it is StaticContentFormat.AttachmentsFormat }
            assertTrue(conversation.sendPdf(pdf) is Result.Success)
            val sent = (withTimeout(10_000) { attachment.await() } as StaticContentFormat.AttachmentsFormat).attachments.single()
            // The served file's text must equal the local PDF's, so the attachment is checked by
            // content and not only by its type.
            assertEquals(pdf.readText(), (sent as FileAsset.PdfAsset).file!!.readText())

        } finally {
            // The client is stopped before the scope is cancelled, as in the first test.
            client.stop()
            scope.cancel()
        }
    }

    /** The content of the next entry of [conversation] whose content is [wanted], listened for from now on. */
    private fun received(scope: CoroutineScope, conversation: ConversationRepository, wanted: (Any?) -> Boolean) =
        scope.async(start = CoroutineStart.UNDISPATCHED) {
            // CoroutineStart.UNDISPATCHED runs this body on the caller's thread up to its first
            // suspension, so the event subscription already exists when the function returns.
            // Entries that are not messages map to null, and first(wanted) skips everything until
            // a match arrives.
            conversation.getConversationEvents().filterIsInstance<ChatEvent.ConversationEvent.Entry>()
                .map { (it.conversationEntry.entryPayload as? EntryPayload.MessagePayload)?.content }.first(wanted)
        }
}
