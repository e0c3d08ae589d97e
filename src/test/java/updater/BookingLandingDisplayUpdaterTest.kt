/*
 * Drives BookingLandingDisplayUpdater through a real Translate that reads texts from an in-memory
 * map, while remote config fails every call. The landing fixture starts each stepper at 1 with
 * increase on and decrease off, and every update is compared against it or a copy of it. The
 * stepper test expects increase to switch off at 2 guests and at 10 rooms, and expects the spoken
 * hints never to name a count past those values. The error test checks that only the hotel field
 * changes on a data state, and that a loading state comes back as the very same instance.
 */
package updater

import accessibility.AccessibilityData
import app.logging.TextLogger
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import booking.landing.DestinationValidator
import booking.navigation.BookingLandingAmountSelectorField
import booking.navigation.BookingLandingEntryField
import booking.navigation.LandingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import pricing.PriceCurrencyMapper

/** Booking landing: the room and guest steppers and the missing-hotel error. */
class BookingLandingDisplayUpdaterTest {

    /**
     * getValue answers from the map and fails with NoSuchElementException naming the key for
     * anything not listed. The [GUEST] and [ROOMS] placeholders are filled with a count by the
     * updater: "[ROOMS] rooms" with 9 becomes "9 rooms".
     */
    private object Texts : SettingsRepository {
        private val texts = mapOf(
            "accessibility_booking_landing.guests_increase.action" to "[GUEST] guests",
            "accessibility_booking_landing.guests_decrease.action" to "[GUEST] guests",
            "accessibility_booking_landing.rooms_increase.action" to "[ROOMS] rooms",
            "accessibility_booking_landing.rooms_decrease.action" to "[ROOMS] rooms",
            "booking_landing.error.destination_not_filled" to "pick a hotel first",
        )
        /**
         * Sync and enabling report success and do nothing, and isEnabled is false.
         */
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        override fun getValue(key: String): TResult<String> =
            texts[key]?.let { TResult.success(it) } ?: TResult.failure(NoSuchElementException(key))
    }

    /**
     * Each member returns a failure, so the tests run with no remote config values at all.
     */
    private object NoRemoteConfig : RemoteConfigRepository {
        override suspend fun getAppConstants() = TResult.failure(IllegalStateException())
        override suspend fun getEntries() = TResult.failure(IllegalStateException())
        override suspend fun getConfig() = TResult.failure(IllegalStateException())
        override suspend fun getStringValue(key: String) = TResult.failure(IllegalStateException())
        override suspend fun getSettings() = TResult.failure(IllegalStateException())
        override suspend fun getEntryMap() = TResult.failure(IllegalStateException())
    }

    /**
     * The logger discards every line it is given.
     */
    private val translate = Translate(Texts, NoRemoteConfig, LocalizationInitUseCase(Texts), object : TextLogger {
        override fun log(text: String) = Unit
    })
    /**
     * DestinationValidator shares this Translate, which is where the "pick a hotel first" error
     * text comes from.
     */
    private val updater = BookingLandingDisplayUpdater(PriceCurrencyMapper(), DestinationValidator(translate), translate)

    /**
     * A stepper at 1 with increase on and decrease off, whose hints name the next value up (2) and
     * down (1).
     */
    private fun stepper(label: String) = BookingLandingAmountSelectorField(
        label = label,
        content = "1",
        increaseEnabled = true,
        decreaseEnabled = false,
        increaseAccessibilityData = AccessibilityData("more $label", "2 $label"),
        decreaseAccessibilityData = AccessibilityData("fewer $label", "1 $label"),
    )

    private fun field(label: String) = BookingLandingEntryField(label = label, content = null)

    /**
     * The starting state: each stepper at 1 and each entry field empty, with no error.
     */
    private val landing = LandingState.Data(
        title = "book",
        hotelSelector = field("hotel"),
        dates = field("dates"),
        rooms = stepper("rooms"),
        guests = stepper("guests"),
        promoCode = field("promo"),
        continueButton = field("continue"),
        telriNorDisplay = null,
    )

    @Test
    fun steppersStopAtTheirLimitsAndTheSpokenHintsStayInRange() = runBlocking {
        // At 2 guests the switches flip, so decrease turns on and increase turns off. The increase
        // hint still reads "2 guests", not 3, so the spoken value never passes the limit, while
        // decrease names 1.
        val twoGuests = updater.updateGuests(landing, 2) as LandingState.Data
        assertEquals(
            BookingLandingAmountSelectorField(
                label = "guests",
                content = "2",
                increaseEnabled = false,
                decreaseEnabled = true,
                increaseAccessibilityData = AccessibilityData("more guests", "2 guests"),
                decreaseAccessibilityData = AccessibilityData("fewer guests", "1 guests"),
            ),
            twoGuests.guests,
        )

        // At 10 rooms increase is off and its hint stays at "10 rooms", while the decrease hint
        // names 9.
        val tenRooms = updater.updateRooms(landing, 10) as LandingState.Data
        assertEquals("10", tenRooms.rooms.content)
        assertEquals(false, tenRooms.rooms.increaseEnabled)
        assertEquals(true, tenRooms.rooms.decreaseEnabled)
        assertEquals("10 rooms", tenRooms.rooms.increaseAccessibilityData?.action)
        assertEquals("9 rooms", tenRooms.rooms.decreaseAccessibilityData?.action)
    }

    @Test
    fun continueWithoutAHotelMarksTheHotelFieldAndOtherStatesPassThrough() = runBlocking {
        // With no hotel chosen, only hotelSelector changes by gaining the translated error, and
        // every other field still equals the fixture's.
        val marked = updater.updateDestinationError(landing) as LandingState.Data
        assertEquals(field("hotel").copy(error = "pick a hotel first"), marked.hotelSelector)
        assertEquals(landing.copy(hotelSelector = marked.hotelSelector), marked)

        // Loading wraps the same data, yet both updaters must hand back this identical object
        // unchanged, hence assertSame rather than assertEquals.
        val loading = LandingState.Loading(landing)
        assertSame(loading, updater.updateDestinationError(loading))
        assertSame(loading, updater.updateGuests(loading, 2))
    }
}
