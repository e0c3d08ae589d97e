/*
 * Tests LocationDataRepository.getLocationProximity with the real DistanceCalculator, a remote
 * config that always fails, and a scorer whose only working answer is the injected current
 * location. The hotel sits a little off its city's centre, so points moved north along the hotel's
 * longitude fall into each proximity band in turn. When no location is passed, the repository uses
 * getCurrentLocation. If that lookup fails, the result is LOCATION_UNAVAILABLE.
 */
package app.data.geography

import app.booking.options.LocationProximity
import app.city.City
import app.city.Continent
import app.config.AppConstantKeysUseCase
import app.hotel4.Hotel
import app.location2.Coordinates
import app.logging.TextLogger
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import kotlinx.coroutines.runBlocking
import location.Location
import location.scoring.LocationScorer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.DistanceCalculator

@RunWith(RobolectricTestRunner::class)
class LocationDataRepositoryTest {

    /**
     * One shared exception serves as every stub's failure.
     */
    private val offline = IllegalStateException("offline")

    /** Remote config that can't be fetched, so the default radii (0.2 km, 2 km) apply. */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = TResult.failure(offline)
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = TResult.failure(offline)
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = TResult.failure(offline)
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(offline)
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = TResult.failure(offline)
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = TResult.failure(offline)
    }

    /**
     * Each test picks what getCurrentLocation returns. Scoring always fails and the logger
     * discards all text.
     */
    private fun repository(currentLocation: TResult<Coordinates>) = LocationDataRepository(
        object : TextLogger {
            override fun log(text: String) {}
        },
        object : LocationScorer {
            override suspend fun <T> scoreLocations(locations: List<Pair<T, Coordinates>>) =
                TResult.failure(offline)

            override suspend fun getCurrentLocation() = currentLocation
            override suspend fun getLocationScore(location: Coordinates) = TResult.failure(offline)
        },
        DistanceCalculator(),
        AppConstantKeysUseCase(remoteConfig),
    )

    /**
     * The hotel is at (52.3700, 4.8900) and the city centre at (52.3600, 4.9000), with a city
     * radius of 10.
     */
    private val hotel = Hotel(
        id = "1",
        name = "Hotel",
        code = "AMS",
        location = Location(null, Coordinates(52.3700, 4.8900), "Street 1"),
        inMaintenance = false,
        city = City(
            id = "ams",
            name = "Amsterdam",
            radius = 10,
            location = Coordinates(52.3600, 4.9000),
            continent = Continent("Europe", 1),
            country = Country("Netherlands", "31", "NL", false, 0, "NL", "NLD", "1"),
            timeZone = "Europe/Amsterdam",
        ),
        mainImage = null,
        heroImage = null,
    )

    @Test
    fun `proximity bands compare distances in km with the hotel and city radii`() = runBlocking {
        val repository = repository(TResult.failure(offline))
        // Every call passes an explicit point, so the failing current location is never used in
        // this test.
        fun proximityFrom(latitude: Double) =
            runBlocking { repository.getLocationProximity(hotel, Coordinates(latitude, 4.8900)) }

        // Each step north compares the distance to the hotel against the 0.2 km and 2 km radii
        // first. 0.0009° of latitude is about 100 m, under 0.2 km, so IN_HOTEL. At 52.4000 the
        // distance to the hotel passes 2 km, but the point is still within 10 km of the centre, so
        // IN_CITY.
        assertEquals(LocationProximity.IN_HOTEL, proximityFrom(52.3709)) // about 100 m
        assertEquals(LocationProximity.NEAR_HOTEL, proximityFrom(52.3790)) // about 1 km
        assertEquals(LocationProximity.IN_CITY, proximityFrom(52.4000)) // about 3 km, 4.5 km from the centre
        assertEquals(LocationProximity.FAR_AWAY, proximityFrom(52.8000)) // about 48 km
    }

    @Test
    fun `without a given or current location the proximity is unavailable`() = runBlocking {
        // No given point and a failed current-location lookup leave nothing to measure from.
        assertEquals(
            LocationProximity.LOCATION_UNAVAILABLE,
            repository(TResult.failure(offline)).getLocationProximity(hotel, null),
        )
        // The current location is 0.0001° north of the hotel, about 11 m, so the fallback is used
        // and gives IN_HOTEL.
        assertEquals(
            LocationProximity.IN_HOTEL,
            repository(TResult.success(Coordinates(52.3701, 4.8900))).getLocationProximity(hotel, null),
        )
    }
}
