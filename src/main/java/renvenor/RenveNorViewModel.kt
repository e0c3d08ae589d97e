package renvenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** [ViewModel] for [RenveNorScreen]. */
class RenveNorViewModel(
    private val startAttachmentId: String?,
    attachments: Flow<List<FileAsset>>,
): ViewModel() {

    /** Flow of all the attachments shown in the viewer. */
    val attachments: StateFlow<List<FileAsset>> =
        attachments.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Index of the attachment with [startAttachmentId] in [attachments], or -1 if there is none. */
    val currentIndex: StateFlow<Int> =
        this.attachments
            .map { list -> list.indexOfFirst { it.id == startAttachmentId } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Left empty so extensions can be declared on RenveNorViewModel.Companion.
     */
    companion object
}
