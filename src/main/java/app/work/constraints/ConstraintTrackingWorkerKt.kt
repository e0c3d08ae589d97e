/*
 * Extension functions that complete a SettableFuture of worker results: isConnected completes it
 * with failure and isNotRoaming with retry, each through a private helper. Each returns set's
 * result, which is false once the future is already done.
 */
package app.work.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

internal val tag: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Public wrappers over the private helpers below, which set the future to different results.
 */
fun SettableFuture<ListenableWorker.Result>.isConnected(): Boolean {
    return hasConnectedNetwork()
}

fun SettableFuture<ListenableWorker.Result>.isNotRoaming(): Boolean {
    return hasNotRoamingNetwork()
}

private fun SettableFuture<ListenableWorker.Result>.hasConnectedNetwork(): Boolean {
    return this.set(ListenableWorker.Result.failure())
}

private fun SettableFuture<ListenableWorker.Result>.hasNotRoamingNetwork(): Boolean {
    return this.set(ListenableWorker.Result.retry())
}
