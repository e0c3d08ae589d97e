package checkin

import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signIn
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.checkin.keycard.KeyCardAction
import app.checkin.qrcode.QrCodeText
import app.roomfloor.SelectRoomFloorEvent
import selectroom.lottery.model.ButtonAction
import selectroom.lottery.model.SelectRoomLotteryDisplay
import kotlinx.coroutines.flow.first
import app.checkin.step.CheckinData
import app.checkin4.Reservation
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.dashboard_feature.mobilekey.service.MobileKeyService
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The check-in and key jobs through the app's own view models, repositories and Retrofit APIs,
 * against the stand-in backend (stubs/backend/Checkin.kt, Reservations.kt), signed in as lou, whose
 * Amsterdam stay can check in today, on the hotel's Wi-Fi. Key cards are plain stand-in tags that the
 * activity's NFC dispatch gets.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class CheckinJobsTest {

    private val steps = CheckinData()
    private lateinit var app: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Starts the app on the hotel's Wi-Fi, on a phone with NFC, and signs [email] in through the app's own sign-in. */
    private fun signedIn(email: String): PresentationComponent {
        ShadowChoreographer.setPaused(true)
        // The phone has NFC, turned on, and can answer a door reader as a card.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        app = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val activity = app.get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        System.setProperty("wifi", "AMS")
        return signIn(activity, email)
    }

    @After
    fun leaveHotelWifi() {
        System.clearProperty("wifi")
    }



    /** A key card (MIFARE Ultralight, NXP's) with [id] held to the phone: the system hands its tag to the activity. */
    private fun holdCard(id: Long) {
        val nfcA = Bundle().apply { putShort("sak", 0); putByteArray("atqa", byteArrayOf(0x44, 0)) }
        // The system's mock tag (with a cookie from API 34 on): NFC_A (1) and MIFARE_ULTRALIGHT (9).
        val mock = Tag::class.java.methods.first { it.name == "createMockTag" }
        val args = listOf(java.nio.ByteBuffer.allocate(8).putLong(id).array().copyOfRange(1, 8), intArrayOf(1, 9), arrayOf(nfcA, Bundle()), 0L)
        val tag = mock.invoke(null, *args.take(mock.parameterCount).toTypedArray())
        app.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag as Parcelable))
    }

    @Test
    fun `J48 J53 J61 J62 J09 J59 checking in today, a free room from the list, details, house rules, a mobile key checks the stay in and opens the door, its QR code, then key cards`() {
        val component = signedIn("lou@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RR6001-1", 960011))
        val states = flow.checkinStatesLive.await()
        assertEquals(IxmeRenStep.SELECT_ROOM, steps.getCurrentStep(states.checkinStates))

        // The room list: the hotel's free standard rooms (sam is in 412).
        val rooms = component.checkinSelectRoomViewModel()
        rooms.setStatesData(states)
        val free = rooms.state.await().availableRooms.map { it.number }
        assertTrue(free.toString(), "201" in free && "412" !in free)
        rooms.claimRoom("201")
        assertEquals("201", rooms.roomNumber.await())
        // The flow reads the stay back with the room that the stand-in assigned; details come next.
        flow.selectRoom("201")
        val withRoom = await { flow.checkinStatesLive.value?.takeIf { it.reservationDetails.assignedRoom == "201" } }
        assertEquals(IxmeRenStep.CHECK_DETAILS, steps.getCurrentStep(withRoom.checkinStates))
        flow.completeSteps(IxmeRenStep.CHECK_DETAILS)
        await { flow.checkinStatesLive.value?.takeIf { steps.getCurrentStep(it.checkinStates) == IxmeRenStep.HOUSE_RULES } }
        flow.completeSteps(IxmeRenStep.HOUSE_RULES)
        val ready = await { flow.checkinStatesLive.value?.takeIf { steps.getCurrentStep(it.checkinStates) == IxmeRenStep.CREATE_KEY } }

        // The mobile key's step checks the stay in and links the phone's key to it.
        val key = component.checkinMobileKeyViewModel()
        key.init(ready)
        key.completion.await()
        flow.refresh()
        await { flow.reservationDetailsLive.value?.takeIf { it.reservation.status == Reservation.ReservationStatus.IN_HOUSE } }
        // J62: the mobile key's extra card offer opens the QR code of the stay and its room, which the kiosk scans.
        val qr = component.qrCodeViewModel()
        qr.initialize(ready, false, true)
        qr.setQrCodeText(QrCodeText())
        assertEquals(listOf("RR6001-1", "201"), qr.details.await().let { listOf(it.content, it.roomNumber) })
        // J09: the door's reader selects the key's AID; the phone's card service answers with the linked key.
        val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x05, 0xA0.toByte(), 0x00, 0x00, 0x08, 0x27)
        val answer = Robolectric.buildService(MobileKeyService::class.java).create().get().processCommandApdu(select, null)
        assertEquals(listOf(0x90.toByte(), 0x00.toByte()), answer.takeLast(2))
        assertTrue(answer.size > 2)

        // J59: a key card held to the phone becomes the stay's second key; a third is refused (two at most).
        val second = component.checkinKeyCardViewModel()
        second.updateCheckinState(ready, true, false)
        holdCard(0x04A1B2C3D4E5F6)
        assertEquals(true, await { second.keyCardReadyState.value?.takeIf { it } })
        val third = component.checkinKeyCardViewModel()
        third.updateCheckinState(ready, true, false)
        holdCard(0x04A1B2C3D4E5F7)
        await { third.checkinDisplayState.value?.takeIf { it.buttonMain?.action == KeyCardAction.EXIT } }
    }

    @Test
    fun `J58 a returning guest's check-in finds the previous stay at the hotel and its room, and J64 the no-rooms notice`() {
        val component = signedIn("noa@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RN6003-1", 960031))
        assertEquals("302", flow.checkinStatesLive.await().previousReservation?.assignedRoom)
        // The no-rooms screen's view model (the factory's micro feedback one) shows the content's notice.
        val noRooms = component.elteRexViewModel()
        noRooms.load()
        assertEquals("No rooms to choose", noRooms.display.await().title)
    }

    @Test
    fun `J55 J54 J52 J56 the new room selection at a hotel that the app's config names, its views and options, a room by view and floor, and the roulette's room assigned`() {
        val component = signedIn("eli@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RE6004-1", 960041))
        val states = flow.checkinStatesLive.await()
        assertTrue(states.isNewRoomSelection)
        // J55: the free rooms with the stand-in's views and the options (attributes) that they offer.
        val selection = component.selectRoomFlowViewModel()
        selection.init(states)
        val floors = await { selection.uiStateFlow.value }
        assertEquals(setOf("Canal view", "City view"), floors.rooms.mapNotNull { it.view?.name }.toSet())
        assertTrue(floors.availableBadges.toString(), floors.availableBadges.size > 1)
        // J54, J52: the city view, then the fourth floor: its free city-view room is assigned at the stand-in.
        selection.selectView(floors.rooms.mapNotNull { it.view }.first { it.name == "City view" })
        val floor = component.selectRoomFloorViewModel()
        floor.initialize(await { selection.uiStateFlow.value?.takeIf { it.selectedView != null } })
        val byView = GlobalScope.async { floor.roomNumberFlow.first() }
        floor.onEvent(SelectRoomFloorEvent.SelectFloor(4))
        floor.onEvent(SelectRoomFloorEvent.ConfirmFloor)
        assertEquals("412", await { byView.takeIf { it.isCompleted }?.getCompleted() })
        // J56: the roulette spins one of the free rooms, and continuing assigns it at the stand-in.
        val roulette = component.selectRoomLotteryViewModel()
        roulette.initialize(floors)
        await { roulette.uiState.value as? SelectRoomLotteryDisplay.LoadedUiState }
        val assigned = GlobalScope.async { roulette.messageEvents.first() }
        roulette.onEvent(ButtonAction.Spin(false))
        roulette.onEvent(ButtonAction.Continue)
        val room = await { assigned.takeIf { it.isCompleted }?.getCompleted() }
        assertTrue(room in floors.rooms.map { it.number })
        flow.refresh()
        await { flow.reservationDetailsLive.value?.takeIf { it.assignedRoom == room } }
    }

    @Test
    fun `J56 a tap on the roulette's wheel while its rooms load spins nothing`() {
        val roulette = signedIn("eli@mail.example").selectRoomLotteryViewModel()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> crashes += error }
        // The screen draws the placeholder wheel, which takes taps, until initialize has picked the rooms.
        roulette.onEvent(ButtonAction.Spin(false))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun `J52 the room assigned for a floor is one on that floor`() {
        val component = signedIn("eli@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RE6004-1", 960041))
        val selection = component.selectRoomFlowViewModel()
        selection.init(flow.checkinStatesLive.await())
        val views = await { selection.uiStateFlow.value }.rooms.mapNotNull { it.view }
        selection.selectView(views.first { it.name == "City view" })
        val floor = component.selectRoomFloorViewModel()
        floor.initialize(await { selection.uiStateFlow.value?.takeIf { it.selectedView != null } })
        val assigned = mutableListOf<String>()
        val collecting = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { floor.roomNumberFlow.collect { assigned += it } }
        // The free city-view rooms 112, 212, 312 and 412 all hold a 1, but only 112 is on the first
        // floor; each confirm draws the room anew.
        floor.onEvent(SelectRoomFloorEvent.SelectFloor(1))
        repeat(4) {
            floor.onEvent(SelectRoomFloorEvent.ConfirmFloor)
            assertEquals("112", await { assigned.getOrNull(it) })
        }
        collecting.cancel()
    }
}
