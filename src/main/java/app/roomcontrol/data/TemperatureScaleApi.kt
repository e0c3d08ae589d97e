/*
 * Suspending get and set for the temperature scale; only the getter returns a TResult.
 */
package app.roomcontrol.data

import app.roomcontrol.model.TemperatureScale
import app.tresult.TResult

interface TemperatureScaleApi {
    suspend fun setTemperatureScale(scale: TemperatureScale)
    suspend fun getTemperatureScale(): TResult<TemperatureScale>
}
