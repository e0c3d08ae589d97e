package app.ui.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in the [viewModelScope], so it is cancelled when the view model is cleared.
 */
fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(block = block)
