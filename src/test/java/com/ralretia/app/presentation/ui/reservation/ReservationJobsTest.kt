/*
 * Runs the home and reservations features end to end. Most tests get a presentation component from
 * signedIn for one account and pull a view model from it. They start a load or send user events,
 * then use await to wait for a LiveData value or for a lambda to return non-null, and assert on
 * the result. Several tests chain view models: the reservation flow's details feed the details
 * hub, and details are reloaded after edits to read the saved change. The hotel-block test instead
 * wires the use cases by hand with edge lambdas that return fixed results, and needs no account.
 */
package com.ralretia.app.presentation.ui.reservation

import com.ralretia.app.dashboard_feature.main.await
import com.ralretia.app.dashboard_feature.main.signedIn
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import app.convenience2.BookingCardDisplay
import app.convenience2.ConvenienceViewState
import app.reservation.overview.HeaderDisplay
import app.reservation.overview.HousekeepingDisplay
import app.reservation.overview.OverviewAction
import androidx.lifecycle.LiveData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.tresult.getOrThrow
import app.cache.FaqContentMapper
import app.faq3.FaqMain
import app.faq3.FaqNode
import app.gson.GsonProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.reservation.destination.AddReservationsDestination
import reservation.display2.BookingCodeEvent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import com.ralretia.app.base_app.app.BaseApp
import com.ralretia.app.dashboard_feature.main.AppStartRunner
import com.ralretia.app.dashboard_feature.main.MainActivity
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.reservation.details.edit.model.EditGuestData
import app.checkin4.Reservation.GuestRelation
import editguest3.EditGuestForm
import reservation.ui.model.ReservationListItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import hotel.filter.Destination
import hotel.filter.SelectionAction
import hotel.filter.SelectionState
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import app.config.AppConstantKeysUseCase
import app.convenience.usecase.GetHotelBlockCysaVex
import app.hotel.usecase.FetchConvenienceHotels
import app.hotel2.HotelListUseCase
import app.remoteconfig4.RemoteConfigMapper
import app.tresult.TResult
import checkin.checkinStatesData
import checkin.edge
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson
import domain.geography.usecase.GetClosestHotel
import domain.geography.usecase.GetDistanceToLocations
import kotlinx.coroutines.runBlocking
import timespan.TimeSpanParser

/**
 * The home and reservations jobs through the app's own view models, repositories and Retrofit
 * APIs, against the stand-in backend (stubs/backend/Reservations.kt, Hotels.kt), signed in as a
 * user of its data.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class)
class ReservationJobsTest {




    @Test
    fun `J29 the reservations tab lists the user's upcoming, past and cancelled stays, and no one else's`() {
        val model = signedIn("alex@mail.example").reservationOverviewViewModel()
        // Past and cancelled stays are expected in the list, so fetchPrevious runs before the list
        // is read.
        model.fetchPrevious()
        // The list is compared as a string, so each check below is a substring match on a booking
        // id.
        val list = model.reservations.await().toString()
        listOf("RA1001-1", "RA1002", "RA1003-1", "RA1004-1").forEach { assertTrue("$it in $list", list.contains(it)) }
        // RS2001 belongs to the account used in the later guest-price test and must not appear
        // here.
        assertFalse(list, list.contains("RS2001"))
    }

    @Test
    fun `J27 home's header card shows the stay of a guest in the hotel`() {
        val home = signedIn("sam@mail.example").convenienceViewModel()
        home.init()
        // Until the stays have loaded, the header may first show none (NoUpcomingBookings).
        val header = await { (home.convenienceScenarioFlow.value as? ConvenienceViewState.Scenario)?.header?.data?.header?.data?.takeIf { it !is BookingCardDisplay.NoUpcomingBookings } }
        // The match is on the header's string form, so only the hotel name has to appear.
        assertTrue(header.toString(), header.toString().contains("Ralretia Amsterdam City"))
    }

    @Test
    fun `J27 home's hotel block falls back to the configured hotel when no chosen, booked or nearby hotel is found`() = runBlocking {
        // The fixture hotel is the template, and the second hotel differs only by name and code.
        // The block can therefore pick the right one only by code.
        val amsterdam = checkinStatesData().reservationDetails.hotelDetails.hotel
        val hotels = listOf(amsterdam.copy(name = "Ralretia Roma Termini", code = "ROM"), amsterdam)
        // Remote config values go through the app's own mapper. fallback_hotel gives the code AMS,
        // and the breakfast window is supplied to the mapper as well.
        val constants = RemoteConfigMapper(TimeSpanParser(), Gson()).toAppConstantKeys(
            mapOf("breakfast_promo_time_window" to "7:00 - 11:00", "fallback_hotel" to "AMS").mapValues { FirebaseRemoteConfigValue.of(it.value) }
        )
        // One failure serves both the convenience-hotels lookup and the closest-hotel lookup, so
        // neither yields a hotel.
        val none = TResult.failure(NoSuchElementException())
        val block = GetHotelBlockCysaVex(FetchConvenienceHotels(edge { _, _ -> none }), AppConstantKeysUseCase(edge { _, _ -> TResult.success(constants) }),
            GetClosestHotel(edge { _, _ -> none }, GetDistanceToLocations(edge())), HotelListUseCase(edge { _, _ -> TResult.success(hotels) }))
        // With null passed and both lookups failing, the expected hotel is the one whose code
        // matches fallback_hotel, AMS. The first hotel in the list, ROM, is not taken.
        assertEquals("AMS", block.getCysaVex(null)?.hotelCode)
    }

    @Test
    fun `J28 the hotel choice lists the hotels by continent and finds them by city`() {
        val model = signedIn("alex@mail.example").ralreVanViewModel()
        model.init()
        val all = await { model.uiState.value as? SelectionState.Data }
        // The loaded data holds five hotels across exactly these two categories, in this order.
        assertEquals(listOf("Europe", "North America"), all.categories.map { it.categoryName })
        assertEquals(5, all.listItems.filterIsInstance<Destination.Hotel>().size)
        // The wait accepts only a state with exactly one hotel, so states still holding the full
        // list are skipped.
        model.onEvent(SelectionAction.Search("rome"))
        val found = await { (model.uiState.value as? SelectionState.Data)?.listItems?.filterIsInstance<Destination.Hotel>()?.takeIf { it.size == 1 } }
        assertEquals("Ralretia Roma Termini", found.single().hotelName)
    }

    @Test
    fun `J38 the FAQ shows the hotel's top questions and topics, an unknown hotel shows an error`() {
        val component = signedIn("sam@mail.example")
        val faq = component.faqViewModel()
        faq.init("ROM", null)
        // The shown state is matched as text against a question, two topic titles and a line of
        // the hotel's details.
        val shown = faq.displayState.await().toString()
        listOf("When can I check in?", "Your stay", "The hotel", "Via Marsala").forEach { assertTrue("$it in $shown", shown.contains(it)) }
        val unknown = component.faqViewModel()
        // An unknown hotel code must end in the error state, and the await itself is the check.
        unknown.init("XXX", null)
        unknown.errorState.await()
        // What the FAQ keeps for a hotel reads back as it was, nested topics too.
        val item = FaqNode.FaqItem("wifi", "Is there wifi?", "Yes", null, null, null, null)
        val kept = FaqMain("ROM", listOf(item), listOf(FaqNode.FaqTopic("stay", "Your stay", "", listOf(item), null)))
        val mapper = FaqContentMapper(GsonProvider().createGson())
        // toEntity followed by fromEntity must return an object equal to the original.
        assertEquals(kept, mapper.fromEntity(mapper.toEntity(kept, null)))
        // kept's topics become the children of a new topic, two levels deep: hotel holds stay, and
        // stay holds the wifi item.
        val nested = FaqMain("ROM", emptyList(), listOf(FaqNode.FaqTopic("hotel", "The hotel", "", kept.topics, null)))
        assertEquals(nested, mapper.fromEntity(mapper.toEntity(nested, null)))
    }

    @Test
    fun `J30 a reservation's details give the stay, its guests, extras, price and balance`() {
        val component = signedIn("alex@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RA1001-1", 910011))
        val data = flow.detailsUiLive.await()
        // The hub's cards, as its screen feeds them: an upcoming stay is mapped with its check-in
        // states, and the flow's loading view is let go once they show.
        val hub = component.reservationDetailsOverviewViewModel()
        // The hub is fed in the same order as its screen: reservation data first, then the
        // check-in states.
        hub.onReservationDataChanged(data)
        hub.onCheckinDataChanged(flow.checkinStatesLive.await())
        // The first overview must be the header card.
        assertEquals("Ralretia Amsterdam City", (hub.overviews.await().first() as HeaderDisplay).hotelName)
        assertEquals(false, hub.isLoading.await())
        val details = data.reservation
        // The stay is three nights at the hotel with code AMS.
        assertEquals("AMS" to 3, details.reservation.hotel.code to details.reservation.numberOfNights)
        assertEquals("Alex Jansen / Robin Jansen", "${details.primaryGuest.firstName} ${details.primaryGuest.lastName} / ${details.secondGuest?.firstName} ${details.secondGuest?.lastName}")
        // The only chosen extra is the breakfast service code.
        assertEquals(listOf("BRKF"), details.chosenExtras.map { it.serviceCode })
        // Three nights at 129 and breakfast for two on each: 492, none of it paid yet.
        assertEquals(492.0, details.price!!.toBePaid, 0.001)
        assertEquals(492.0, details.price!!.total, 0.001)
    }

    @Test
    fun `J35 cancelling shows the fee that the stand-in computes once the stay reads cancelled`() {
        val component = signedIn("alex@mail.example")
        val flow = component.ixmeRenViewModel()
        flow.loadReservation(ReservationID.Ralbelor("RA1002-2", 910022))
        val details = component.reservationDetailsOverviewViewModel()
        details.onReservationDataChanged(flow.detailsUiLive.await())
        // The cancel info is loaded and checked before cancelling. The assertion message prints
        // the dialog value if it is still null.
        details.loadCancelInfo()
        assertTrue(details.cancelDialog.await().toString(), details.cancelDialog.value != null)
        details.cancelBooking()
        // The fee comes once the app has read the stay back as cancelled. The second room of the
        // Rome booking has a non-refundable rate: two nights at 119.
        assertEquals(238.0, details.cancellationFee.await(), 0.001)
    }

    @Test
    fun `J31 a multi-room booking lists each of its rooms`() {
        val model = signedIn("alex@mail.example").reservationMultiSegmentViewModel()
        // The booking-level id RA1002, without a room suffix, is passed with position 0, and its
        // segments must be both rooms.
        model.setReservation(ReservationID.Ralbelor("RA1002", 91002), 0)
        val rooms = model.segments.await().filterIsInstance<ReservationListItem.Reservation>().map { it.reservationId.ID }
        // Sorted, because the order of the segments is not asserted.
        assertEquals(listOf("RA1002-1", "RA1002-2"), rooms.sorted())
    }

    /**
     * Each call builds a new flow view model and loads again, so it returns whatever has been
     * saved since the last call.
     */
    private fun details(component: PresentationComponent, id: ReservationID) =
        component.ixmeRenViewModel().apply { loadReservation(id) }.detailsUiLive.await().reservation

    @Test
    fun `J33 a guest added to a one-guest stay stands in its details`() {
        val component = signedIn("alex@mail.example")
        val id = ReservationID.Ralbelor("RA1002-1", 910021)
        val model = component.addGuestOverviewViewModel()
        model.init(details(component, id))
        // newGuest is true, so this is an addition to the stay rather than an edit of a listed
        // guest.
        model.initGuest(EditGuestData(id, "RA1002-1", 2, GuestRelation.GUEST_SECONDARY, formData = EditGuestForm("Robin", "Jansen", "robin@mail.example", false), newGuest = true))
        model.confirm()
        // Waits until saving reads true before the details are reloaded.
        await { model.saving.value?.takeIf { it } }
        val second = details(component, id).secondGuest!!
        assertEquals("Robin Jansen", "${second.firstName} ${second.lastName}")
        // The people count must now be 2, one more than the one-guest stay had.
        assertEquals(2, details(component, id).reservation.people)
    }

    @Test
    fun `J33 a guest who makes the stay dearer goes to the price step, and back from it can be saved again`() {
        val component = signedIn("sam@mail.example")
        val id = ReservationID.Ralbelor("RS2001-1", 920011)
        val guest = EditGuestData(id, "RS2001-1", 2, GuestRelation.GUEST_SECONDARY, formData = EditGuestForm("Robin", "Jansen", "robin@mail.example", false), newGuest = true)
        val edit = component.editGuestViewModel()
        var priceSteps = 0
        // Counts each success emission. observeForever needs no lifecycle owner.
        edit.successLiveData.observeForever { priceSteps++ }
        edit.init(guest, 0.0)
        // Sam's breakfast is priced per person, so a second guest changes the price.
        edit.onSaveButtonClicked(guest)
        // The first save must reach the price step once.
        await { priceSteps.takeIf { it == 1 } }
        edit.onSaveButtonClicked(guest)
        // await returns only once the counter reaches 2, so the second save has to emit success
        // again.
        await { priceSteps.takeIf { it == 2 } }
    }

    @Test
    fun `J34 a guest is renamed, an empty name is refused, and the guest is removed`() {
        val component = signedIn("dana@mail.example")
        val id = ReservationID.Ralbelor("RD4001-1", 940011)
        val guest = EditGuestData(id, "RD4001-1", 2, GuestRelation.GUEST_SECONDARY, formData = EditGuestForm("Marco", "Bianchi", "marco@mail.example", false), newGuest = false)
        val edit = component.editGuestViewModel()
        edit.init(guest, 0.0)
        // The first name and email are blank, so this save is expected to publish validity instead
        // of saving.
        edit.onSaveButtonClicked(guest.copy(formData = EditGuestForm("", "Bianchi", "", false)))
        edit.validityLiveData.await()
        edit.onSaveButtonClicked(guest)
        // The valid save is confirmed by reloading the details until the second guest's last name
        // matches.
        await { details(component, id).secondGuest?.takeIf { it.lastName == "Bianchi" } }
        edit.remove(guest)
        // The removal is awaited through the close event, and a reload must then show no second
        // guest.
        edit.closeEventsLiveData.await()
        assertEquals(null, details(component, id).secondGuest)
    }

    @Test
    fun `J36 the stay's hub offers the route to the hotel's address and a calendar event with the stay's days`() {
        val component = signedIn("sam@mail.example")
        val hub = component.reservationDetailsOverviewViewModel()
        hub.onReservationDataChanged(component.ixmeRenViewModel().apply { loadReservation(ReservationID.Ralbelor("RS2001-1", 920011)) }.detailsUiLive.await())
        val header = hub.overviews.await().filterIsInstance<HeaderDisplay>().single()
        val route = header.routeToHotelAction!!.action as OverviewAction.RouteToHotelAction
        // The route details encode spaces as +, so the address appears with + between its words.
        assertTrue(route.details, route.details.contains("Prins+Hendrikkade+33"))
        // The calendar action's details are turned into an intent by the component's own factory.
        val calendar = component.calendarIntentFactory().createIntent((header.calendarAction!!.action as OverviewAction.AddToCalendarAction).details)
        assertEquals("Prins Hendrikkade 33", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // Sam arrived two days ago and leaves tomorrow: three days apart.
        val days = (calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)) / 86_400_000
        // End minus begin is divided by 86,400,000 ms per day, so 259,200,000 ms gives 3. The
        // integer division drops any partial day.
        assertEquals(3L, days)
    }

    @Test
    fun `J84 an in-house stay's hub opens housekeeping with its hotel's code`() {
        val component = signedIn("robin@mail.example")
        val hub = component.reservationDetailsOverviewViewModel()
        hub.onReservationDataChanged(component.ixmeRenViewModel().apply { loadReservation(ReservationID.Ralbelor("RH6001-1", 960011)) }.detailsUiLive.await())
        // Exactly one housekeeping card is expected, and its action carries the stay's hotel code.
        assertEquals("AMS", hub.overviews.await().filterIsInstance<HousekeepingDisplay>().single().action.hotelCode)
    }

    @Test
    fun `J32 a booking added by its code and last name joins the list, a wrong code finds none`() {
        val component = signedIn("kim@mail.example")
        val add = component.addReservationViewModel()
        val routes = mutableListOf<AddReservationsDestination>()
        // UNDISPATCHED runs the collector at once up to its first suspension, so collection is
        // already running when the first event is sent.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { add.effects.collect { routes += it } }
        add.onEvent(BookingCodeEvent.EnterName("de Vries"))
        add.onEvent(BookingCodeEvent.EnterBookingCode("RK9999"))
        // The name entered above is kept for both attempts, and only the booking code changes.
        add.onEvent(BookingCodeEvent.ConfirmBookingCode)
        await { routes.firstOrNull() }
        // The wrong code must produce exactly one route, the error route.
        assertEquals(listOf(AddReservationsDestination.ErrorRoute), routes)
        add.onEvent(BookingCodeEvent.EnterBookingCode("RK3003"))
        add.onEvent(BookingCodeEvent.ConfirmBookingCode)
        // getOrNull(1) stays null until a second route arrives.
        await { routes.getOrNull(1) }
        assertEquals(AddReservationsDestination.SuccessRoute, routes[1])
        // A new overview view model from the same component must now list the added booking's
        // room.
        val list = component.reservationOverviewViewModel().apply { fetchPrevious() }.reservations.await()
        assertTrue(list.toString(), list.toString().contains("RK3003-1"))
    }
}
