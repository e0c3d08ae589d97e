/*
 * Checks that the blocked-passport view model shows the names-mismatch texts from its display
 * mapper, and that both its exit and close actions emit an event. An `observeForever` observer
 * gathers the events. The main looper is idled after subscribing and after each click, so posted
 * values are delivered before they are read.
 */
package passport.blocked

import android.os.Looper
import app.translate.translateOf
import checkin.passport.blocked.PassportBlockedDisplayMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassportBlockedViewModelTest {
    @Test
    fun `the blocked screen shows the mismatch texts and both its exit and close leave the step`() {
        val viewModel = PassportBlockedViewModel(
            PassportBlockedDisplayMapper(
                translateOf(
                    "identity_verification.blocked_names_mismatch.title" to "Names do not match",
                    "identity_verification.blocked_names_mismatch.exit" to "Exit",
                )
            )
        )
        val events = mutableListOf<Unit>()
        viewModel.event.observeForever { events += it }
        shadowOf(Looper.getMainLooper()).idle()

        // The state is already set once the looper has been idled, with no action taken.
        val display = viewModel.state.value!!
        assertEquals("Names do not match", display.title)
        // A key without a text falls back to the key.
        assertEquals("identity_verification.blocked_names_mismatch.description", display.subtitle)
        assertEquals("Exit", display.primaryButtonText)

        display.onPrimaryButtonClicked!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        display.onCloseButtonClicked!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // There are two events: one from the primary button and one from the close button.
        assertEquals(2, events.size)
    }
}
