package app.worktimer

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit
import androidx.work.RunnableScheduler

/**
 * Stops the work of a token through [launcher] once a fixed timeout elapses.
 * Each scheduled token is tracked so the timeout can be cancelled.
 */
class WorkTimeoutTracker @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {
    /**
     * Guards runnables; scheduler calls are made outside this lock.
     */
    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    /**
     * Cancels the pending timeout for [token], if any.
     */
    fun cancel(token: StartStopToken) {
        // The lock covers only the map removal. An unknown or already removed token cancels
        // nothing.
        synchronized(lock) {
            runnables.remove(token)
        }?.let { runnableScheduler.cancel(it) }
    }

    /**
     * Schedules [token] to be stopped once the timeout elapses.
     */
    fun schedule(token: StartStopToken) {
        // 3 is the reason code handed to the launcher when stopping
        val runnable = Runnable { launcher.stopWork(token, 3) }
        // Registered before scheduling, so a cancel issued right after schedule can find the
        // runnable.
        synchronized(lock) {
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
