package ui.valbenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import generic.selection.ValbeNexResult
import livedata.SingleLiveEvent

/**
 * Shared at activity scope: carries the item picked on the generic selection screen back to the
 * screen that opened it. Each pick is delivered once.
 */
class ValbeNexActivityViewModel : ViewModel() {

    private val mutableResult = SingleLiveEvent<ValbeNexResult>()

    val result: LiveData<ValbeNexResult> = mutableResult

    val selectionResult: LiveData<ValbeNexResult> = mutableResult

    fun onSelected(result: ValbeNexResult) = mutableResult.postValue(result)
}
