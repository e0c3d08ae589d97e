/*
 * Implements ThermostatApi over the gateway service: each call runs its request inside
 * safeRunAsync, then chains mapCatching steps that check and convert the response. The methods
 * share only the lazily fetched gateway and the mappers, so no call order is needed.
 */
package roomcontrol6

import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureRequestEntity
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import remote.IReckonApiProvider
import app.roomcontrol.data.ThermostatApi
import app.roomcontrol.model.RoomTemperature
import app.room.temperature.TemperatureRequestMapper
import app.room.temperature.TemperatureResponseMapper
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.safeRunAsync

class RoomControlTemperatureRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val temperatureRequestMapper: TemperatureRequestMapper,
    private val temperatureResponseMapper: TemperatureResponseMapper,
    private val iReckonResponseMapper: IReckonResponseMapper,
) : ThermostatApi {
    /**
     * Built on first access, which happens inside safeRunAsync, so a failing provider gives a
     * failed result instead of a constructor exception.
     */
    private val api by lazy { iReckonApiProvider.gatewayService }
    /**
     * The reply goes through handleEmpty and its output is then dropped, so callers only learn
     * whether the call succeeded or failed.
     */
    override suspend fun setTemperature(roomTemperature: RoomTemperature): TResult<Unit> {
        return TResult.safeRunAsync { api.setTemperature(temperatureRequestMapper.toRequestEntity(roomTemperature)) }
            .mapCatching { response -> iReckonResponseMapper.handleEmpty(response) }
            .mapCatching { response -> Unit }
    }

    /**
     * Sends a default-constructed request entity and converts only the first mapped item; an empty
     * list makes first() throw inside mapCatching.
     */
    override suspend fun getTemperature(): TResult<RoomTemperature> {
        return TResult.safeRunAsync { api.getTemperature(TemperatureRequestEntity()) }
            .mapCatching { response -> iReckonResponseMapper.map(response) }
            .mapCatching { items -> temperatureResponseMapper.toTemperature(items.first()) }
    }
}
