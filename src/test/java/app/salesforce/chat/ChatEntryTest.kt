/*
 * Checks that resolving the Done reservation action through DestinationRouter, and navigating with
 * the result on the main graph, lands on the chat fragment with default arguments. The controller
 * comes from recordingNavController, and the Safe Args class reads the arguments back from the
 * current back stack entry.
 */
package app.salesforce.chat

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.FragmentNavigator
import app.convenience.model.ReservationNavigationAction
import app.intents.ExternalIntents
import app.tresult.getOrNull
import com.ralretia.app.R
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import navigation.DestinationRouter
import navigation.recordingNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Chat (J100): the home screen's chat link (and the chat deep link, both ReservationNavigationAction.Done)
 * leads through the signed-in graph to the chat's entry, which reads a plain session from its arguments.
 */
@RunWith(RobolectricTestRunner::class)
class ChatEntryTest {

    @Test
    fun `the chat link opens the chat entry with a plain session`() {
        // The activity is only constructed, not started; it serves as the context for the
        // controller and the external intents.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = recordingNavController(R.navigation.mainGraph, activity)

        // getOrNull()!! fails the test at this point if resolution returns a failure or no
        // directions.
        val directions = DestinationRouter(ExternalIntents(activity))
            .resolveDestination(ReservationNavigationAction.Done, null, false).getOrNull()!!
        controller.navigate(directions)

        // The cast requires a fragment destination, whose class name tells which fragment would be
        // shown.
        val destination = controller.currentDestination as FragmentNavigator.Destination
        assertEquals(SalesForceChatFragment::class.java.name, destination.className)
        // Reads the arguments that navigation put on the new entry; a session type of NONE and no
        // initial message make a plain session.
        val args = SalesForceChatFragmentArgs.fromBundle(controller.currentBackStackEntry!!.arguments!!)
        assertEquals(MessagingSessionType.NONE, args.messagingSessionType)
        assertNull(args.initialMessage)
    }
}
