package app.purchase.tracking

import app.analytics.Tracker
import app.screen.GetCurrentScreenCategory

class PurchaseSuccessTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : PurchaseSuccessListener {

    companion object {
    }

    override fun onContinue() {
        // Continue and close use bundle events with fixed keys; success uses a value-carrying
        // event.
        tracker.logBundleEvent("cmplus_purchase_success_continue")
    }

    override fun onSuccess() {
        // Category is read when success fires; a null category sends a null value with the event.
        val screenCategory = getCurrentScreenCategory.invoke()
        tracker.trackEventWithValue("Hotelify+ Purchase - Success", screenCategory?.title)
    }

    override fun onClose() {
        tracker.logBundleEvent("cmplus_purchase_success_close")
    }
}
