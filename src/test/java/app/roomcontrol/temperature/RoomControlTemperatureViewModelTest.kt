/*
 * Checks the temperature screen's view model against in-memory thermostat, scale and analytics
 * objects, wired through the real setter and fetcher classes. Each test sets the thermostat's read
 * and write results before it builds the view model, runs the main looper so the launched work
 * finishes, and then reads the state, errors and tracked increases. The cases cover a failed room
 * read that falls back to the configured default within the range, a rejected write that restores
 * the shown value, and a successful read that outranks the default.
 */
package app.roomcontrol.temperature

import android.os.Looper
import app.roomcontrol.data.TemperatureScaleApi
import app.roomcontrol.data.ThermostatApi
import app.roomcontrol.model.RoomTemperature
import app.roomcontrol.model.TemperatureScale
import app.roomcontrol3.RoomControlFetcher
import app.roomcontrol3.RoomControlStateFetcher
import app.roomcontrol3.RoomScaleSetter
import app.roomcontrol3.RoomTemperatureSetter
import app.tresult.TResult
import app.ui.climate.TemperatureFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import room.control.RoomControlEvents
import screen.ScreenCategory

@RunWith(RobolectricTestRunner::class)
class RoomControlTemperatureViewModelTest {
    // The thermostat edge: answers reads with roomTemperature and writes with setResult.
    private var roomTemperature: TResult<RoomTemperature> = TResult.failure(IllegalStateException("offline"))
    /**
     * Writes succeed unless a test replaces this field before building the view model; the object
     * below reads the field on every call, so the new result holds for every later write.
     */
    private var setResult: TResult<Unit> = TResult.success(Unit)
    private val thermostat = object : ThermostatApi {
        override suspend fun setTemperature(temperature: RoomTemperature) = setResult
        override suspend fun getTemperature() = roomTemperature
    }
    private val scales = object : TemperatureScaleApi {
        override suspend fun setTemperatureScale(scale: TemperatureScale) = Unit
        override suspend fun getTemperatureScale(): TResult<TemperatureScale> = TResult.success(TemperatureScale.Celsius)
    }
    /**
     * Collects each value the view model reports through increaseTemperature, in call order, so a
     * test can check the target it sent.
     */
    private val increases = mutableListOf<Float>()
    private val tracker = object : RoomControlEvents {
        override fun decreaseTemperature(temperature: Float) = Unit
        override fun trackTemperatureSet() = Unit
        override fun trackScreenView(screenCategory: ScreenCategory?) = Unit
        override fun increaseTemperature(temperature: Float) {
            increases += temperature
        }
    }

    /**
     * Builds a fresh view model over the shared objects, so a test must set the fields above
     * before this call to shape the first read.
     */
    private fun viewModel() = RoomControlTemperatureViewModel(
        RoomTemperatureSetter(thermostat),
        RoomControlFetcher(thermostat),
        TemperatureFormatter(),
        RoomControlStateFetcher(scales),
        RoomScaleSetter(scales),
        tracker,
    )

    /**
     * Runs every task queued on Robolectric's paused main looper; the view model's results reach
     * state only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unreadableRoomShowsTheHotelDefaultClampedToTheRange() {
        val viewModel = viewModel()
        // Lets the first room read finish, here with the default offline failure, before the range
        // is configured.
        idle()

        // The expected results show how the arguments combine: a default of 35 with a range of 16
        // to 30 is shown as 30.0°C, and because that is the top of the range only a decrease stays
        // allowed.
        viewModel.configureTemperatureRange(35f, 16f, 30f)
        idle()

        val state = viewModel.state.value!!
        assertEquals("30.0°C", state.temperatureLabel)
        assertFalse(state.allowIncrease)
        assertTrue(state.allowDecrease)
    }

    @Test
    fun aRejectedChangePutsThePreviousTemperatureBackAndReportsIt() {
        // Set before construction so that the write inside increaseTemperature fails.
        setResult = TResult.failure(IllegalStateException("rejected"))
        val viewModel = viewModel()
        viewModel.configureTemperatureRange(21f, 16f, 30f)
        idle()

        // From 21.0 the increase reports 21.5 to the tracker and the write fails, so the
        // assertions expect the label back at 21.0 and an error published.
        viewModel.increaseTemperature()
        idle()

        assertEquals("21.0°C", viewModel.state.value!!.temperatureLabel)
        assertNotNull(viewModel.errors.value)
        assertEquals(listOf(21.5f), increases)
    }

    @Test
    fun aReadRoomTemperatureStaysShownOnceTheHotelDefaultIsConfigured() {
        // A successful read of 21.5 that the later default of 22 must not replace.
        roomTemperature = TResult.success(RoomTemperature(21.5f))
        val viewModel = viewModel()
        idle()

        viewModel.configureTemperatureRange(22f, 16f, 30f)
        idle()

        assertEquals("21.5°C", viewModel.state.value!!.temperatureLabel)
    }
}
