package com.ralretia.app.presentation.ui.subscription.flow

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.errors.BookingNavDirections
import app.errors.GlobalNavDirections
import app.navigation5.NavigationHandler
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Buying a subscription (J102): the invoice form's pick list opens the generic selection from the signed-in flow. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFlowGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun `the subscription flow opens the generic selection with the field's type`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.splashGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }
        controller.navigate(GlobalNavDirections.toSuccess())
        controller.navigate(BookingNavDirections.openSubscriberHome())
        assertEquals("MyCmSubscriptionFlowFragment", screen())

        // MyCmSubscriptionFlowFragment hands the flow's outside directions to its NavController.
        NavigationHandler(controller, controller::navigate) {}.navigateToValbeNex(ValbeNexType.ITALY_MUNICIPALITY_INVOICE)
        assertEquals("ValbeNexFragment", screen())
        assertEquals(ValbeNexType.ITALY_MUNICIPALITY_INVOICE, controller.currentBackStackEntry!!.arguments!!.getSerializable("valbeNexType"))
    }
}
