/*
 * Moves the recording nav controller from the splash graph into the subscriber home, then sends
 * the invoice pick list's direction through a NavigationHandler and checks the screen and argument
 * that arrive.
 */
package com.ralretia.app.presentation.ui.subscription.flow

import app.errors.BookingNavDirections
import app.errors.GlobalNavDirections
import app.navigation5.NavigationHandler
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying a subscription (J102): the invoice form's pick list opens the generic selection from the signed-in flow. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFlowGraphTest {

    @Test
    fun `the subscription flow opens the generic selection with the field's type`() {
        // The navigation library accepts an action only from a destination that defines it, so
        // both steps are needed to reach the subscription flow.
        val controller = recordingNavController(R.navigation.splashGraph)
        controller.navigate(GlobalNavDirections.toSuccess())
        controller.navigate(BookingNavDirections.openSubscriberHome())
        assertEquals("MyCmSubscriptionFlowFragment", controller.screen())

        // MyCmSubscriptionFlowFragment hands the flow's outside directions to its NavController.
        NavigationHandler(controller, controller::navigate) {}.navigateToValbeNex(ValbeNexType.ITALY_MUNICIPALITY_INVOICE)
        assertEquals("ValbeNexFragment", controller.screen())
        // The type travels in the entry's arguments under "valbeNexType" as a Serializable, and
        // must come back as the same enum value.
        assertEquals(ValbeNexType.ITALY_MUNICIPALITY_INVOICE, controller.currentBackStackEntry!!.arguments!!.getSerializable("valbeNexType"))
    }
}
