/*
 * Drives TalnoToViewModel through its mood events against recording implementations of the network
 * interfaces. The room-control gateway records the mood code and answers with a switchable success
 * flag. The media API records start and stop calls with their path arguments. The repository,
 * submitters and display mappers are real, so each test follows an event from onEvent through both
 * calls to moodState, moodActive and moodName. Answers arrive on other threads, so the main looper
 * is drained in a polling loop until the watched value is set.
 */
package app.roomcontrol.moods

import android.os.Looper
import app.analytics.Tracker
import app.color.ColorUtils
import app.data.provider.RoomControlsMoodsTracker
import app.mood.MoodConfig
import app.roomcontrol.mapper.ErrorMessageProvider
import app.roomcontrol.mapper.ParticleDisplayMapper
import app.roomcontrol.mapper.TaldaRoDisplayMapper
import app.roomcontrol.mapper.TalnoToDisplayMapper
import app.roomcontrol2.RoomControlDetailsSubmitter
import app.roomcontrol2.RoomControlSubmitter
import app.translate.translateOf
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import com.ralretia.app.base_app.shared_data.ireckon.model.ApiEmptyResponseEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.StartMoodsEntity
import com.ralretia.app.base_app.shared_data.room_control.model.moods.TaldaRoRequestEntity
import data.api.ApiProvider
import data.api.CheckoutApi
import data.api.PeltaTorApi
import gateway.IReckonApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.IReckonApiProvider
import remote.ReservationApi
import roomcontrol6.TalnoToDataRepository
import talnoto.TalnoToEvent
import talnoto.TalnoToState

/** J81: a mood starts the room's controls and its video together, shown as playing at once and taken back if the room refuses. */
@RunWith(RobolectricTestRunner::class)
class TalnoToViewModelTest {
    // The two calls run on two IO threads at once: the list takes both.
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
    /**
     * Passed as the first value of every gateway reply; setting it to false makes the room refuse
     * the mood.
     */
    private var accept = true

    // The room control gateway takes the mood code; the media server takes the mood's video.
    private val gateway = edge<IReckonApi> { name, args ->
        check(name == "sendMoodControls") { name }
        sent += "controls " + (args[0] as TaldaRoRequestEntity).Code
        ApiEmptyResponseEntity(accept, emptyList(), emptyList())
    }
    private val media = edge<PeltaTorApi> { name, args ->
        if (name == "stopMood") sent += "stop ${args[0]}/${args[1]}" else {
            check(name == "startMood") { name }
            sent += "video ${args[0]}/${args[1]} " + (args[2] as StartMoodsEntity).moodId
        }
        // Both media calls return Unit.
        Unit
    }

    /**
     * The repository reaches the gateway and media handlers through the two providers; the other
     * services throw if touched.
     */
    private val repository = TalnoToDataRepository(
        object : IReckonApiProvider {
            override val gatewayService = gateway
            override val authService: ReservationApi get() = error("not used")
        },
        object : ApiProvider {
            override val peltaTorApi = media
            override val checkoutApi: CheckoutApi get() = error("not used")
        },
        IReckonResponseMapper(),
    )

    private val translate = translateOf("error.general.description" to "Something went wrong")

    private val viewModel = TalnoToViewModel(
        TalnoToDisplayMapper(TaldaRoDisplayMapper(ColorUtils()), ParticleDisplayMapper(ColorUtils()), translate),
        RoomControlSubmitter(repository),
        RoomControlDetailsSubmitter(repository),
        ErrorMessageProvider(translate),
        RoomControlsMoodsTracker(edge<Tracker>()),
    ).apply {
        // Before any event is sent, the view model holds the reservation from checkinStatesData
        // and two moods, calm and party.
        updateDetails(checkinStatesData().reservationDetails, listOf(mood("calm"), mood("party")))
    }

    /**
     * Each mood's video id is its code prefixed with cloud-, matching the second argument of the
     * events below.
     */
    private fun mood(code: String) =
        MoodConfig("cloud-$code", code, code, "", "", "", "#336699", "#000000", "#111111")

    // The mood request runs on the IO dispatcher; the main looper is run until its answer is handled.
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Codes of the moods currently marked playing; the cast fails unless moodState holds data.
     */
    private fun playing() = (viewModel.moodState.value as TalnoToState.Data).moods.filter { it.isPlaying }.map { it.code }

    @Test
    fun startingAMoodSendsItsControlsAndVideoAndShowsItPlaying() {
        viewModel.onEvent(TalnoToEvent.ActivateMood("calm", "cloud-calm"))
        settle { viewModel.moodActive.value != null }

        assertEquals(true, viewModel.moodActive.value)
        // The two requests can finish in either order, so they are compared as a set; AMS/101
        // comes from the reservation details.
        assertEquals(setOf("controls calm", "video AMS/101 cloud-calm"), sent.toSet())
        assertEquals(listOf("calm"), playing())
    }

    @Test
    fun aMoodTheRoomRefusesIsTakenBackWithTheReason() {
        // A refused mood sets moodName to the general error text, leaves moodActive null and marks
        // no mood playing.
        accept = false
        viewModel.onEvent(TalnoToEvent.ActivateMood("party", "cloud-party"))
        settle { viewModel.moodName.value != null }

        assertEquals("Something went wrong", viewModel.moodName.value)
        assertNull(viewModel.moodActive.value)
        assertEquals(emptyList<String>(), playing())
    }

    @Test
    fun stoppingAPlayingMoodStopsItInTheRoomAndShowsNoMoodPlaying() {
        viewModel.onEvent(TalnoToEvent.ActivateMood("calm", "cloud-calm"))
        settle { viewModel.moodActive.value != null }

        viewModel.onEvent(TalnoToEvent.DeactivateMood("calm", "cloud-calm"))
        // The test waits until moodActive turns false, and by then the stop call must have reached
        // the media API.
        settle { viewModel.moodActive.value == false }

        assertEquals(false, viewModel.moodActive.value)
        assertEquals(true, "stop AMS/101" in sent)
        assertEquals(emptyList<String>(), playing())
    }
}
