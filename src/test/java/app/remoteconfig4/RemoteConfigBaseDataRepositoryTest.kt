/*
 * Checks RemoteConfigBaseDataRepository against a Firebase Remote Config instance under
 * BackendRunner. Defaults are set, then initializeRemoteConfig fetches the values and maps them
 * into app constant keys, Oblanor keys and translation variants. initializeWithCache then returns
 * the same result. The RemoteConfigMapper cases call toAppConstantKeys directly on hand-built
 * values, to check the fallbacks for empty JSON and the parsing of a whole-hour time window.
 */
package app.remoteconfig4

import android.os.Looper
import app.tresult.TResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson
import com.ralretia.app.base_app.domain.remote_config.model.keep.BookingConfig
import com.ralretia.app.base_app.domain.remote_config.model.keep.CheckInConfig
import com.ralretia.app.base_app.domain.remote_config.model.keep.RoomSelectionConfig
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import backend.BackendRunner
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timespan.TimeSpan
import timespan.TimeSpanParser

@RunWith(BackendRunner::class)
class RemoteConfigBaseDataRepositoryTest {

    @Test
    fun `fetched remote config becomes the app constants, Oblanor keys and A-B variants`() {
        // Firebase needs an initialized FirebaseApp before any Remote Config instance can be
        // obtained.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val module = FirebaseRemoteConfigModule()
        // The instance is built with the settings FirebaseRemoteConfigModule creates.
        val remoteConfig = module.getRemoteConfig(module.createSettings())
        // The defaults cover each kind of value the mapper reads: a time window string, a whole
        // number, a boolean, a decimal, three JSON objects and two plain strings.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "breakfast_promo_time_window" to "7:00 - 10:30",
                "housekeeping_checkin_push_delay" to 15,
                "use_hybrid_booking_flow" to false,
                "in_hotel_radius" to 0.2,
                "room_selection_config" to """{"hotels":["AMS"],"minimumRouletteRooms":4,"maximumRouletteRooms":9,"hotelHighestFloor":{"AMS":7}}""",
                "checkin_config" to """{"blockedHotels":[]}""",
                "booking_config" to """{"popularHotels":["LON"]}""",
                "oblanorElterexCheckInKey" to "check-in-form",
                "welcome_test" to "welcome_b@welcome",
            )
        )
        // The mappers are real, so the test covers the whole path from raw Remote Config values to
        // the config object.
        val repository = RemoteConfigBaseDataRepository(
            remoteConfig,
            ConfigEntryMapMapper(),
            ConfigEntryListMapper(),
            OblanorFeedbackMapper(),
            RemoteConfigMapper(TimeSpanParser(), Gson()),
        )

        // The fetched values (the stand-in's remoteconfig.json) take the place of the defaults.
        // The fetch completes through a listener on the main looper, so the test keeps it running.
        val fetch = GlobalScope.async(Dispatchers.IO) { repository.initializeRemoteConfig() }
        // The fetch runs on an IO thread and needs main-looper tasks to finish, so this loop
        // drains the looper every 5 ms until the deferred completes.
        while (!fetch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val config = (runBlocking { fetch.await() } as TResult.Success).value

        with(config.configKeys) {
            // 900_000 ms is 15 minutes.
            assertEquals(900_000L, housekeepingOptInCheckInPushDelayMs)
            assertEquals(5_000L, fnbOrderStatusPollingIntervalMs)
            assertTrue(useHybridBookingFlow)
            assertTrue(useHybridNuxtFlow)
            // The decimal radius is read as a Float.
            assertEquals(0.2f, inHotelRadiusKm)
            // The asserted window end of 11:00 and room limit of 20 differ from the 10:30 and 9 in
            // the defaults above.
            assertEquals(LocalTime.of(11, 0), breakfastPromoDisplayTimeWindow.end)
            assertEquals(20, roomSelectionConfig.maximumRouletteRooms)
            assertEquals("newYork", fallbackCityId)
        }
        // The Oblanor key and the welcome translation variant are read back both from the config
        // object and through getTranslationKeyVariant.
        assertEquals("check-in-form", config.oblanorKeys.oblanorElterexCheckInKey)
        assertEquals("welcome_b@welcome", config.translationVariations.getValue("welcome").variantKey)
        assertEquals(
            "welcome_b@welcome",
            (runBlocking { repository.getTranslationKeyVariant("welcome", null) } as TResult.Success).value,
        )
    }

    @Test
    fun `once fetched, the config is still read when the app starts again with no saved copy`() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // This repository uses the default FirebaseRemoteConfig instance with no defaults set, so
        // its values come only from the fetch.
        val repository = RemoteConfigBaseDataRepository(
            FirebaseRemoteConfig.getInstance(), ConfigEntryMapMapper(), ConfigEntryListMapper(),
            OblanorFeedbackMapper(), RemoteConfigMapper(TimeSpanParser(), Gson()),
        )
        val fetch = GlobalScope.async(Dispatchers.IO) { repository.initializeRemoteConfig() }
        while (!fetch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val fetched = (runBlocking { fetch.await() } as TResult.Success).value

        // As RemoteConfigDataRepository.getConfig hands it on when nothing was saved.
        assertEquals(fetched, (runBlocking { repository.initializeWithCache(null) } as TResult.Success).value)
    }

    @Test
    fun `an empty room selection, check-in or booking config takes its fallback`() = runBlocking {
        // Empty strings for the three JSON configs must not fail parsing; each one maps to its
        // fallback.
        val keys = RemoteConfigMapper(TimeSpanParser(), Gson()).toAppConstantKeys(
            mapOf("breakfast_promo_time_window" to "7:00 - 11:00", "room_selection_config" to "", "checkin_config" to "", "booking_config" to "")
                .mapValues { FirebaseRemoteConfigValue.of(it.value) }
        )

        // The room selection fallback has no hotels, 8 and 20 roulette rooms and an empty
        // highest-floor map.
        assertEquals(RoomSelectionConfig(emptyList(), 8, 20, emptyMap()), keys.roomSelectionConfig)
        assertEquals(CheckInConfig(emptyList()), keys.checkInConfig)
        assertEquals(BookingConfig(emptyList()), keys.bookingConfig)
    }

    @Test
    fun `a breakfast promo window in whole hours starts and ends on the hour`() = runBlocking {
        // Times with no minutes part are accepted: 7 - 11 parses to 07:00 through 11:00.
        val keys = RemoteConfigMapper(TimeSpanParser(), Gson()).toAppConstantKeys(
            mapOf("breakfast_promo_time_window" to "7 - 11").mapValues { FirebaseRemoteConfigValue.of(it.value) }
        )

        assertEquals(TimeSpan(LocalTime.of(7, 0), LocalTime.of(11, 0)), keys.breakfastPromoDisplayTimeWindow)
    }
}
