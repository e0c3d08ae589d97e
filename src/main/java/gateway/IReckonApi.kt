/*
 * Retrofit description of the room-control endpoints, relative to the base URL of whatever builds
 * it. Reads come in two shapes: plain GETs for availability and light zones, and POSTs to a path
 * ending in /get that carry the device selector in the body. Writes POST to the same path without
 * /get and return only an empty envelope, so that response is all the caller learns of the
 * outcome.
 */
package gateway

import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.blinds.BlindsRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.blinds.BlindsResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.curtains.CurtainsResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.fans.FanResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightColorResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.lights.LightZonesResponseEntity
import com.ralretia.app.base_app.shared_data.room_control.model.moods.TaldaRoRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureRequestEntity
import com.ralretia.app.base_app.shared_data.room_control.model.temperature.TemperatureResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * IReckon gateway calls for the guest's room controls.
 */
interface IReckonApi {
    /**
     * This is the one call whose result is not wrapped in ApiResponseEntity.
     */
    @GET("room-controls/availability")
    suspend fun getRoomControlAvailability(): RoomControlAvailabilityResponseEntity

    @POST("room-controls/blinds")
    suspend fun sendBlindsMove(@Body request: BlindsRequestEntity): ApiResponseEntity<BlindsResponseEntity>

    @POST("room-controls/curtains")
    suspend fun sendCurtainsMove(@Body request: CurtainsRequestEntity): ApiResponseEntity<CurtainsResponseEntity>

    /**
     * This read is sent as a POST so that the request body can name the fan. The same
     * FanRequestEntity type is sent to set the speed.
     */
    @POST("room-controls/fans/get")
    suspend fun getFanSpeed(@Body request: FanRequestEntity): ApiResponseEntity<FanResponseEntity>

    @POST("room-controls/fans")
    suspend fun setFanSpeed(@Body request: FanRequestEntity): ApiEmptyResponseEntity

    @GET("room-controls/lights/zones")
    suspend fun getLightZones(): ApiResponseEntity<LightZonesResponseEntity>

    @POST("room-controls/lights/get")
    suspend fun getLightsBrightness(@Body request: LightRequestEntity): ApiResponseEntity<LightResponseEntity>

    /**
     * Unlike the other setters, this takes a list, so several light requests go in one call.
     */
    @POST("room-controls/lights")
    suspend fun setLightsBrightness(@Body request: List<LightRequestEntity>): ApiEmptyResponseEntity

    @POST("room-controls/lights/color/get")
    suspend fun getLightsColor(@Body request: LightColorRequestEntity): ApiResponseEntity<LightColorResponseEntity>

    /**
     * This uses the same LightColorRequestEntity as getLightsColor; only the path decides whether
     * it reads or writes.
     */
    @POST("room-controls/lights/color")
    suspend fun setLightsColor(@Body request: LightColorRequestEntity): ApiEmptyResponseEntity

    @POST("room-controls/temperature/get")
    suspend fun getTemperature(@Body request: TemperatureRequestEntity): ApiResponseEntity<TemperatureResponseEntity>

    /**
     * Reading and setting temperature share one request type, as fans and light colours do.
     */
    @POST("room-controls/temperature")
    suspend fun setTemperature(@Body request: TemperatureRequestEntity): ApiEmptyResponseEntity

    /**
     * Moods take their own TaldaRoRequestEntity and return an empty envelope, like the other
     * writes.
     */
    @POST("room-controls/moods")
    suspend fun sendMoodControls(@Body request: TaldaRoRequestEntity): ApiEmptyResponseEntity
}
