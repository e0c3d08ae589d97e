/*
 * Tracks the current booking step by listening to a navigation controller, and carries the
 * callbacks a booking flow uses to close or reach outside screens. The listener is attached at
 * construction and writes the step for a known route, or null, into Compose state. navigateTo
 * writes the step first and then navigates. unregisterAndGoBack detaches the listener only when
 * nothing is left to pop.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.booking.BookingDestination
import app.calendar.CalendarIntentData
import androidx.navigation.NavDirections as ExternalDestination
import androidx.navigation.NavHostController as MiteViaController

class FlowCoordinator(
    private val miteViaController: MiteViaController,
    val closeFlow: () -> Unit,
    private val goBack: () -> Unit,
    val navigateExternal: (ExternalDestination) -> Unit,
    val openMap: (String) -> Unit,
    val addToCalendar: (CalendarIntentData) -> Unit,
    val requestNotificationPermission: (Boolean) -> Unit
) {
    companion object {}

    /**
     * Starts at 3 before any navigation, and getDestinationId returns that until the listener or
     * navigateTo replaces it.
     */
    private val destinationId = mutableStateOf<Int?>(3)

    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, navDestination, _ ->
            val targetDestinationId = when (navDestination.route) {
                BookingDestination.PellaTra.route -> BookingDestination.PellaTra.step
                BookingDestination.PaymentOptions.route -> BookingDestination.PaymentOptions.step
                else -> null
            }

            destinationId.setDestinationId(targetDestinationId)
        }

    init {
        miteViaController.addOnDestinationChangedListener(destinationChangedListener)
    }

    private fun MutableState<Int?>.setDestinationId(targetDestinationId: Int?) {
        this.value = targetDestinationId
    }

    fun getDestinationId() = destinationId.value

    fun unregisterAndGoBack() {
        // When popBackStack() returns true, the listener stays registered and goBack is not called.
        if (!miteViaController.popBackStack()) {
            miteViaController.removeOnDestinationChangedListener(destinationChangedListener)
            goBack()
        }
    }

    /**
     * The step is set before navigate(), so getDestinationId already returns the target step while
     * navigation runs; the listener then writes the same step again when the route matches.
     */
    fun navigateTo(destination: BookingDestination) {
        destinationId.setDestinationId(destination.step)
        miteViaController.navigate(destination.route, destination.options)
    }
}
