/*
 * Checks checkout navigation with recording nav controllers, and then the confirmation step's
 * error handling inside a NavHostFragment. The first test resolves the home tile's checkout action
 * through DestinationRouter and navigates the main graph there. It opens the same flow from the
 * reservation overview in the check-in graph, then walks the flow's child graph from landing to
 * confirmation to balance details. Success, invoice and the close back to each graph's start go
 * through the outer graphs. The second test serves stubbed flow and confirmation view models
 * through PresentationComponentProvider and makes every reservation call fail. It checks that
 * retry loads again and that the error's back button returns to landing.
 */
package com.ralretia.app.presentation.ui.checkout.flow

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.checkout.confirmation.CheckoutConfirmationUseCase
import app.checkout.confirmation.CheckoutConfirmationViewModel
import app.checkout.confirmation.model.CheckoutConfirmationUiState
import app.convenience.model.ReservationNavigationAction
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.error.FullScreenErrorDisplayMapper
import app.error.mapping.ErrorMapper
import app.errors.ErrorCodes
import app.intents.ExternalIntents
import app.reservation.api.ReservationApi
import app.reservation.api.ReservationService
import app.reservation.usecase2.GetReservationBalance
import app.reservation.usecase2.GetReservationDetails
import app.translate.translateOf
import app.translation.InstantTranslate
import app.tresult.TResult
import app.tresult.getOrNull
import checkin.edge
import checkinout.usecase.ResetCheckIn
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkout.confirmation.CheckoutConfirmationDirections
import com.ralretia.app.presentation.ui.checkout.confirmation.CheckoutConfirmationFragment
import com.ralretia.app.presentation.ui.checkout.landing.CheckoutLandingRoutes
import com.ralretia.app.presentation.ui.checkout.success.CheckoutSuccessFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import navigation.DestinationRouter
import navigation.FragmentRecorder
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spotify.settings.SettingsProvider
import voucher2.RegisterVouchersIfAvailable
import ui.checkout.flow.CheckoutFlowViewModel

/** Express checkout (J73): the home tile and the reservation overview open the flow, whose steps lead to success. */
@RunWith(RobolectricTestRunner::class)
class ExpressCheckoutGraphTest {

    /**
     * One activity, never taken through its lifecycle, shared by every controller in the first
     * test and by ExternalIntents.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    private fun controller(graph: Int) = recordingNavController(graph, activity)

    @Test
    fun `checkout opens from home and overview and runs landing, confirmation, balance, success, invoice and closes`() {
        // The reservation id passed to every action in the first test.
        val reservation = ReservationID.Ralbelor("R-1", 1L)

        val main = controller(R.navigation.mainGraph)
        // getOrNull()!! fails the test if the tile's Checkout action resolves to no destination.
        val tile = DestinationRouter(ExternalIntents(activity))
            .resolveDestination(ReservationNavigationAction.Checkout(reservation, false), null, true).getOrNull()!!
        main.navigate(tile)
        assertEquals("CheckoutFlowFragment", main.screen())

        // A separate controller on the check-in graph, whose overview opens the same flow
        // fragment.
        val checkin = controller(R.navigation.ixmeRenGraph)
        checkin.navigate(ReservationDetailsOverviewDirections.toCheckout(reservation))
        assertEquals("CheckoutFlowFragment", checkin.screen())

        // The flow's child host, started where CheckoutFlowViewModel.progress points (startNavFlow).
        val steps = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            // The start destination is changed before the graph is set, so the host's first screen
            // is that destination rather than the one the XML declares.
            setGraph(navInflater.inflate(R.navigation.checkout_flow_graph).also { it.setStartDestination(ErrorCodes.unknownError) }, null)
        }
        assertEquals("CheckoutLandingFragment", steps.screen())
        steps.navigate(CheckoutLandingRoutes.getDestination())
        assertEquals("CheckoutConfirmationFragment", steps.screen())
        steps.navigate(CheckoutConfirmationDirections.newAction(BalanceType.CHECKOUT, reservation))
        assertEquals("BalanceDetailsFragment", steps.screen())
        // The balance screen gets its type as a serializable argument named type; reading it back
        // shows the action passes CHECKOUT.
        assertEquals(BalanceType.CHECKOUT, steps.currentBackStackEntry!!.arguments!!.getSerializable("type"))

        // Success is outside the child graph, so the outer graph's action reaches it.
        main.navigate(CheckoutFlowFragmentDirections.toCheckoutSuccess(reservation))
        assertEquals("CheckoutSuccessFragment", main.screen())
        main.navigate(CheckoutSuccessFragmentDirections.toInvoice(reservation))
        assertEquals("InvoiceFragment", main.screen())

        // The success screen's close pops the flow (R.id.mainFragment) in either graph.
        checkin.navigate(CheckoutFlowFragmentDirections.toCheckoutSuccess(reservation))
        assertEquals("CheckoutSuccessFragment", checkin.screen())
        // Popping mainFragment inclusively leaves each graph on its own start: the dashboard in
        // the main graph, the overview in the check-in graph.
        for ((graph, start) in listOf(main to "DashboardFragment", checkin to "ReservationDetailsOverviewFragment")) {
            graph.popBackStack(R.id.mainFragment, true)
            assertEquals(start, graph.screen())
        }
    }

    @Test
    fun `the confirmation's load error loads again on retry and leaves the step on its back arrow`() {
        val loads = mutableListOf<String>()
        // The stay's details can't be had, so the flow's load fails each time.
        val reservations = edge<ReservationApi> { _, args ->
            loads += args[0] as String
            // Each call records its first argument as the reservation id and fails, so loads
            // counts how often the flow tried to load.
            TResult.failure(IllegalStateException("offline"))
        }
        // Only the details path matters here; the balance stub has no handler, and resetting the
        // check-in succeeds.
        val flow = CheckoutFlowViewModel(
            GetReservationBalance(edge()),
            GetReservationDetails(edge(), reservations, RegisterVouchersIfAvailable(edge())),
            ResetCheckIn(edge<ReservationService> { _, _ -> TResult.success(Unit) }),
            edge(),
        )
        // Empty translations and settings; this view model's state turns to Error once the flow's
        // load fails.
        val confirmation = CheckoutConfirmationViewModel(
            CheckoutConfirmationUseCase(
                translateOf(),
                FullScreenErrorDisplayMapper(InstantTranslate(object : SettingsProvider {
                    override suspend fun loadSettings(): TResult<Map<String, String>> = TResult.success(emptyMap())
                }), ErrorMapper()),
            ),
            edge(),
        )
        // The fragments ask for their view models by these member names; any other request throws
        // with the name, so an unexpected dependency fails the test.
        PresentationComponentProvider.setPresentationComponent(
            edge<PresentationComponent> { name, _ ->
                when (name) {
                    "checkoutFlowViewModel" -> flow
                    "checkoutConfirmationViewModel" -> confirmation
                    else -> error(name)
                }
            },
        )
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController can be used on the next line.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val steps = host.navController
        // A graph built in code with routes; landing is a plain Fragment that only exists so back
        // has somewhere to go.
        steps.graph = steps.createGraph(startDestination = "landing") {
            fragment<Fragment>("landing")
            fragment<CheckoutConfirmationFragment>("confirmation")
        }
        steps.navigate("confirmation")
        // Starts the first load for R-1, which fails through the stubbed API once the looper runs.
        flow.initVm(ReservationID.Ralbelor("R-1", 1L))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The cast fails the test unless the first load ended in Error.
        val error = (confirmation.state.value as CheckoutConfirmationUiState.Error).error

        // Retry triggers a second load.
        error.onPrimaryButtonClicked!!()
        looper.idle()
        // The initial load and the retry, both for the same id.
        assertEquals(listOf("R-1", "R-1"), loads)
        assertEquals("confirmation", steps.currentDestination?.route)

        // The back arrow pops the confirmation step instead of loading again.
        error.onBackButtonClicked!!()
        looper.idle()
        assertEquals("landing", steps.currentDestination?.route)
    }
}
