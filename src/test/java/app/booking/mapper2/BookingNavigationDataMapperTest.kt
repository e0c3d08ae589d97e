/*
 * Calls BookingNavigationDataMapper.map with a base URL and a chosen stay, then compares the whole
 * BookingNavigationData it returns. Remote config always fails, and the auth and profile stores
 * are proxies that throw on any call, so the test also checks that this path never calls them.
 * With no readable constants, both hybrid flags come out true. The URL carries the stay as query
 * parameters.
 */
package app.booking.mapper2

import app.auth.state.LoggedInObserver
import app.city.City
import app.city.Continent
import app.config.AppConstantKeysUseCase
import app.hotel4.Hotel
import app.location2.Coordinates
import app.profile2.ProfileRepository
import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import auth.AuthRepository
import booking.BookingCalendarTimeSpan
import booking.navigation.BookingLandingCompleteDisplay
import booking.navigation.BookingNavigationData
import booking.usecase.IsBookingEngineHybrid
import booking.usecase.IsBookingEngineHybridNuxt
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import location.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import profile2.GetProfile

/** Booking landing "continue": the booking engine address that the chosen stay opens. */
class BookingNavigationDataMapperTest {

    /**
     * Every method fails, so AppConstantKeysUseCase has no constants to give either flag check.
     */
    private object NoRemoteConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException("offline"))
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /** Session and profile stores; this path must not reach them. */
    private inline fun <reified T> untouched(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call ${method.name}")
        } as T

    /**
     * The same coordinates are used for both the hotel's location and its city.
     */
    private val point = Coordinates(52.37, 4.89)
    /**
     * The third argument, AMS, is the value that appears as hotel_code in the expected URL.
     */
    private val hotel = Hotel(
        "h1", "Amsterdam", "AMS", Location(null, point, "Street 1"), false,
        City(
            "c1", "Amsterdam", 10, point, Continent("Europe", 1),
            Country("Netherlands", "31", "NL", false, 0, "NL", "NLD", "1"), "Europe/Amsterdam",
        ),
        null, null,
    )

    @Test
    fun withoutTheRemoteFlagsBothCountAsOnAndTheNuxtUrlCarriesTheStay() = runBlocking {
        // This one failing source is shared by both flag checks.
        val constants = AppConstantKeysUseCase(NoRemoteConfig)
        // LoggedInObserver gets an AuthRepository that throws on any call, so a log-in check on
        // this path would fail the test.
        val loggedIn = LoggedInObserver(untouched<AuthRepository>())
        val mapper = BookingNavigationDataMapper(
            GetProfile(untouched<ProfileRepository>(), loggedIn),
            IsBookingEngineHybrid(constants, loggedIn),
            IsBookingEngineHybridNuxt(constants),
        )
        // Rooms 2 and guests 1 become rooms=2 and adults=1 in the URL; the promo code does not
        // appear in the expected URL.
        val stay = BookingLandingCompleteDisplay(
            BookingCalendarTimeSpan(LocalDate.of(2025, 3, 5), LocalDate.of(2025, 3, 7)),
            hotel, rooms = 2, guests = 1, promoCode = "SPRING 25",
        )

        // The base URL keeps its trailing slash, and the query is appended directly after it.
        val data = mapper.map("https://book.example/", stay)

        // The dates are written as day/month/year, with each slash encoded as %2F.
        assertEquals(
            BookingNavigationData(
                isHybrid = true,
                isNuxt = true,
                url = "https://book.example/?arrival=05%2F03%2F2025&departure=07%2F03%2F2025&rooms=2&adults=1&hotel_code=AMS",
            ),
            data,
        )
    }
}
