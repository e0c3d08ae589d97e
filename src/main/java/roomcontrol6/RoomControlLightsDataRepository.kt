/*
 * Implements LightingApi over the gateway service: each operation runs its remote call inside
 * TResult.safeRunAsync, then converts the raw response with iReckonResponseMapper, using
 * mapResponse when a body is expected and mapEmptyResponse when not. Successful bodies are turned
 * into domain values by the zone, level and request helpers through mapCatching. getBrightness
 * depends on getZones, fetching the zone list first and querying brightness only if that succeeds.
 */
package roomcontrol6

import app.roomcontrol.data.LightingApi
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.tresult.TResult
import app.tresult.safeRunAsync
import app.tresult.mapCatching
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightRequestEntity
import gateway.IReckonApi
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.ireckon.mapEmptyResponse
import com.ralretia.app.base_app.shared_data.ireckon.mapResponse
import remote.IReckonApiProvider
import room.lights.LightLevelCalculator
import room.lights.LightRequestFactory
import room.lights.LightZoneMapper

class RoomControlLightsDataRepository(
    iReckonApiProvider: IReckonApiProvider,
    private val iReckonResponseMapper: IReckonResponseMapper,
    private val lightsRequestMapper: LightRequestFactory,
    private val lightsMapper: LightLevelCalculator,
    private val lightZoneMapper: LightZoneMapper,
) : LightingApi {
    /**
     * The gateway service is read from the provider on the first API call, not when the repository
     * is built.
     */
    private val api: IReckonApi by lazy { iReckonApiProvider.gatewayService }

    override suspend fun getZones(): TResult<List<RoomLightZone>> = TResult.safeRunAsync {
        api.getLightZones()
    }.mapResponse(iReckonResponseMapper)
        .mapCatching { lightZoneMapper.distinctZones(it) }

    override suspend fun setLighting(
        brightness: Float,
        zones: List<RoomLightZone>,
    ): TResult<Unit> {
        return TResult.safeRunAsync {
            // Without zones a single request without a zone is sent
            val requestZones = zones.takeIf { it.isNotEmpty() }?.map { it.name } ?: listOf(null)
            // For example, zones A and B give two request bodies, both sent in the single
            // setLightsBrightness call.
            val requestBody = requestZones.map { zone -> lightsRequestMapper.createRequest(brightness, zone) }
            api.setLightsBrightness(requestBody)
        }.mapEmptyResponse(iReckonResponseMapper)
    }

    override suspend fun getColor(): TResult<String> = TResult.safeRunAsync {
        api.getLightsColor(LightColorRequestEntity())
    }.mapResponse(iReckonResponseMapper)
        .mapCatching { lightsMapper.hexColorOf(it.first()) }

    override suspend fun setColor(hexColor: String): TResult<Unit> = TResult.safeRunAsync {
        api.setLightsColor(LightColorRequestEntity(hexColor))
    }.mapEmptyResponse(iReckonResponseMapper)
        .mapCatching { }

    override suspend fun getBrightness(zone: RoomLightType): TResult<Float> {
        // A failed zone lookup is returned unchanged, so no brightness request is sent.
        val zones = when (val zonesResult = getZones()) {
            is TResult.Failure -> return zonesResult
            is TResult.Success -> zonesResult.value
        }
        // The brightness request names no zone; the requested zone is picked out of the response
        // by zoneBrightness, using the fetched zone list.
        return TResult.safeRunAsync { api.getLightsBrightness(LightRequestEntity()) }
            .mapResponse(iReckonResponseMapper)
            .mapCatching { lightsMapper.zoneBrightness(it, zone, zones) }
    }
}
