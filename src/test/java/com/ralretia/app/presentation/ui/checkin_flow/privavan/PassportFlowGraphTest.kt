/*
 * Follows the passport step of the check-in navigation graph from the reservation overview through
 * the landing, camera, hand entry and extra info screens to the scanner. A date picker detour is
 * opened and popped on the way. The screen name is checked after each navigation, and arguments
 * are read back from the current entry's bundle to confirm they survive the trip. The scanner's
 * three outcomes are each tried after popping back to the scanner.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan

import app.datepicker.DatePickerFragmentArgs
import app.passport.scanner.PrivaVanScannerFragmentArgs
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.checkin_flow.privavan.camera.PrivaVanCameraDirections
import com.ralretia.app.presentation.ui.checkin_flow.privavan.extrainfo.PrivaVanExtraInfoDirections
import com.ralretia.app.presentation.ui.checkin_flow.privavan.input.PrivaVanInputActions
import com.ralretia.app.presentation.ui.checkin_flow.privavan.landing.LandingNavigation
import com.ralretia.app.presentation.ui.checkin_flow.privavan.scanner.ScannerNavigation
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import navigation.recordingNavController
import navigation.screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar

/** Passport scan (J65-J70): the check-in graph takes the passport step from the overview to the scanner and its results. */
@RunWith(RobolectricTestRunner::class)
class PassportFlowGraphTest {

    @Test
    fun `the passport step leads from the landing through hand entry to the scanner and its results`() {
        val controller = recordingNavController(R.navigation.ixmeRenGraph)
        // GregorianCalendar months count from zero, so this is 17 May 1990.
        val birth = GregorianCalendar(1990, 4, 17)

        controller.navigate(ReservationDetailsOverviewDirections.toAction6())
        assertEquals("PrivaVanLandingFragment", controller.screen())
        controller.navigate(LandingNavigation.toPassportScanner())
        assertEquals("PrivaVanCameraFragment", controller.screen())
        // Only the document number and birth date are passed; the other two arguments are null.
        controller.navigate(PrivaVanCameraDirections.createInputAction("X1234567", null, birth, null))
        assertEquals("PrivaVanInputFragment", controller.screen())

        controller.navigate(PrivaVanInputActions.toDatePickerAction(1, birth))
        assertEquals("DatePickerDialogFragment", controller.screen())
        // The initial date must arrive in the picker's arguments equal to the birth date passed
        // in.
        assertEquals(birth, DatePickerFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!).initialDate)
        // Popping the dialog returns to the input screen for the next action.
        controller.popBackStack()

        // Despite its name, this action must reach the extra info screen, as asserted next.
        controller.navigate(PrivaVanInputActions.toPrivaVanCameraAction())
        assertEquals("PrivaVanExtraInfoFragment", controller.screen())
        // The strings are passed as they stand; 900517 is the birth date above in year-month-day
        // order with two-digit parts.
        controller.navigate(PrivaVanExtraInfoDirections.createScannerAction("X1234567", "300101", "900517"))
        assertEquals("PrivaVanScannerFragment", controller.screen())
        val args = PrivaVanScannerFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(listOf("X1234567", "300101", "900517"), listOf(args.documentNumber, args.expiryDate, args.dateOfBirth))

        // Each scanner outcome and the fragment it must open.
        for ((route, name) in listOf(
            ScannerNavigation.toScanResult() to "PrivaVanSuccessFragment",
            ScannerNavigation.toRetryScan() to "PrivaVanSkipConfirmationFragment",
            ScannerNavigation.toDataReview() to "PassportBlockedFragment",
        )) {
            // Each outcome leaves from the scanner, which stays on the stack.
            controller.popBackStack(R.id.checkin_passport_scanner, false)
            controller.navigate(route)
            assertEquals(name, controller.screen())
        }
    }
}
