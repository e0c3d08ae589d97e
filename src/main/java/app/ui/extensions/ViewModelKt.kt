package app.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each call of the returned function launches a new coroutine in viewModelScope.
 */
fun ViewModel.asCallback(unit: suspend () -> Unit): () -> Unit = { this.withScope(unit) }

/**
 * Lets you do a null-safe transformation on live data that you'd like to pass to a view model
 * extension function that takes in the value and provides new live data.
 */
fun <X : Any, Y> ViewModel.transformNonNullLiveData(
    liveData: MutableLiveData<X?>,
    mapFunction: suspend (X) -> Y?
): LiveData<Y?> {
    val result = MediatorLiveData<Y?>()
    val function: (X?) -> Unit = { source: X? ->
        viewModelScope.launch {
            // A null source skips mapFunction and emits null.
            result.value = source?.let { mapFunction(source) }
        }
    }
    // The source is only observed while the result has active observers.
    result.addSource(liveData, function)
    return result
}

/**
 * Launches an asynchronous function with the [viewModelScope].
 */
fun ViewModel.withScope(unit: suspend () -> Unit) {
    viewModelScope.launch { unit() }
}
