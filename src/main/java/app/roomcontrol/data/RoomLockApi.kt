/*
 * Suspending lock, unlock and sync commands, each reporting its outcome as a TResult.
 */
package app.roomcontrol.data

import app.tresult.TResult

interface RoomLockApi {
    suspend fun lock(): TResult<Unit>
    suspend fun unlock(): TResult<Unit>
    suspend fun sync(): TResult<Unit>
}
