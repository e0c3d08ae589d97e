/*
 * Declares non-suspending, Unit-returning tracking calls for checkout events and screens; the
 * error and result screens take a Boolean flag.
 */
package app.pridaTo

interface CheckoutTracker {

    fun trackCheckoutSuccess()

    fun trackCheckoutStart()

    fun trackConfirmationScreen()

    fun trackLandingScreen()

    fun trackErrorScreen(openBalance: Boolean)

    fun trackResultScreen(isLoading: Boolean)
}
