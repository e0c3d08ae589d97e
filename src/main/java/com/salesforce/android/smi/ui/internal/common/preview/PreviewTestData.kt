/*
 * Builds sample chat data for UI previews: entries, participants, a conversation, a paged feed, a
 * form message, routing payloads and pre-chat fields. createEntry is the one factory behind
 * entries, textEntry and formEntry, so their sender is always a participant named "John Doe" and
 * their IDs are fresh random UUIDs. The object's properties are built once, on first access to the
 * object, so random values such as entries stay fixed for the rest of the process.
 * entriesPagingDataFlow wraps entries in a single-emission paging flow and flags items as pending
 * as it passes through.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import android.os.Parcel
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import chat.feed.FeedItem
import chat.feed.FeedItem.EntryWrapper.MessageEntry
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.salesforce.android.smi.core.internal.util.TermsAndConditionsUtil
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * Class for all the preview needs.
 */
internal object PreviewTestData {

    /**
     * The default for abstractMessage reads the text parameter, so passing only text changes the
     * shown content, while passing abstractMessage leaves text unused. Each call draws new random
     * UUIDs for the entry and its payload IDs, so no two calls share an ID. The timestamp default
     * is read at call time.
     */
    fun createEntry(
        text: String = "Hello world! Hello New Line!",
        timestamp: Long = Date().time,
        isLocal: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            UUID.randomUUID().toString(),
            content = StaticContentFormat.TextFormat(text),
        ),
    ) = CoreConversationEntry(
        "John Doe",
        UUID.randomUUID(),
        CoreParticipant(
            subject = "sub",
            isLocal = isLocal,
            app = "Agent",
            displayName = "John Doe",
        ),
        EntryPayload.MessagePayload(UUID.randomUUID().toString(), abstractMessage),
        ConversationEntryType.Message,
        UUID.randomUUID().toString(),
        clientTimestamp = timestamp,
        status = status,
    )

    /**
     * All six participants share the subject "sub1"; only the last, the end user, has isLocal set
     * to true.
     */
    val participants = listOf(
        CoreParticipant("sub1", false, app = "Agent", displayName = "Bob One"),
        CoreParticipant("sub1", false, app = "Chatbot", displayName = "Chatbot Two"),
        CoreParticipant("sub1", false, app = "Agent", displayName = "Alice Three"),
        CoreParticipant("sub1", false, app = "Agent", displayName = "Jane Four"),
        CoreParticipant("sub1", false, app = "Agent", displayName = "Joe Five"),
        CoreParticipant("sub1", true, app = "EndUser", displayName = "John Doe"),
    )

    /**
     * The identifier is random but fixed once the object is built.
     */
    val conversation = CoreConversation(
        identifier = UUID.randomUUID(),
        developerName = "devName",
        participants = participants
    )

    /**
     * Timestamps grow with the index, for example T, T+1 ... T+19 ms, though Date().time is read
     * again for each element, so real gaps can be wider. isLocal is random, so the sender side of
     * each entry changes from run to run.
     */
    val entries = List(20) {
        createEntry(timestamp = Date().time + it, isLocal = Random.nextBoolean())
    }

    /**
     * flowOf emits once, so map turns that single PagingData into the separator-processed version.
     */
    val entriesPagingDataFlow: Flow<PagingData<FeedItem>> = flowOf(
        PagingData.from(entries.map { MessageEntry(it) })
    ).map { pagingData ->
        pagingData.insertSeparators<MessageEntry, FeedItem> { before, after ->
            after?.setPending(after.contentType != before?.contentType)
            // Returning null adds no separator; the callback is used only to call setPending on
            // the later item. It gets true when the item's contentType differs from the one before
            // it. For the first item, before is null, so the test is whether its contentType
            // differs from null.
            null
        }
    }

    /**
     * All defaults: the default greeting text, a non-local sender and status Sent.
     */
    val textEntry: ConversationEntry = createEntry()

    /**
     * Passing abstractMessage replaces the default text message, so this entry carries a form
     * payload instead.
     */
    val formEntry: ConversationEntry = createEntry(
        abstractMessage = Message.FormMessage(
            id = UUID.randomUUID().toString(),
            content = FormFormat.InputsFormat(
                formTitle = TitleItem.DefaultTitleItem(title = "Test Title"),
                message = TitleItem.DefaultTitleItem(title = "Test Message"),
                sections = List(3) {
                    // Builds three single-input sections whose input ids come from the index ("0",
                    // "1", "2"), each a multiline text input.
                    InputSection.SingleInputSection(
                        input = Input.TextInput(
                            id = "$it",
                            label = TitleItem.DefaultTitleItem(title = "title"),
                            textInputType = Input.TextInput.TextInputType.Multiline,
                        )
                    )
                },
                actions = emptyList(),
            ),
        )
    )

    /**
     * Initial routing with no failure, an empty failure reason and a requested wait estimate of
     * 999 seconds.
     */
    val initialRoutingPayload = EntryPayload.RoutingResultPayload(
        id = "id",
        recordId = "recordId",
        failureType = RoutingFailureType.None,
        routingType = RoutingType.Initial,
        failureReason = "",
        estimatedWaitTime = EstimatedWaitTime(isEWTRequested = true, estimatedWaitTimeInSeconds = 999)
    )

    /**
     * Same values as initialRoutingPayload except that routingType is Transfer.
     */
    val transferRoutingPayload = EntryPayload.RoutingResultPayload(
        id = "id",
        recordId = "recordId",
        failureType = RoutingFailureType.None,
        routingType = RoutingType.Transfer,
        failureReason = "",
        estimatedWaitTime = EstimatedWaitTime(isEWTRequested = true, estimatedWaitTimeInSeconds = 999)
    )

    /**
     * Each of the first three pieces ends in a space and then "\n", so the text shows explicit
     * line breaks where it is rendered.
     */
    val loremIpsum =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim \n" +
            "ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in \n" +
            "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, \n" +
            "sunt in culpa qui officia deserunt mollit anim id est laborum."

    /**
     * value is set in also, after construction, so the input starts with an empty string;
     * maximumCharacterCount limits it to 10.
     */
    private val emailInput = Input.TextInput(
        id = "id1",
        label = TitleItem.DefaultTitleItem(title = "fake title"),
        required = false,
        placeholder = "fake placeholder",
        prefixText = "fake prefix",
        maximumCharacterCount = 10,
        textContentType = Input.TextInput.TextContentType.EmailAddress,
    ).also { it.value = "" }

    /**
     * validate returns RequiredField only when required is true and userInput is empty. Because
     * userInput starts as "None", the field starts valid.
     */
    private val choiceListField =  object : ChoiceListField {
        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) PreChatErrorType.RequiredField
            else PreChatErrorType.None
        }

        override val choiceListId: String = "Example Choice"

        // Property initializers run in declaration order, so choiceListId, declared above, is
        // already set here. Declared below, it would be read before it had a value. Of the three
        // values, only the first passes true as its fourth argument.
        override var choiceList: ChoiceList? = ChoiceList(
            choiceListId,
            listOf(
                ChoiceListValue(0, "value1","value1", true, "Choice 1"),
                ChoiceListValue(1, "value2","value2", false, "Choice 2"),
                ChoiceListValue(2, "value3","value3", false, "Choice 3")
            )
        )

        override val name = "Example Choice"

        override val order = 1

        override val labels = PreChatLabels(display = "Example Choice")

        override val type = PreChatFieldType.ChoiceList

        override val required = true

        override val maxLength = 25

        override var userInput = "None"

        override var errorType = PreChatErrorType.None

        override var isEditable = true

        override var isHidden = false

        // isValid reruns validate on every read, so it follows later changes to userInput.
        override val isValid: Boolean get() = validate() == PreChatErrorType.None
        override fun describeContents(): Int {
            TODO("Not yet implemented")
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TODO("Not yet implemented")
        }
    }

    /**
     * userInput starts empty and required is true, so validate returns RequiredField and isValid
     * is false until some input is set.
     */
    private val nameField = object : PreChatField {
        override fun validate(): PreChatErrorType {
            return if (required && userInput.isEmpty()) PreChatErrorType.RequiredField
            else PreChatErrorType.None
        }

        override val name = "Name"
        override val order = 1
        override val labels = PreChatLabels(display = "Display")
        override val type = PreChatFieldType.Text
        override val required = true
        override val maxLength = 25
        override var userInput = ""
        override var errorType = PreChatErrorType.None
        override var isEditable = true
        override var isHidden = false
        override val isValid: Boolean get() = validate() == PreChatErrorType.None
        override fun describeContents(): Int {
            TODO("Not yet implemented")
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TODO("Not yet implemented")
        }
    }

    /**
     * spannableString is assigned after construction from the label, which holds two
     * bracket-and-parenthesis link segments, using TermsAndConditionsUtil.a.
     */
    private val termsAndConditions = TermsAndConditions(
        label = "You agree to the [Privacy Policy](https://www.salesforce.com) and [Terms of Use](https://www.google.com)",
    ).also {
        it.spannableString = TermsAndConditionsUtil.a(it.label)
    }
}
