/*
 * Hides a MutableSharedFlow behind the read-only sharedFlow that collectors use, while emit
 * publishes; by default the newest event is replayed to late collectors.
 */
package app.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Provides a [SharedFlow] interface for events.
 */
abstract class EventFlow<T>(
    replay: Int = 1,
    bufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST
) {
    private val mutableFlow = MutableSharedFlow<T>(
        replay = replay,
        onBufferOverflow = bufferOverflow
    )

    val sharedFlow: SharedFlow<T> = mutableFlow.asSharedFlow()

    /**
     * tryEmit never suspends.
     */
    fun emit(t: T) = mutableFlow.tryEmit(t)
}
