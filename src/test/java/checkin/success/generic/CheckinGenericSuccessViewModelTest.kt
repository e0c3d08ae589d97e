/*
 * Checks that the generic check-in success view model turns each finished step into the texts of
 * its screen. The helper builds the view model over the real mapper and a fixed translation table.
 * It observes the result LiveData, calls init with the step, and drains the main looper before
 * returning the last value it saw.
 */
package checkin.success.generic

import android.os.Looper
import app.translate.translateOf
import checkin.step.CheckinStepDisplayModel
import checkin.success.CheckinGenericSuccessMapper
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The success screen of a finished check-in step (J63), for each step that the flow opens it on. */
@RunWith(RobolectricTestRunner::class)
class CheckinGenericSuccessViewModelTest {

    /**
     * Only the room step has a subtitle key here, so it is the one case whose subtitle is checked.
     */
    private val translate = translateOf(
        "checkin.step_action.completed.payment.title" to "Paid",
        "checkin.step_action.completed.passport.title" to "Passport scanned",
        "checkin.step_action.completed.select_room.title" to "Room chosen",
        "checkin.step_action.completed.select_room.subtitle" to "Room 101 is yours",
        "checkin.step_action.completed.continue_button.title" to "Continue",
        "checkin.step_action.completed.exit_button.title" to "Later",
    )

    private fun screen(step: IxmeRenStep): CheckinStepDisplayModel? {
        val viewModel = CheckinGenericSuccessViewModel(CheckinGenericSuccessMapper(translate))
        var shown: CheckinStepDisplayModel? = null
        viewModel.result.observeForever { shown = it }
        viewModel.init(step)
        // Runs the work queued on the main looper, so a value the view model posts there reaches
        // the observer before shown is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    @Test
    fun `the paid balance, passport and room success steps each get their own texts and both buttons`() {
        assertEquals("Paid", screen(IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS)?.title)
        assertEquals("Passport scanned", screen(IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS)?.title)
        // The !! makes a missing screen fail here, rather than as four separate null mismatches.
        val room = screen(IxmeRenStep.SELECT_ROOM_SUCCESS)!!
        assertEquals(listOf("Room chosen", "Room 101 is yours", "Continue", "Later"), listOf(room.title, room.subtitle, room.actionLabel, room.exitLabel))
    }
}
