package app.conversation.options

import chat.feed.TelleTixPagingState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Lets the options route share conversation, feed paging and reply sending with its owner without
 * a concrete view model type.
 */
interface SharedConversationViewModel {
    /**
     * The current conversation.
     */
    val conversation: StateFlow<Result<Conversation?>>

    /**
     * Paging state of the chat feed.
     */
    val pagingItems: StateFlow<TelleTixPagingState>

    /**
     * Sends the selected option as a reply.
     */
    fun sendReply(messageItem: OptionItem)
}
