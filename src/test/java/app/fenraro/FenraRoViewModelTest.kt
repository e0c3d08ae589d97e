/*
 * Checks FenraRoViewModel's media flow, built from real use cases whose outer edges are handlers
 * passed to edge. init first asks the room-control gateway for availability. With a room, it
 * fetches the reservation, then the room's media overview, and publishes overview, flow state and
 * selection. With only a status code, it posts a translated error and stops. Robolectric's main
 * looper is idled by hand so posted work runs before the assertions, and selectMedia then turns a
 * channel id from the loaded overview into a player input.
 */
package app.fenraro

import android.os.Looper
import app.channel.MediaPlayerItemFinder
import app.error.mapping.ErrorMapper
import app.logging.TextLogger
import app.media.usecase.GetMediaDetails
import app.mediaplayer2.MediaPlayerInput
import app.remoteconfig2.RemoteConfigRepository
import app.reservation.api.ReservationApi
import app.reservation.usecase2.GetReservationDetails
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityEntity
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityResponseEntity
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import display.control.ErrorMessageMapper
import gateway.IReckonApi
import media2.MediaChannel
import media2.MediaOverview
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.IReckonApiProvider
import roomcontrol2.RoomControlFetcher
import roomcontrol5.RoomControlAvailabilityMapper
import roomcontrol6.RoomControlDataRepository
import voucher2.RegisterVouchersIfAvailable

/** Browsing media (J95): the media flow loads the room's overview, or stops with the room control message. */
@RunWith(RobolectricTestRunner::class)
class FenraRoViewModelTest {

    /**
     * The media handler below accepts only room "101" as the overview's second argument.
     */
    private val details = checkinStatesData().reservationDetails
    private val radio = MediaChannel("r-1", "Jazz FM", "jazz.png")
    /**
     * The overview holds one radio channel, so "r-1" is the only id selectMedia can find in it.
     */
    private val overview = MediaOverview(null, emptyList(), emptyList(), emptyList(), listOf(radio))

    // The gateway's availability answer: the room, or only a status code.
    private var availability = RoomControlAvailabilityResponseEntity(RoomControlAvailabilityEntity("AMS", "101"), 200)
    /**
     * Records each reservation id passed to fetchReservationDetails, which shows whether the flow
     * got past the availability step.
     */
    private val fetchedReservations = mutableListOf<String>()

    /**
     * getValue answers with "text of <key>", so a posted message shows which key was used; any
     * other settings call fails.
     */
    private val settings = edge<SettingsRepository> { name, args ->
        if (name == "getValue") TResult.success("text of ${args[0]}") else TResult.failure(IllegalStateException(name))
    }
    /**
     * Remote config always fails here, so every translated text comes from the settings handler
     * above.
     */
    private val translate = Translate(
        settings, edge<RemoteConfigRepository> { _, _ -> TResult.failure(IllegalStateException()) },
        LocalizationInitUseCase(settings), edge<TextLogger>(),
    )

    private val viewModel = FenraRoViewModel(
        RoomControlFetcher(
            RoomControlDataRepository(
                object : IReckonApiProvider {
                    // The gateway answers any call with the availability value as it is at call
                    // time, so a test can replace it before init.
                    override val gatewayService = edge<IReckonApi> { _, _ -> availability }
                    // This flow never reads the auth service; reading it throws.
                    override val authService: remote.ReservationApi get() = throw UnsupportedOperationException()
                },
                RoomControlAvailabilityMapper(),
            ),
        ),
        ErrorMessageMapper(translate),
        GetReservationDetails(
            edge(),
            edge<ReservationApi> { name, args ->
                check(name == "fetchReservationDetails") { name }
                // The check above fails the test if any ReservationApi method other than
                // fetchReservationDetails is called.
                fetchedReservations += args[0] as String
                TResult.success(details)
            },
            RegisterVouchersIfAvailable(edge()),
        ),
        GetMediaDetails(edge<hotel.room.ReservationApi> { name, args ->
            check(name == "getOverview" && args[1] == "101") { name }
            // The check requires getOverview with the same room number that the availability
            // answer carries.
            TResult.success(overview)
        }),
        ErrorMapper(),
        MediaPlayerItemFinder(),
    )

    /**
     * Runs every task queued on the main looper, where the view model's LiveData updates are
     * posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRoomsOverviewIsLoadedAndAChannelPicked() {
        val played = mutableListOf<MediaPlayerInput>()
        // observeForever keeps the LiveData active without a lifecycle owner and collects every
        // emitted player input.
        viewModel.playerInputs.observeForever { played += it }

        // The reservation id "R-1" is what fetchedReservations must hold afterwards.
        viewModel.init(ReservationID.Ralbelor("R-1", 1L))
        idle()

        assertEquals(listOf("R-1"), fetchedReservations)
        assertEquals(overview, viewModel.overview.value)
        assertEquals(details.hotelDetails, viewModel.flowState.value)
        assertEquals(details, viewModel.mediaSelection.value)
        // loading is false again once the flow has ended.
        assertEquals(false, viewModel.loading.value)

        // The emitted input takes the name and image of channel "r-1" from the loaded overview,
        // with no extra details and the last flag false.
        viewModel.selectMedia("r-1", MediaType.RADIO)
        idle()
        assertEquals(listOf(MediaPlayerInput("r-1", MediaType.RADIO, "Jazz FM", "jazz.png", null, false)), played)
    }

    @Test
    fun aGuestOfSeveralRoomsIsToldSoAndNoReservationIsLoaded() {
        // A 401 answer without a room leads to the multiple-rooms message.
        availability = RoomControlAvailabilityResponseEntity(null, 401)
        val messages = mutableListOf<String>()
        viewModel.messages.observeForever { messages += it }

        viewModel.init(ReservationID.Ralbelor("R-1", 1L))
        idle()

        // The "text of" prefix from the settings handler shows which error key was translated.
        assertEquals(listOf("text of error.room.media_and_controls.unavailable.multiple_rooms"), messages)
        // No reservation fetch happens, so the flow stops right after the availability step.
        assertEquals(emptyList<String>(), fetchedReservations)
        assertEquals(null, viewModel.overview.value)
        assertEquals(false, viewModel.loading.value)
    }
}
