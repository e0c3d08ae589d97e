/*
 * Drives IxmeRenViewModel through two check-in steps on Robolectric, with a real NavHostController
 * so its navigator moves between real destinations. Of the reservation calls only
 * fetchReservationDetails succeeds, the balance is empty, and the check-in store keeps states in
 * the saved map. The clock is fixed at 15:00 hotel time on the arrival day, with the guest in the
 * hotel. The graph is built in code with one destination per screen, and a StepScreen fragment
 * carries the controller on its view. Each step is completed and then navigateToPendingStep moves
 * on, and the test checks the destination, the saved state and the back stack.
 */
package app.checkin.step

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import analytics4.AnalyticsEventTracker
import app.booking.options.LocationProximity
import app.checkin.error.CheckInErrorProvider
import app.checkin.error.ErrorCheckinToastProvider
import app.checkin.usecase.IsCheckInFromAnywhereAllowed
import app.checkin3.CheckinStatesProvider
import app.checkin3.GetCheckinStatesData
import app.checkin3.IsAfterAirportEarlyCheckinTime
import app.checkin3.IsAfterEarlyCheckinTime
import app.checkin3.IsRoomClaimAvailable
import app.checkin3.ItalyInvoiceCheck
import app.checkin3.SetCheckinState
import app.checkin4.ReservationDetailedBalance
import app.checkin5.ReservationCheckinRepository
import app.config.AppConstantKeysUseCase
import app.convenience4.GetDistanceToHotel
import app.error.mapping.ErrorMapper
import app.factories.GetTime
import app.invoice.ralbelor.GetRalbelorInvoiceAddress
import app.maintenance.MaintenanceMessages
import app.permission.ChannelPermissionChecker
import app.permission.PermissionGrantChecker
import app.permission.PermissionHolder
import app.permission2.PermissionsManager
import app.privavan.GetPrivaVanStatus
import app.privavan.PassportScannedCheck
import app.remoteconfig2.RemoteConfigRepository
import app.reservation.api.ReservationApi
import app.reservation.toast.ModifyGuestToastMessageProvider
import app.reservation.usecase2.GetPreviousReservation
import app.reservation.usecase2.GetReservation
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservationItems
import app.roomusecase.GetRoomsForReservation
import app.translate.translateOf
import app.tresult.TResult
import bookingtoast.ModifyBookingToastProvider
import checkin.checkinStatesData
import checkin.edge
import checkin.navigation.IxmeRenNavigator
import checkin.reservations
import checkinout.usecase.UndoCheckIn
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reservation.checkin2.ReservationAvailabilityChecker
import reservation2.VoucherSync
import time.TimeSource
import voucher2.RegisterVouchersIfAvailable
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** A step screen of the flow: the navigator finds its NavController through its view. */
class StepScreen : Fragment() {
    /**
     * A bare FrameLayout gives the fragment a view to which the NavController can be attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

/** Stands for the fragment navigator of the app's graph: each destination is a screen by name. */
@Navigator.Name("screen")
class ScreenNavigator : Navigator<NavDestination>() {
    /**
     * Makes plain destinations; navigate is not overridden, so the Navigator base class handles
     * each move.
     */
    override fun createDestination() = NavDestination(this)
}

/** Online check-in (J48): the step host loads the reservation and walks its open steps in order. */
@RunWith(RobolectricTestRunner::class)
class IxmeRenViewModelTest {

    /**
     * Runs all work queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `check details, then house rules, then the paid balance step, with each step saved`() {
        val data = checkinStatesData()
        val details = data.reservationDetails
        // The Ralbelor endpoints answer with the reservation; nothing else is on the server.
        val api = edge<ReservationApi> { name, _ ->
            if (name == "fetchReservationDetails") TResult.success(details) else TResult.failure(IllegalStateException(name))
        }
        // Shared by endpoints that must only fail: every call returns a failure named after the
        // method.
        val failing: (String, Array<Any?>) -> Any? = { name, _ -> TResult.failure(IllegalStateException(name)) }
        // Check-in states by reservation id, as updateCheckinState stores them.
        val saved = mutableMapOf<String, CheckinStates>()
        // updateCheckinState stores a state, getCheckinState reads it back, and any other call
        // throws through error(name).
        val store = edge<ReservationCheckinRepository> { name, args ->
            when (name) {
                "updateCheckinState" -> saved.put(args[0] as String, args[1] as CheckinStates).let { Unit }
                "getCheckinState" -> saved[args[0]]
                else -> error(name)
            }
        }
        // Three in the afternoon, hotel time, on the day of arrival; the guest is in the hotel.
        val clock = object : TimeSource {
            // withZoneSameLocal keeps the arrival's local date and time but sets the zone to
            // Europe/Amsterdam; with then sets the time to 15:00, giving three in the afternoon
            // there on the arrival date.
            override suspend fun getTime(): ZonedDateTime =
                details.checkInTime.withZoneSameLocal(ZoneId.of("Europe/Amsterdam")).with(LocalTime.of(15, 0))
            override fun setTime(time: ZonedDateTime) = Unit
        }
        // One GetTime is shared by every time check in the flow.
        val time = GetTime(clock)
        // Remote config fails every call, so neither user of it gets a constant.
        val noConfig = AppConstantKeysUseCase(edge<RemoteConfigRepository>(failing))
        val getDetails = GetReservationDetails(edge<VoucherSync>(), api, RegisterVouchersIfAvailable(edge()))
        val translate = translateOf()
        // A fully set-up activity, used later to host StepScreen.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Collaborators for checks this flow does not pass through get failing endpoints or edge()
        // with no handler.
        val viewModel = IxmeRenViewModel(
            getDetails,
            GetRalbelorInvoiceAddress(edge(failing), GetReservation(reservations(api))),
            GetReservationBalance(edge { _, _ -> TResult.success(ReservationDetailedBalance.empty()) }),
            GetReservationItems(api),
            ErrorMapper(),
            GetCheckinStatesData(
                IsRoomClaimAvailable(
                    IsAfterEarlyCheckinTime(time), GetDistanceToHotel(edge { _, _ -> LocationProximity.IN_HOTEL }),
                    wifi.ConnectedToHotelWiFi(edge(failing)), IsCheckInFromAnywhereAllowed(edge(failing), time),
                    IsAfterAirportEarlyCheckinTime(time), noConfig,
                ),
                PassportScannedCheck(edge { _, _ -> false }),
                CheckinStatesProvider(store),
                GetRoomsForReservation(edge(failing)),
                ItalyInvoiceCheck(),
                profile2.GetProfile(edge(failing), app.auth.state.LoggedInObserver(edge())),
                time,
                GetPrivaVanStatus(edge(failing)),
                noConfig,
                GetPreviousReservation(reservations(api), getDetails),
            ),
            SetCheckinState(store),
            ReservationAvailabilityChecker(edge(failing)),
            CheckinData(),
            IxmeRenNavigator(
                Robolectric.buildActivity(AppCompatActivity::class.java).get(),
                PermissionsManager(PermissionGrantChecker(edge()), PermissionHolder(edge()), ChannelPermissionChecker(edge())),
            ),
            edge(), edge(), edge(), edge(), edge(), edge(), edge(), edge(), edge(),
            ErrorCheckinToastProvider(translate, ErrorMapper()),
            CheckInErrorProvider(translate),
            ModifyBookingToastProvider(translate),
            ModifyGuestToastMessageProvider(translate),
            edge(),
            AnalyticsEventTracker(edge()),
            edge(),
            UndoCheckIn(edge(failing)),
            MaintenanceMessages(translate),
        )

        // The app's graph: the reservation overview, with the step screens that its actions open.
        val navController = NavHostController(activity)
        // Registered under the name screen given by @Navigator.Name.
        val screens = ScreenNavigator()
        navController.navigatorProvider.addNavigator(screens)
        // Uses the provider's NavGraphNavigator so the controller can navigate within this graph.
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        // Makes a destination labelled with name and adds it to the graph; when an action id is
        // given, that action is put on the graph itself, so any destination in it can use the
        // action.
        fun screen(name: String, id: Int, action: Int?) = screens.createDestination().also { screen ->
            screen.id = id
            screen.label = name
            graph.addDestination(screen)
            if (action != null) graph.putAction(action, NavAction(id))
        }
        // The overview is the start destination and has no action of its own.
        graph.setStartDestination(screen("overview", R.id.reservationDetailsOverview, null).id)
        // Each step screen gets a fresh id from generateViewId and is reached through the action
        // passed with it.
        screen("check details", View.generateViewId(), R.id.action9)
        screen("house rules", View.generateViewId(), R.id.actionToTalraToConsent)
        screen("step done", View.generateViewId(), R.id.actionToGenericSuccess)
        // Setting the graph navigates to the start destination, so the overview becomes the first
        // back stack entry.
        navController.graph = graph
        val step = StepScreen()
        // commitNow makes the fragment's view exist before the controller is attached to it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        // Navigation.findNavController looks up the view tree for this stored controller, which is
        // how the navigator finds it.
        Navigation.setViewNavController(step.requireView(), navController)
        // Label of the current destination, or null if there is none.
        fun current() = navController.currentDestination?.label

        // The reservation is loaded through fetchReservationDetails, the only reservation call
        // that succeeds.
        viewModel.loadReservation(details.reservation.identifier, startFlow = true)
        idle()
        viewModel.startNavigate(step)
        idle()
        assertEquals("check details", current())

        // Marks the step done; the state is written through the store into saved, as the check
        // below shows.
        viewModel.completeSteps(IxmeRenStep.CHECK_DETAILS)
        idle()
        // Navigation is finished when the call returns, since no idling happens before the next
        // check.
        viewModel.navigateToPendingStep(step, IxmeRenStep.CHECK_DETAILS)
        assertEquals("house rules", current())
        // R-1 is the reservation id in checkinStatesData.
        assertEquals(CheckinStatesState.DONE, saved["R-1"]?.checkinDetailsState)

        viewModel.completeSteps(IxmeRenStep.HOUSE_RULES)
        idle()
        viewModel.navigateToPendingStep(step, IxmeRenStep.HOUSE_RULES)
        // With both steps done, the flow opens the generic success screen.
        assertEquals("step done", current())
        // The destination's arguments carry the step under the key checkinStep, as a Serializable.
        assertEquals(
            IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS,
            navController.currentBackStackEntry?.arguments?.getSerializable("checkinStep"),
        )
        // With details and house rules done, the key is the step left open.
        assertEquals(CheckinStatesState.OPEN, viewModel.checkinStatesLive.value?.checkinStates?.createKeyState)
        // Each step screen opens straight above the overview.
        assertEquals("overview", navController.previousBackStackEntry?.destination?.label)
    }
}
