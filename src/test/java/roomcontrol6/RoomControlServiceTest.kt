package roomcontrol6

import api.error.TokenProvider
import app.auth.intercept.IReckonHeaderInterceptor
import app.domain.hotel.FanSpeed
import app.fans.FanRequestMapper
import app.fans.FanResponseMapper
import app.roomcontrol.RoomControlStartUseCase
import app.roomcontrol.RoomControlStopUseCase
import app.roomcontrol.model.RoomControlException
import app.roomcontrol.model.RoomLightType
import app.roomcontrol.model.RoomLightZone
import app.roomcontrol.model.RoomTemperature
import app.room.temperature.TemperatureRequestMapper
import app.room.temperature.TemperatureResponseMapper
import app.room.temperature.TemperatureScaleMapper
import app.tresult.TResult
import app.tresult.getOrThrow
import backend.BackendRunner
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import data.api.ApiProvider
import data.api.CheckoutApi
import data.api.PeltaTorApi
import feature.LocalizedTextSource
import gateway.IReckonApi
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import remote.IReckonApiProvider
import remote.ReservationApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import room.lights.LightLevelCalculator
import room.lights.LightRequestFactory
import room.lights.LightZoneMapper
import roomcontrol5.RoomControlAvailabilityMapper

/** A token of the user [email] (users.json), from the stand-in's Auth0 password grant. */
fun signIn(email: String): String {
    val form = FormBody.Builder().add("grant_type", "http://auth0.com/oauth/grant-type/password-realm").add("client_id", "app")
        .add("username", email).add("password", "Hotel-2026").build()
    val answer = OkHttpClient().newCall(Request.Builder().url("https://login.hotel.example/oauth/token").post(form).build()).execute().body!!.string()
    return JSONObject(answer).getString("access_token")
}

/** The app's IReckon clients (gateway and middleware) for the user [email], with the app's own header interceptor. */
fun gateway(email: String): IReckonApiProvider {
    val token = signIn(email)
    val tokens = object : LocalizedTextSource {
        override suspend fun fetchTitle() = TResult.success(token)
        override suspend fun fetchSubtitle() = TResult.success(email)
    }
    val session = object : TokenProvider { override suspend fun getToken() = "session-1" }
    val client = OkHttpClient.Builder().addInterceptor(IReckonHeaderInterceptor(tokens, session)).build()
    fun retrofit(url: String) = Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create()).build()
    return object : IReckonApiProvider {
        override val gatewayService: IReckonApi = retrofit("https://gw.backend.example/").create(IReckonApi::class.java)
        override val authService: ReservationApi = retrofit("https://mw.backend.example/").create(ReservationApi::class.java)
    }
}

/** J78-J83: the room controls of a signed-in guest's room, through the app's repositories and the stand-in's room devices. */
@RunWith(BackendRunner::class)
class RoomControlServiceTest {

    private val sam = gateway("sam@mail.example")
    private val mapper = IReckonResponseMapper()

    @Test
    fun availabilityNamesTheGuestsOneRoomOrSaysWhyNot() = runBlocking {
        val room = RoomControlDataRepository(sam, RoomControlAvailabilityMapper()).getSensorReading().getOrThrow()
        assertEquals("AMS" to "1207", room.hotelCode to room.roomNumber)

        val kim = RoomControlDataRepository(gateway("kim@mail.example"), RoomControlAvailabilityMapper()).getSensorReading()
        assertEquals(401, ((kim as TResult.Failure).exception as RoomControlException).errorCode)
        val alex = RoomControlDataRepository(gateway("alex@mail.example"), RoomControlAvailabilityMapper()).getSensorReading()
        assertEquals(404, ((alex as TResult.Failure).exception as RoomControlException).errorCode)
    }

    @Test
    fun theLightsKeepTheLevelThatIsSetOnTheirZones() = runBlocking {
        val lights = RoomControlLightsDataRepository(sam, mapper, LightRequestFactory(), LightLevelCalculator(), LightZoneMapper())
        val zones = lights.getZones().getOrThrow()
        assertEquals(listOf("ceiling", "ambient", "strip"), zones.map { it.name })
        lights.setLighting(0.25f, zones.filter { it.type == RoomLightType.NORMAL }).getOrThrow()
        assertEquals(0.25f, lights.getBrightness(RoomLightType.NORMAL).getOrThrow())
        assertTrue(lights.setLighting(0.5f, listOf(RoomLightZone("pool", RoomLightType.NORMAL))).isFailure())
    }

    @Test
    fun colourTemperatureAndFanAreReadBackAsSetAndAWrongValueIsRefused() = runBlocking {
        val lights = RoomControlLightsDataRepository(sam, mapper, LightRequestFactory(), LightLevelCalculator(), LightZoneMapper())
        lights.setColor("00FF7F").getOrThrow()
        assertEquals("00FF7F", lights.getColor().getOrThrow())
        assertTrue(lights.setColor("green").isFailure())

        val scale = TemperatureScaleMapper()
        val thermostat = RoomControlTemperatureRepository(sam, TemperatureRequestMapper(scale), TemperatureResponseMapper(scale), mapper)
        thermostat.setTemperature(RoomTemperature(23.5f)).getOrThrow()
        assertEquals(23.5f, thermostat.getTemperature().getOrThrow().temperature)
        assertTrue(thermostat.setTemperature(RoomTemperature(45f)).isFailure())
        assertEquals(23.5f, thermostat.getTemperature().getOrThrow().temperature)

        val fans = RoomControlFansDataRepository(sam, FanRequestMapper(), FanResponseMapper(), mapper)
        fans.setFanSpeed(FanSpeed.HIGH).getOrThrow()
        assertEquals(FanSpeed.HIGH, fans.getFanSpeed().getOrThrow())
    }

    @Test
    fun blindsMoveWhilePressedAndAMoodSetsTheRoom() = runBlocking {
        val blinds = RoomControlBlindsDataRepository(sam, mapper)
        assertTrue(blinds.powerOff().isSuccess())
        assertTrue(blinds.powerOn().isSuccess())
        val curtains = RoomControlCurtainsDataRepository(sam, mapper)
        assertTrue(RoomControlStopUseCase(curtains)().isSuccess())
        assertTrue(RoomControlStartUseCase(curtains)().isSuccess())

        val peltaTor = object : ApiProvider {
            override val peltaTorApi: PeltaTorApi = Retrofit.Builder().baseUrl("https://api.backend.example/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", signIn("sam@mail.example")).build())
                }.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(PeltaTorApi::class.java)
            override val checkoutApi: CheckoutApi get() = throw UnsupportedOperationException()
        }
        TalnoToDataRepository(sam, peltaTor, mapper).pairRoom("AMS", "1207", "SLEEP", "mood-sleep").getOrThrow()
        val lights = RoomControlLightsDataRepository(sam, mapper, LightRequestFactory(), LightLevelCalculator(), LightZoneMapper())
        assertEquals(0f, lights.getBrightness(RoomLightType.NORMAL).getOrThrow())
        assertEquals("Sleep", peltaTor.peltaTorApi.fetchRoomDetails("AMS", "1207").player?.name)
        assertTrue(TalnoToDataRepository(sam, peltaTor, mapper).pairRoom("AMS", "1207", "DANCE", null).isFailure())
    }
}
