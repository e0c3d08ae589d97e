/*
 * Builds the room control hub view model from the real reservation, fetcher, display mapper and
 * error mapper classes, with only the gateway, reservation and remote config edges answered in
 * memory. Each test initializes the hub with a reservation id and a page index, runs the main
 * looper, and then reads either the pages or the unavailable message. The hotel's room control
 * list decides the climate page from the guest's room number, and a failed availability answer
 * replaces the pages with a translated reason. A separate case checks that the particle view's
 * gyroscope listener follows the view's attachment.
 */
package app.roomcontrol5

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.FrameLayout
import app.analytics.Tracker
import app.checkin4.ReservationDetails
import app.config.AppConstantKeysUseCase
import app.data.provider.RoomControlsMoodsTracker
import app.domain.hotel.FanSpeed
import app.domain.hotel.HotelRoomControls
import app.peltator.GetPeltaTorMedia
import app.remoteconfig2.RemoteConfigRepository
import app.reservation.api.ReservationApi as RalbelorReservations
import app.reservation.usecase2.GetReservationDetails
import app.translate.translateOf
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityEntity
import com.ralretia.app.base_app.shared_data.room_control.model.availability.RoomControlAvailabilityResponseEntity
import com.ralretia.app.presentation.ui.roomcontrol.ui.particles.ParticleView
import display.control.ErrorMessageMapper
import display.control.PageLocator
import display.control.RoomControlDisplayMapper
import error.GetAuth0ErrorCodeTranslation
import gateway.IReckonApi
import motion.model.ParticleData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import presentation.error.CMErrorMessageMapper
import remote.IReckonApiProvider
import remote.ReservationApi
import reservation2.VoucherSync
import roomcontrol2.RoomControlFetcher
import roomcontrol4.RoomControlItem
import roomcontrol5.RoomControlAvailabilityMapper
import roomcontrol6.RoomControlDataRepository
import voucher.VoucherService
import voucher2.RegisterVouchersIfAvailable

/** J78: the room control hub opens on the asked page of the controls that fit the guest's room, or leaves with the reason. */
@RunWith(RobolectricTestRunner::class)
class RoomControlHubTest {
    // Room 101 of a hotel with controls for rooms x50-x99 and x01-x49; its media supplier has no moods.
    private val details = checkinStatesData().reservationDetails.let { details ->
        val controls = listOf(
            HotelRoomControls(50..99, 16f, 26f, 20f, listOf(FanSpeed.LOW)),
            HotelRoomControls(1..49, 18f, 28f, 21f, listOf(FanSpeed.LOW, FanSpeed.HIGH)),
        )
        // Only the hotel's room control list changes; every other reservation field keeps the
        // values from checkinStatesData.
        details.copy(
            hotelDetails = details.hotelDetails.copy(
                roomControlConfiguration = details.hotelDetails.roomControlConfiguration.copy(roomControls = controls),
            ),
        )
    }

    /**
     * Each hub gets its own edges: the availability response decides whether the hub shows pages
     * or a reason, and stay lets a test change the reservation the hub fetches.
     */
    private fun hub(availability: RoomControlAvailabilityResponseEntity, stay: ReservationDetails = details): RoomControlStatusViewModel {
        // The room control gateway answers the availability check.
        val gateway = edge<IReckonApi> { name, _ ->
            if (name == "getRoomControlAvailability") availability else error(name)
        }
        // Answers only fetchReservationDetails, always with the given stay; like the gateway
        // above, any other name raises IllegalStateException carrying that name, so an unexpected
        // call fails the test with a readable message.
        val reservations = edge<RalbelorReservations> { name, _ ->
            if (name == "fetchReservationDetails") TResult.success(stay) else error(name)
        }
        // Holds the only translated text, so the 401 case's expected message can only come from
        // this key.
        val translate = translateOf("error.room.media_and_controls.unavailable.multiple_rooms" to "Controls work in one room at a time")
        // Remote config answers every call with an offline failure and the auth service throws if
        // it is read, so the expected pages are produced while every remote config call fails.
        return RoomControlStatusViewModel(
            GetReservationDetails(edge<VoucherSync>(), reservations, RegisterVouchersIfAvailable(edge<VoucherService>())),
            RoomControlFetcher(RoomControlDataRepository(
                object : IReckonApiProvider {
                    override val gatewayService = gateway
                    override val authService: ReservationApi get() = error("not used")
                },
                RoomControlAvailabilityMapper(),
            )),
            RoomControlDisplayMapper(
                GetPeltaTorMedia(edge()),
                AppConstantKeysUseCase(edge<RemoteConfigRepository> { _, _ -> TResult.failure(IllegalStateException("offline")) }),
                RoomControlsMoodsTracker(edge<Tracker>()),
            ),
            PageLocator(),
            ErrorMessageMapper(translate),
            CMErrorMessageMapper(translate, GetAuth0ErrorCodeTranslation(edge())),
        )
    }

    @Test
    fun theHubOpensOnTheAskedPageOfTheRoomsControls() {
        // A 200 answer for room 101; the expected pages give it the 1..49 controls, 18 to 28 with
        // a default of 21 and two fan speeds.
        val hub = hub(RoomControlAvailabilityResponseEntity(RoomControlAvailabilityEntity("AMS", "101"), 200))

        // Page 4 is asked for; five pages give indexes 0 to 4, so the hub opens on the climate
        // page.
        hub.initialize(details.reservation.identifier, 4)
        shadowOf(Looper.getMainLooper()).idle()

        val display = hub.pages.value!!
        assertEquals(
            listOf(
                RoomControlItem.Colors(500), RoomControlItem.Lights(500), RoomControlItem.Blinds, RoomControlItem.Curtains,
                RoomControlItem.Climate(18f, 28f, 21f, listOf(FanSpeed.LOW, FanSpeed.HIGH)),
            ),
            display.pages,
        )
        // The asked index is kept unchanged, and a successful answer leaves no unavailable
        // message.
        assertEquals(4, display.index)
        assertNull(hub.unavailableMessage.value)
    }

    @Test
    fun aRoomNumberEndingInALetterGetsTheFirstControls() {
        // Only the room number changes, to one that ends in a letter.
        val stay = details.copy(assignedRoom = "12A")
        val hub = hub(RoomControlAvailabilityResponseEntity(RoomControlAvailabilityEntity("AMS", "12A"), 200), stay)

        hub.initialize(stay.reservation.identifier, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Although 12 lies in 1..49, the expected climate page carries the first entry's 16 to 26
        // with a default of 20, so this room falls back to the list's first controls.
        assertEquals(RoomControlItem.Climate(16f, 26f, 20f, listOf(FanSpeed.LOW)), hub.pages.value!!.pages[4])
    }

    @Test
    fun aGuestWithSeveralRoomsIsToldWhyTheControlsAreClosed() {
        // A 401 answer with no availability entity is the several-rooms case, which the hub maps
        // to the translated text.
        val hub = hub(RoomControlAvailabilityResponseEntity(null, 401))

        hub.initialize(details.reservation.identifier, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Controls work in one room at a time", hub.unavailableMessage.value)
        // The failure path publishes no pages at all.
        assertNull(hub.pages.value)
    }

    @Test
    fun theParticlesStopReadingTheGyroscopeWhenTheHubsViewGoes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sensors = shadowOf(activity.getSystemService(SensorManager::class.java))
        // Registers a gyroscope with the shadow sensor manager, so the device reports one before
        // the particle view is created.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val particles = ParticleView(activity).also { root.addView(it) }

        // The hub's theme gives the particles their colours, and the particles follow the phone's turns.
        particles.setDisplay(ParticleData(0xFF204060.toInt(), 0xFFFFFFFF.toInt()))
        // Setting the display while the view is attached leaves exactly one listener registered
        // with the sensor manager.
        assertEquals(1, sensors.listeners.size)
        root.removeView(particles)
        // Detaching the view from its parent must unregister that listener and leave none.
        assertEquals(0, sensors.listeners.size)
    }
}
