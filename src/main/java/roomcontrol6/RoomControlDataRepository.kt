/*
 * Fetches room-control availability from the gateway service and converts it to the domain model
 * inside a TResult. The call runs through safeRunAsync, then mapCatching maps the response entity,
 * or throws a RoomControlException carrying the response message when the entity is null.
 */
package roomcontrol6

import gateway.IReckonApi
import remote.IReckonApiProvider
import roomcontrol5.RoomControlAvailabilityMapper
import app.roomcontrol.data.SensorApi
import app.roomcontrol.model.RoomControlAvailability
import app.roomcontrol.model.RoomControlException
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync

class RoomControlDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val availabilityMapper: RoomControlAvailabilityMapper,
) : SensorApi {

    /**
     * The gateway is resolved on first access, so the provider's gatewayService is not read until
     * getSensorReading runs.
     */
    private val api: IReckonApi by lazy {
        iReckonApiProvider.gatewayService
    }

    override suspend fun getSensorReading(): TResult<RoomControlAvailability> {
        return TResult.safeRunAsync { api.getRoomControlAvailability() }
            .mapCatching { response ->
                response.entity
                    ?.let(availabilityMapper::toAvailability)
                    ?: throw RoomControlException(response.message)
            }
    }
}
