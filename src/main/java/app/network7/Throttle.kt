/*
 * Throttles calls to a suspend destination function in one of three ways, chosen by the factory
 * that builds it. The caller's call goes through execute, which waits for the result, or through
 * launch, which does not. Either way, the guard runs first: it records the parameter and refuses
 * the call while the stored job is still running. The job then runs throttleExecute, which waits
 * before and/or after calling the destination. Two pieces of state are shared by all calls: the
 * job and the latest recorded parameter. Cancelling clears the job, so the next call starts fresh.
 */
package app.network7

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Each subclass only sets which delays run and whether the latest parameter is kept; the
 * throttling logic lives here.
 */
internal sealed class Throttle<T, R> {

    companion object {
        /****************************************************************************
         * trailing throttle
         *   - passes through calls with trailing limit
         *   - each call is ignored until the throttle interval has ended
         ****************************************************************************/
        fun <T, R> trailing(
                interval: Long,
                destinationFunction: suspend (T) -> Result<out R>): Throttle<T, R> {
            return TrailingThrottle(interval, destinationFunction)
        }

        /****************************************************************************
         * delayed throttle
         *     - each call is queued for execution
         *     - only last queued call results in a destination execution
         ****************************************************************************/
        fun <T, R> delayed(
                interval: Long,
                destinationFunction: suspend (T) -> Result<out R>): Throttle<T, R> {
            return DelayedThrottle(interval, destinationFunction)
        }

        /****************************************************************************
         * latest param throttle
         *   - each call is ignored until the throttle interval has ended
         *   - only latest call param is passed to destination
         ****************************************************************************/
        fun <T, R> latest(
                interval: Long = 1000,
                destinationFunction: suspend (T) -> Result<out R>): Throttle<T, R> {
            return LatestThrottle(interval, destinationFunction)
        }
    }

    // results passed directly back to caller
    // this SHOULD be called as a part of coroutine chain
    open suspend fun execute(param: T) : Result<out R> {
        // While another job is active this returns Result.Empty, and the destination is not called
        // for this parameter.
        return runThrottled(param) {
            coroutineScope {
                // The async handle is stored as the job before awaiting, so calls arriving during
                // the wait see an incomplete job and are turned away.
                async {
                    throttleExecute(it)
                }.also {
                    job = it
                }.await()
            }
        }
    }
    
    // to be called outside of coroutine chain
    open fun launch(scope: CoroutineScope, param: T) {
        runIfIdle(param) {
            // Storing the launched job is what makes later calls see this one as busy; its Result
            // is discarded.
            job = scope.launch {
                throttleExecute(it)
            }.job
        }
    }

    private val startInterval: Long?
    private val endInterval: Long?
    private val paramProvider: ((T) -> T)?
    private val destination: (suspend (T) -> Result<out R>)

    /**
     * Set on every call, even one that is turned away, so a waiting job can pick it up.
     */
    private var latestParam: T? = null
    protected var job: Job? = null
    @Synchronized
    fun cancel() {
        job?.cancel()
        // Clearing the reference lets the next call proceed without waiting for the cancelled job
        // to report completion.
        job = null
    }

    private fun runIfIdle(param: T, block: (T) -> Unit) {
        // With no provider this resets latestParam to null, so throttleExecute falls back to its
        // own argument.
        latestParam = paramProvider?.invoke(param)
        job?.let {
            if (!it.isCompleted) {
                return
            }
        }
        block(param)
    }

    private suspend fun runThrottled(
            param: T,
            block: suspend (T) -> Result<out R>) : Result<out R> {
        // Same guard as runIfIdle, but it returns a value instead of skipping silently.
        latestParam = paramProvider?.invoke(param)
        job?.let {
            if (!it.isCompleted) {
                return Result.Empty
            }
        }
        return block(param)
    }

    /**
     * The job stays incomplete through both delays, which is how the interval blocks other calls.
     */
    private suspend fun throttleExecute(param: T) : Result<out R> {
        startInterval?.let { delay(it) }
        // Read after the start delay, so a newer parameter recorded meanwhile wins. For example,
        // with a latest throttle of 1000 ms, call A starts the job and B arrives at 400 ms; B
        // returns Empty, and at 1000 ms the destination receives B.
        val throttleParam: T = latestParam ?: param
        val response = destination.invoke(throttleParam)
        // Trailing mode: the destination has already run, and this wait only keeps later calls
        // out.
        endInterval?.let { delay(it) }
        return response
    }

    protected constructor(
        startInterval: Long? = null,
        endInterval: Long? = null,
        paramProvider: ((T) -> T)? = null,
        destinationFunction: (suspend (T) -> Result<out R>)) {
        this.startInterval = startInterval
        this.endInterval = endInterval
        this.paramProvider = paramProvider
        this.destination = destinationFunction
    }

    protected class DelayedThrottle<T, R> : Throttle<T,R> {
        constructor(
            interval: Long,
            destinationFunction: (suspend (T) -> Result<out R>))
                : super(interval, null, null, destinationFunction)

        override suspend fun execute(param: T) : Result<out R> {
            // Cancelling the pending job abandons its start delay, so each new call restarts the
            // wait and only the last call in a burst reaches the destination.
            cancel()
            return super.execute(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            cancel()
            super.launch(scope, param)
        }
    }

    protected class TrailingThrottle<T, R> : Throttle<T,R> {
        constructor(
                interval: Long,
                destinationFunction: (suspend (T) -> Result<out R>))
                    : super(null, interval, null, destinationFunction)
    }

    protected class LatestThrottle<T, R> : Throttle<T,R> {
        constructor(
                interval: Long,
                destinationFunction: (suspend (T) -> Result<out R>))
                    : super(interval, null, {it}, destinationFunction)

        private var latestParam2: T? = null
        override suspend fun execute(param: T) : Result<out R> {
            latestParam2 = param
            return super.execute(param)
        }

        override fun launch(scope: CoroutineScope, param: T) {
            latestParam2 = param
            super.launch(scope, param)
        }
    }
}
