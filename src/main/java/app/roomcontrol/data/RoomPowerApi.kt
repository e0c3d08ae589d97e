/*
 * Suspending power on, power off and reset commands, each returning a TResult.
 */
package app.roomcontrol.data

import app.tresult.TResult

interface RoomPowerApi {
    suspend fun powerOn(): TResult<Unit>
    suspend fun powerOff(): TResult<Unit>
    suspend fun reset(): TResult<Unit>
}
