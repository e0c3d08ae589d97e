/*
 * Checks the mood view model's climate shape, built from the real colour, fan and temperature
 * mappers. Inputs go in through the setters, the main looper runs, and the test reads the CLIMATE
 * entry of the published states map. The cases tie colour and roundness to the temperature's place
 * in its range, add the fan speed's effect, and cover a temperature set with no range.
 */
package app.roomcontrol5

import android.os.Looper
import app.domain.hotel.FanSpeed
import display.control.BlindsMapper
import display.control.BrightnessColorMapper
import display.control.FanAmplitudeMapper
import display.control.FanSpeedAverager
import display.control.FanStateMapper
import display.control.PercentageColorMapper
import display.control.TemperatureColorMapper
import display.control.TemperatureNormalizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import roomcontrol4.MoodShapeDisplay
import roomcontrol4.RoomControlType

@RunWith(RobolectricTestRunner::class)
class RoomControlMoodViewModelTest {
    // Wired as the activity graph builds it.
    private val viewModel = RoomControlMoodViewModel(
        BrightnessColorMapper(),
        PercentageColorMapper(),
        FanStateMapper(FanSpeedAverager(FanAmplitudeMapper()), FanAmplitudeMapper()),
        TemperatureColorMapper(FanSpeedAverager(FanAmplitudeMapper()), TemperatureNormalizer()),
        BlindsMapper(),
        TemperatureNormalizer(),
    )

    /**
     * Runs queued main looper work first, so the states reflect the latest setter calls; the
     * non-null assertions fail the test if the states or the climate entry are missing.
     */
    private fun climate(): MoodShapeDisplay {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.states.value!![RoomControlType.CLIMATE]!!
    }

    @Test
    fun climateShapeTakesTheTemperatureColourWithinTheRangeAndTheFanSpeed() {
        // 22 in 18..26 normalises to (22 - 18) / (26 - 18) = 0.5, which is the expected roundness
        // while no fan speed is set.
        viewModel.setTemperatureRange(18f, 26f)
        viewModel.setTemperature(22f)

        // Halfway through the range takes the middle (orange) stop of thirteen.
        val mild = climate()
        assertEquals(listOf(255, 186, 0), listOf(mild.colorR, mild.colorG, mild.colorB))
        assertEquals(0.5f, mild.roundness, 0.0001f)

        // With HIGH, 0.75 = (0.5 + 1.0) / 2, so the fan adds an amplitude of 1.0, while the
        // expected colour stays as it was before the fan change.
        viewModel.setFanSpeed(FanSpeed.HIGH)
        val windy = climate()
        assertEquals(0.4f, windy.xOffset, 0.0001f)
        // Roundness averages the normalised temperature with the fan's amplitude.
        assertEquals(0.75f, windy.roundness, 0.0001f)
        assertEquals(listOf(255, 186, 0), listOf(windy.colorR, windy.colorG, windy.colorB))
    }

    @Test
    fun temperatureBeforeAnyRangeGivesTheFirstColourStop() {
        // JUnit builds a new test class instance for each test, so this view model has never
        // received a range.
        viewModel.setTemperature(30f)

        val cold = climate()
        assertEquals(listOf(0, 175, 239), listOf(cold.colorR, cold.colorG, cold.colorB))
    }
}
