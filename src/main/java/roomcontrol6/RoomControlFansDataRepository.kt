/*
 * Reads and sets fan speed through the gateway service, wrapping each call in a TResult. Both
 * methods share one lazily resolved gateway, and responses pass through IReckonResponseMapper
 * before any domain mapping. Reading keeps only the first mapped fan entry, while setting builds
 * its request with FanRequestMapper and reports only success or failure.
 */
package roomcontrol6

import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanRequestEntity
import app.fans.FanRequestMapper
import app.fans.FanResponseMapper
import app.domain.hotel.FanSpeed
import gateway.IReckonApi
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import remote.IReckonApiProvider
import app.roomcontrol.data.FanSpeedApi
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync

class RoomControlFansDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val roomControlFanRequestMapper: FanRequestMapper,
    private val roomControlFanResponseMapper: FanResponseMapper,
    private val iReckonResponseMapper: IReckonResponseMapper,
) : FanSpeedApi {

    private val api: IReckonApi by lazy {
        iReckonApiProvider.gatewayService
    }

    override suspend fun getFanSpeed(): TResult<FanSpeed> {
        return TResult.safeRunAsync { api.getFanSpeed(FanRequestEntity()) }
            .mapCatching(iReckonResponseMapper::map)
            .mapCatching { fans ->
                roomControlFanResponseMapper.toFanSpeed(fans.first())
            }
    }

    override suspend fun setFanSpeed(fanSpeed: FanSpeed): TResult<Unit> {
        // The set response goes through handleEmpty, and the last mapCatching replaces its output
        // with Unit.
        return TResult.safeRunAsync {
            api.setFanSpeed(roomControlFanRequestMapper.toFanRequest(fanSpeed))
        }
            .mapCatching(iReckonResponseMapper::handleEmpty)
            .mapCatching { }
    }
}
