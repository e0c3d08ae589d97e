/*
 * Lets callers register Consumer callbacks instead of collecting flows from a wrapped
 * WindowInfoTracker. addListener starts one coroutine per consumer on a dispatcher built from the
 * given executor, and that coroutine forwards each layout update. removeListener cancels and
 * forgets that coroutine. A lock guards the shared consumer-to-job map.
 */
package window.tracker.adapter

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Java-friendly adapter for [WindowInfoTracker] that delivers layout updates
 * to [Consumer] callbacks on a given [Executor].
 */
public class WindowInfoTrackerCallbackAdapter(
    private val tracker: WindowInfoTracker
) : WindowInfoTracker {

    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Keyed by the consumer's equals, so adding the same consumer again is ignored, even with
     * another activity or executor.
     */
    private val jobs: MutableMap<Consumer<*>, Job> = mutableMapOf()

    private fun <T> startCollecting(
        executor: Executor,
        consumer: Consumer<T>,
        flow: Flow<T>
    ) {
        lock.withLock {
            // Only one collecting job per consumer
            if (jobs[consumer] == null) {
                // Collection runs on the executor's threads, so accept is called there.
                val scope = CoroutineScope(executor.asCoroutineDispatcher())
                jobs[consumer] = scope.launch {
                    flow.collect { consumer.accept(it) }
                }
            }
        }
    }

    private fun stopCollecting(
        consumer: Consumer<*>
    ) {
        lock.withLock {
            // Removing an unknown consumer does nothing, and after removal the same consumer can
            // be added again.
            jobs[consumer]?.cancel()
            jobs.remove(consumer)
        }
    }

    /**
     * Passes straight through to the wrapped tracker.
     */
    public override fun windowLayoutInfo(
        activity: Activity
    ): Flow<WindowLayoutInfo> {
        return tracker.windowLayoutInfo(activity)
    }

    public fun addListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        startCollecting(executor, consumer, tracker.windowLayoutInfo(activity))
    }

    public fun removeListener(
        consumer: Consumer<WindowLayoutInfo>
    ) {
        stopCollecting(consumer)
    }
}
