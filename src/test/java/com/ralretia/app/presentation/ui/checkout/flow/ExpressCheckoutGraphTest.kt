package com.ralretia.app.presentation.ui.checkout.flow

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.convenience.model.ReservationNavigationAction
import app.errors.ErrorCodes
import app.intents.ExternalIntents
import app.tresult.getOrNull
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkout.confirmation.CheckoutConfirmationDirections
import com.ralretia.app.presentation.ui.checkout.landing.CheckoutLandingRoutes
import com.ralretia.app.presentation.ui.checkout.success.CheckoutSuccessFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import navigation.DestinationRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Express checkout (J73): the home tile and the reservation overview open the flow, whose steps lead to success. */
@RunWith(RobolectricTestRunner::class)
class ExpressCheckoutGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    private fun controller(graph: Int) = NavHostController(activity).apply {
        navigatorProvider.addNavigator(FragmentRecorder())
        navigatorProvider.addNavigator(DialogRecorder())
        setGraph(graph)
    }

    private fun NavHostController.screen() =
        (currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.')

    @Test
    fun `checkout opens from home and overview and runs landing, confirmation, balance, success, invoice and closes`() {
        val reservation = ReservationID.Ralbelor("R-1", 1L)

        val main = controller(R.navigation.mainGraph)
        val tile = DestinationRouter(ExternalIntents(activity))
            .resolveDestination(ReservationNavigationAction.Checkout(reservation, false), null, true).getOrNull()!!
        main.navigate(tile)
        assertEquals("CheckoutFlowFragment", main.screen())

        val checkin = controller(R.navigation.ixmeRenGraph)
        checkin.navigate(ReservationDetailsOverviewDirections.toCheckout(reservation))
        assertEquals("CheckoutFlowFragment", checkin.screen())

        // The flow's child host, started where CheckoutFlowViewModel.progress points (startNavFlow).
        val steps = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(navInflater.inflate(R.navigation.checkout_flow_graph).also { it.setStartDestination(ErrorCodes.unknownError) }, null)
        }
        assertEquals("CheckoutLandingFragment", steps.screen())
        steps.navigate(CheckoutLandingRoutes.getDestination())
        assertEquals("CheckoutConfirmationFragment", steps.screen())
        steps.navigate(CheckoutConfirmationDirections.newAction(BalanceType.CHECKOUT, reservation))
        assertEquals("BalanceDetailsFragment", steps.screen())
        assertEquals(BalanceType.CHECKOUT, steps.currentBackStackEntry!!.arguments!!.getSerializable("type"))

        main.navigate(CheckoutFlowFragmentDirections.toCheckoutSuccess(reservation))
        assertEquals("CheckoutSuccessFragment", main.screen())
        main.navigate(CheckoutSuccessFragmentDirections.toInvoice(reservation))
        assertEquals("InvoiceFragment", main.screen())

        // The success screen's close pops the flow (R.id.mainFragment) in either graph.
        checkin.navigate(CheckoutFlowFragmentDirections.toCheckoutSuccess(reservation))
        assertEquals("CheckoutSuccessFragment", checkin.screen())
        for ((graph, start) in listOf(main to "DashboardFragment", checkin to "ReservationDetailsOverviewFragment")) {
            graph.popBackStack(R.id.mainFragment, true)
            assertEquals(start, graph.screen())
        }
    }
}
