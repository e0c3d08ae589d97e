package presentation.evletix

import androidx.lifecycle.ViewModel
import app.placeholder.ContentState
import app.ui.extensions.launchInViewModelScope
import evletix.CmPlusFnbVoucherDisplayMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The fnb voucher view model. A [ViewModel] that exposes a [ContentState] stream to the fnb
 * voucher screen. The stream starts with the default display provided by the [mapper]. Once
 * the proper content is mapped by the [mapper], it is emitted to the stream.
 *
 * @property mapper The mapper that contains the logic to produce the content.
 */
class CmPlusFnbVoucherViewModel(
    private val mapper: CmPlusFnbVoucherDisplayMapper
) : ViewModel() {

    /**
     * Seeded with the default display so collectors get a value before mapping finishes.
     */
    private val mutableState = MutableStateFlow<ContentState>(mapper.getDefaultDisplay())

    /**
     * The [ContentState] state stream.
     */
    val state: StateFlow<ContentState> = mutableState

    init {
        // Mapping runs once per view model instance, and its result replaces the default display.
        launchInViewModelScope {
            mutableState.emit(
                mapper.mapData()
            )
        }
    }
}
