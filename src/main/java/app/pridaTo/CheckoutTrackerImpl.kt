/*
 * Turns checkout steps into Tracker calls: start and success become plain named events, and each
 * screen step becomes a screen view. The category is read from GetCurrentScreenCategory at the
 * moment of each call. The details, error and result screens add a sub-label in parentheses,
 * chosen from their Boolean arguments. No state is kept, so calls can come in any order.
 */
package app.pridaTo

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class CheckoutTrackerImpl(
    private val tracker: Tracker,
    private val currentScreenCategory: GetCurrentScreenCategory,
) : CheckoutTracker {

    private companion object {
        private const val CHECKOUT_SUCCESS = "checkout_success"

        private const val CHECKOUT_START = "checkout_start"

        private const val CHECKOUT_V2_CONFIRMATION = "Checkout v2 - Confirmation"
        private const val CHECKOUT_V2_LANDING = "Checkout v2 - Landing"
        private const val CHECKOUT_V2_DETAILS = "Checkout v2 - Details"
        private const val CHECKOUT_V2_RESULT = "Checkout v2 - Result"
        private const val CHECKOUT_V2_ERROR = "Checkout v2 - Error"
    }

    override fun trackCheckoutSuccess() {
        tracker.trackEvent(CHECKOUT_SUCCESS)
    }

    override fun trackCheckoutStart() {
        tracker.trackEvent(CHECKOUT_START)
    }

    override fun trackConfirmationScreen() {
        // The safe call passes a null category on when GetCurrentScreenCategory returns null.
        tracker.trackScreen(
            screenName = CHECKOUT_V2_CONFIRMATION,
            screenCategory = currentScreenCategory()?.name,
        )
    }

    override fun trackLandingScreen() {
        tracker.trackScreen(
            screenName = CHECKOUT_V2_LANDING,
            screenCategory = currentScreenCategory()?.name,
        )
    }

    /**
     * This method is not part of CheckoutTracker, so callers that hold only the interface can't
     * reach it. The first true branch wins. With openBalance=true the name is "Checkout v2 -
     * Details (openBalance)", whatever guaranteed is. With openBalance=false and guaranteed=false
     * it is "(guarantee)". Only openBalance=false with guaranteed=true gives "(view)".
     */
    fun trackDetailsScreen(openBalance: Boolean, guaranteed: Boolean) {
        val subEventText = when {
            openBalance -> "openBalance"
            guaranteed.not() -> "guarantee"
            else -> "view"
        }
        tracker.trackScreen(
            screenName = "$CHECKOUT_V2_DETAILS ($subEventText)",
            screenCategory = currentScreenCategory()?.name,
        )
    }

    override fun trackErrorScreen(openBalance: Boolean) {
        val subEvent = if (openBalance) "included payment" else "didn't include payment"
        tracker.trackScreen(
            screenName = "$CHECKOUT_V2_ERROR ($subEvent)",
            screenCategory = currentScreenCategory()?.name,
        )
    }

    override fun trackResultScreen(isLoading: Boolean) {
        val subEvent = if (isLoading) "loading" else "success"
        tracker.trackScreen(
            screenName = "$CHECKOUT_V2_RESULT ($subEvent)",
            screenCategory = currentScreenCategory()?.name,
        )
    }
}
