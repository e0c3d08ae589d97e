/*
 * Walks the check-in navigation graph in a recording nav controller from the key card and mobile
 * key screens to their success screens. From each success screen it follows every onward route.
 * Each onward route is tried after popping back to the success screen, so all start from the same
 * destination. Arguments passed along the way are read back from the current entry's bundle
 * through the generated Args classes.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey

import app.checkin.args.CheckinMobileKeySuccessFragmentArgs
import app.renrifen.CheckinKeyCardSuccessFragmentArgs
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard.KeyCardActions
import com.ralretia.app.presentation.ui.checkin_flow.createkey.keycardsuccess.ActionCheckinKeyCardSuccessDirections
import com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.MobileKeyNavActions
import com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey.MobileKeySuccessNavActions
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Key creation: the check-in graph leads from the key card and mobile key screens to their success screens and on. */
@RunWith(RobolectricTestRunner::class)
class KeySuccessGraphTest {

    @Test
    fun `the key screens lead to their success screens, which lead on to housekeeping, extras, the hotel guide and another key`() {
        val controller = recordingNavController(R.navigation.ixmeRenGraph)
        // Reads the current entry each time it is called, so it always reflects the latest
        // navigation; the !! fail if there is no entry or no arguments.
        val arguments = { controller.currentBackStackEntry!!.arguments!! }
        val reservation = ReservationID.Amadeus(42)

        // The key card is entered by id first because the key card's actions are resolved from the
        // current destination.
        controller.navigate(R.id.checkin_key_card)
        // true is the second-card flag, read back from the success screen's arguments below.
        controller.navigate(KeyCardActions.keyCardSuccess(true))
        assertEquals("CheckinKeyCardSuccessFragment", controller.screen())
        assertTrue(CheckinKeyCardSuccessFragmentArgs.fromBundle(arguments()).isSecondCard)
        // Each pair is an action from the key card success screen and the fragment it must reach.
        for ((route, name) in listOf(
            ActionCheckinKeyCardSuccessDirections.toHousekeepingLanding(reservation, "AMS") to "HousekeepingLandingFragment",
            ActionCheckinKeyCardSuccessDirections.toHousekeepingPerDay(reservation) to "HousekeepingPerDayFragment",
            ActionCheckinKeyCardSuccessDirections.toAddExtras(reservation) to "AddExtrasFragment",
            ActionCheckinKeyCardSuccessDirections.toQrCodeFragment(isSecondCard = true, fromMobileKey = false) to "QrCodeFragment",
            ActionCheckinKeyCardSuccessDirections.toHotelGuide("AMS") to "FaqFragment",
        )) {
            // Not inclusive, so the success screen stays and each route leaves from it.
            controller.popBackStack(R.id.checkin_key_card_success, false)
            controller.navigate(route)
            assertEquals(name, controller.screen())
        }

        // Back on the key card, its other action leads to the mobile key success screen.
        controller.popBackStack(R.id.checkin_key_card, false)
        controller.navigate(KeyCardActions.mobileKeySuccess(isSecondCard = false, fromKeyCard = true))
        assertEquals("CheckinMobileKeySuccessFragment", controller.screen())
        // fromKeyCard must survive the bundle as true.
        assertTrue(CheckinMobileKeySuccessFragmentArgs.fromBundle(arguments()).fromKeyCard)

        // Navigating by destination id reaches the mobile key screen from the success screen, so
        // its own action to the success screen can be followed.
        controller.navigate(R.id.checkin_mobile_key)
        controller.navigate(MobileKeyNavActions.actionToCheckinMobileKeySuccess())
        assertEquals("CheckinMobileKeySuccessFragment", controller.screen())
        // The same onward routes, this time taken from the mobile key success screen's actions.
        for ((route, name) in listOf(
            MobileKeySuccessNavActions.actionToHousekeepingLanding(reservation, "AMS") to "HousekeepingLandingFragment",
            MobileKeySuccessNavActions.actionToHousekeepingPerDay(reservation) to "HousekeepingPerDayFragment",
            MobileKeySuccessNavActions.actionToAddExtras(reservation) to "AddExtrasFragment",
            MobileKeySuccessNavActions.actionToQrCodeFragment(isSecondCard = true, fromMobileKey = true) to "QrCodeFragment",
            MobileKeySuccessNavActions.actionToHotelGuide("AMS", "wifi") to "FaqFragment",
        )) {
            controller.popBackStack(R.id.checkin_mobile_key_success, false)
            controller.navigate(route)
            assertEquals(name, controller.screen())
        }
    }
}
