/*
 * Suspending lighting contract that reads or writes zones, brightness and a hex color string, with
 * each outcome wrapped in a TResult.
 */
package app.roomcontrol.data

import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.tresult.TResult

interface LightingApi {
    suspend fun getZones(): TResult<List<RoomLightZone>>
    suspend fun setLighting(brightness: Float, zones: List<RoomLightZone>): TResult<Unit>
    suspend fun getColor(): TResult<String>
    suspend fun setColor( hexColor: String): TResult<Unit>
    suspend fun getBrightness(zone: RoomLightType): TResult<Float>
}
