/*
 * Builds ReturnCheckinRoomSelectionViewModel from real use cases, with endpoints made by edge
 * whose lambdas answer by method name. The view model is read three ways: uiState for the sheet,
 * messages for room numbers handed on, and results for notices. The last two are collected on
 * Dispatchers.Main and arrive when the looper is idled. Each test builds the same GetUserLocale,
 * which answers English from every source.
 */
package app.checkin.roomselection

import android.os.Looper
import app.checkin.roomselection2.SheetEvent
import app.checkin.roomselection2.SheetState
import app.checkin3.RoomNumberUpdater
import app.checkin4.RecommendedHotelRoom
import app.checkin4.RecommendedRoomReason
import app.domain.hotel.HotelRoom
import app.domain.hotel.Intensity
import app.instant2.InstantAppChecker
import app.language2.GetUserLocale
import app.localization.LocalizedStringSource
import app.repository.AppRepository
import app.reservation.api.HotelSearchService
import app.reservation.api.ReservationApi
import app.reservation.usecase2.GetPreviousReservation
import app.reservation.usecase2.GetRecommendedRoom
import app.reservation.usecase2.GetReservationDetails
import app.roomusecase.GetAvailableRooms
import app.roomusecase.GetRoomsForReservation
import app.translate.translateOf
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import checkin.reservations
import checkin.selectroom.mapper.ReturnCheckinRoomSelectionSheetDisplayMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locale.repo.LocaleRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reservation2.VoucherSync
import roomdisplay.RoomDisplayUpdater
import voucher2.RegisterVouchersIfAvailable

/** A returning guest's room suggestion (J58): the sheet offers a free room, and accepting assigns it and hands it to the check-in flow. */
@RunWith(RobolectricTestRunner::class)
class ReturnCheckinRoomSelectionViewModelTest {

    /**
     * Runs all work queued on the main looper, including the collectors launched on
     * Dispatchers.Main.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the sheet offers the free room and, accepted, assigns it, hands its number on and closes`() {
        val data = checkinStatesData()
        // 1204 is the only room the search returns, so it is the room the sheet offers.
        val room = HotelRoom("1204", "A1K", Intensity.HIGH, null, emptyList())
        val rooms = edge<HotelSearchService> { _, _ -> TResult.success(listOf(room)) }
        // The first two arguments of each updateRoomNumber call, stored as a pair.
        val assigned = mutableListOf<Pair<Any?, Any?>>()
        // The server knows no earlier stay; it takes the room assignment.
        val api = edge<ReservationApi> { name, args ->
            if (name == "updateRoomNumber") TResult.success(Unit).also { assigned += args[0] to args[1] }
            else TResult.failure(IllegalStateException(name))
        }
        // Every locale source answers English, and the instant-app check answers false.
        val locale = GetUserLocale(
            edge<AppRepository> { _, _ -> TResult.success("en") },
            edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
            edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
            edge<InstantAppChecker> { _, _ -> false },
        )
        val viewModel = ReturnCheckinRoomSelectionViewModel(
            ReturnCheckinRoomSelectionSheetDisplayMapper(translateOf("return_checkin.dialog.title" to "Your usual room?"), locale),
            GetRoomsForReservation(rooms),
            GetRecommendedRoom(GetAvailableRooms(rooms)),
            GetPreviousReservation(reservations(api), GetReservationDetails(edge<VoucherSync>(), api, RegisterVouchersIfAvailable(edge()))),
            RoomNumberUpdater(api),
            RoomDisplayUpdater(),
            edge(),
            edge(),
        )
        // Room numbers the view model sends out on messages.
        val handedOn = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before showDialog, so messages sent by the accept are seen.
        scope.launch { viewModel.messages.collect { handedOn += it } }
        idle()

        viewModel.showDialog(data)
        idle()
        // The cast fails the test if the sheet did not open with data.
        val sheet = viewModel.uiState.value as SheetState.Data
        assertEquals("Your usual room?", sheet.title)
        assertEquals("1204", sheet.roomNumber.text)

        // Sends the sheet's own accept event back, as tapping accept would.
        viewModel.onEvent(sheet.accept.event!!)
        idle()
        // R-1 is the reservation id in checkinStatesData, and 1204 is the accepted room.
        assertEquals(listOf<Pair<Any?, Any?>>("R-1" to "1204"), assigned)
        assertEquals(listOf("1204"), handedOn)
        assertEquals(SheetState.Hidden, viewModel.uiState.value)
        // The accept button carried SheetEvent.Accept.
        assertEquals(SheetEvent.Accept, sheet.accept.event)
        // Stops the collector so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun `the sheet gives a three-digit room's floor by its first digit`() = runBlocking {
        val locale = GetUserLocale(
            edge<AppRepository> { _, _ -> TResult.success("en") },
            edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
            edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
            edge<InstantAppChecker> { _, _ -> false },
        )
        // The format has no space, yet the result is Floor 3rd, so the text put in for [FLOOR]
        // starts with a space.
        val mapper = ReturnCheckinRoomSelectionSheetDisplayMapper(translateOf("return_checkin.dialog.room_floor_format" to "Floor[FLOOR]"), locale)
        // Room 302 has three digits, so the floor is its first digit, 3, shown as 3rd.
        val room = RecommendedHotelRoom(HotelRoom("302", "A1K", Intensity.HIGH, null, emptyList()), RecommendedRoomReason.SAME)
        assertEquals("Floor 3rd", (mapper.map(room) as SheetState.Data).floor.text)
    }

    @Test
    fun `a failed room lookup or no free room closes the sheet with the no-room notice`() {
        // A var so the second showDialog sees a different answer; the lambda reads it on each
        // call.
        var free: TResult<List<HotelRoom>> = TResult.failure(IllegalStateException("offline"))
        val rooms = edge<HotelSearchService> { _, _ -> free }
        // Every reservation call fails, so no earlier stay is found.
        val api = edge<ReservationApi> { name, _ -> TResult.failure(IllegalStateException(name)) }
        val locale = GetUserLocale(
            edge<AppRepository> { _, _ -> TResult.success("en") },
            edge<LocaleRepository> { name, _ -> if (name == "getLocaleCodes") listOf("en") else null },
            edge<LocalizedStringSource> { _, _ -> TResult.success("en") },
            edge<InstantAppChecker> { _, _ -> false },
        )
        val viewModel = ReturnCheckinRoomSelectionViewModel(
            ReturnCheckinRoomSelectionSheetDisplayMapper(translateOf("return_checkin.dialog.error_unavailable" to "No room free"), locale),
            GetRoomsForReservation(rooms),
            GetRecommendedRoom(GetAvailableRooms(rooms)),
            GetPreviousReservation(reservations(api), GetReservationDetails(edge<VoucherSync>(), api, RegisterVouchersIfAvailable(edge()))),
            RoomNumberUpdater(api),
            RoomDisplayUpdater(),
            edge(),
            edge(),
        )
        val notices = mutableListOf<String>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collects the message of each result the view model sends.
        scope.launch { viewModel.results.collect { notices += it.message } }
        idle()

        viewModel.showDialog(checkinStatesData())
        idle()
        // The room lookup failed, so the sheet stays hidden.
        assertEquals(SheetState.Hidden, viewModel.uiState.value)

        // Now the lookup succeeds but returns no rooms.
        free = TResult.success(emptyList())
        viewModel.showDialog(checkinStatesData())
        idle()
        assertEquals(SheetState.Hidden, viewModel.uiState.value)
        // Each of the two cases sent the same notice once.
        assertEquals(listOf("No room free", "No room free"), notices)
        scope.cancel()
    }
}
