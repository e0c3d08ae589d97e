/*
 * Sends blinds movement commands to the gateway api, mapping the RoomPowerApi calls onto press and
 * release directions. powerOff presses up, reset presses down, and powerOn releases whichever
 * direction was last pressed. The three calls share the lastDirection field, so powerOn sends a
 * request only after a press. Each request runs inside safeRunAsync, passes through the response
 * mapper, and ends as a Unit result.
 */
package roomcontrol6

import app.roomcontrol.data.RoomPowerApi
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync
import gateway.IReckonApi
import remote.IReckonApiProvider
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.room_control.model.blinds.BlindsDirectionEntity
import com.ralretia.app.base_app.shared_data.room_control.model.blinds.BlindsRequestEntity

/**
 * The room control blinds data repository.
 *
 * @param iReckonApiProvider The iReckon api provider. The api instance itself will be initialised lazily.
 * @param iReckonResponseMapper The api response mapper.
 */
class RoomControlBlindsDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val iReckonResponseMapper: IReckonResponseMapper
) : RoomPowerApi {
    private val api: IReckonApi by lazy { iReckonApiProvider.gatewayService }

    /**
     * Null until the first move, and it is set even when the request then fails.
     */
    private var lastDirection: BlindsDirectionEntity? = null

    private suspend fun moveBlinds(direction: BlindsDirectionEntity): TResult<Unit> {
        lastDirection = direction

        return TResult.safeRunAsync {
            api.sendBlindsMove(BlindsRequestEntity(lastDirection))
        }.mapCatching {
            iReckonResponseMapper.map(it)
        }.mapCatching { }
    }

    override suspend fun powerOn(): TResult<Unit> {
        // Releases the direction that was last pressed, if any.
        return when (lastDirection) {
            // After reset stores DownPressed, powerOn sends DownReleased. A second powerOn then
            // finds DownReleased and returns success without a request.
            BlindsDirectionEntity.DownPressed -> moveBlinds(BlindsDirectionEntity.DownReleased)
            BlindsDirectionEntity.UpPressed -> moveBlinds(BlindsDirectionEntity.UpReleased)
            else -> TResult.success(Unit)
        }
    }

    override suspend fun powerOff(): TResult<Unit> {
        return moveBlinds(BlindsDirectionEntity.UpPressed)
    }

    override suspend fun reset(): TResult<Unit> {
        return moveBlinds(BlindsDirectionEntity.DownPressed)
    }
}
