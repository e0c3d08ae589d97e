package app.keycard.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns a function that remembers the latest value passed to it and forwards it to
 * [destinationFunction] once the given wait time has passed, starting at most one
 * pending delivery at a time.
 */
fun <T> CoroutineScope.throttleLatest(
    destinationFunction: (T) -> Unit,
): (Long, T) -> Unit {
    var job: Job? = null
    var latestValue: T? = null
    return { waitMs: Long, value: T ->
        latestValue = value
        // A call made during a pending delay only overwrites latestValue, so the delivery sends
        // the newest value. That call's waitMs is ignored.
        if (job == null || job?.isCompleted == true) {
            job = launch {
                delay(waitMs)
                @Suppress("UNCHECKED_CAST")
                destinationFunction(latestValue as T)
            }
        }
    }
}
