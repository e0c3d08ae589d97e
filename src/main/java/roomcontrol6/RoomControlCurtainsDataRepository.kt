/*
 * Sends curtains movement commands to the gateway api, mapping the RoomLockApi calls onto press
 * and release directions. unlock presses down, sync presses up, and lock releases whichever
 * direction was last pressed. The three calls share the lastDirection field, so lock sends a
 * request only after a press. Each request runs inside safeRunAsync, passes through the response
 * mapper, and ends as a Unit result.
 */
package roomcontrol6

import app.roomcontrol.data.RoomLockApi
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync
import gateway.IReckonApi
import remote.IReckonApiProvider
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsDirectionEntity
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsRequestEntity

/**
 * The room control curtains data repository.
 *
 * @param iReckonApiProvider The iReckon api provider. The api instance itself will be initialised lazily.
 * @param iReckonResponseMapper The api response mapper.
 */
class RoomControlCurtainsDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val iReckonResponseMapper: IReckonResponseMapper
) : RoomLockApi {
    private val api: IReckonApi by lazy { iReckonApiProvider.gatewayService }

    private var lastDirection: CurtainsDirectionEntity? = null

    private suspend fun moveCurtains(direction: CurtainsDirectionEntity): TResult<Unit> {
        // Stored before the request, so it holds the new direction even if the send fails.
        lastDirection = direction

        return TResult.safeRunAsync {
            api.sendCurtainsMove(CurtainsRequestEntity(lastDirection))
        }.mapCatching {
            // The mapped value is dropped by the empty mapCatching after it, leaving Unit.
            iReckonResponseMapper.map(it)
        }.mapCatching { }
    }

    override suspend fun lock(): TResult<Unit> {
        // Releases the direction that was last pressed, if any.
        return when (lastDirection) {
            CurtainsDirectionEntity.DownPressed -> moveCurtains(CurtainsDirectionEntity.DownReleased)
            CurtainsDirectionEntity.UpPressed -> moveCurtains(CurtainsDirectionEntity.UpReleased)
            else -> TResult.success(Unit)
        }
    }

    override suspend fun unlock(): TResult<Unit> {
        return moveCurtains(CurtainsDirectionEntity.DownPressed)
    }

    override suspend fun sync(): TResult<Unit> {
        return moveCurtains(CurtainsDirectionEntity.UpPressed)
    }
}
