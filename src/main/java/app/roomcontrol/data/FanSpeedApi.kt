/*
 * Suspending fan-speed read and write, each result wrapped in a TResult.
 */
package app.roomcontrol.data

import app.domain.hotel.FanSpeed
import app.tresult.TResult

interface FanSpeedApi {
    suspend fun getFanSpeed(): TResult<FanSpeed>
    suspend fun setFanSpeed(speed: FanSpeed): TResult<Unit>
}
