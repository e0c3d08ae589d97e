package form.message

import androidx.lifecycle.ViewModel
import app.conversation.ext.messageContent
import app.form.message.FormAction
import chat.feed.FeedItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Walks the user through the sections of a form message one at a time. Next follows the section's
 * nextSectionInputId (else the next in order), Back returns along the sections visited, Leave asks
 * before the form is closed, and Submit sends the form and closes it.
 */
class FormViewModel(
    entry: FeedItem,
    private val submit: () -> Unit,
    private val dismiss: () -> Unit,
) : ViewModel() {
    private val form = (entry as? FeedItem.EntryWrapper)?.messageContent() as? FormFormat.InputsFormat
    private val sections: List<InputSection> = form?.sections.orEmpty()

    val title: String = form?.formTitle?.title.orEmpty()

    // The indices of the sections shown so far; the last is the current one.
    private val visited = ArrayDeque(listOf(0))

    private val mutableSection = MutableStateFlow(0 to sections.firstOrNull())
    /** The current section's index and the section, null when the form has none. */
    val section: StateFlow<Pair<Int, InputSection?>> = mutableSection.asStateFlow()

    private val mutableSectionProgress = MutableStateFlow(progressOf(0))
    val sectionProgress: StateFlow<Float> = mutableSectionProgress.asStateFlow()

    private val mutableLeaveShown = MutableStateFlow(false)
    val leaveShown: StateFlow<Boolean> = mutableLeaveShown.asStateFlow()

    fun moveSection(action: FormAction) {
        when (action) {
            FormAction.Leave -> mutableLeaveShown.value = true
            FormAction.CancelLeave -> mutableLeaveShown.value = false
            FormAction.Next -> nextIndex()?.let { index ->
                visited.addLast(index)
                show(index)
            }
            // Back from the first section asks to leave, like the back button.
            FormAction.Back -> if (visited.size > 1) {
                visited.removeLast()
                show(visited.last())
            } else {
                mutableLeaveShown.value = true
            }
            FormAction.Submit -> {
                submit()
                dismiss()
            }
        }
    }

    private fun nextIndex(): Int? {
        val current = visited.last()
        val nextId = (sections.getOrNull(current) as? InputSection.SingleInputSection)?.nextSectionInputId
        val index = if (nextId != null) {
            sections.indexOfFirst { (it as? InputSection.SingleInputSection)?.input?.id == nextId }
        } else {
            current + 1
        }
        return index.takeIf { it in sections.indices }
    }

    private fun show(index: Int) {
        mutableSection.value = index to sections.getOrNull(index)
        mutableSectionProgress.value = progressOf(index)
    }

    private fun progressOf(index: Int): Float =
        if (sections.isEmpty()) 0f else (index + 1).toFloat() / sections.size
}
