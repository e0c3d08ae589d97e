package app.purchase.tracking

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

class PurchaseSuccessTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : PurchaseSuccessListener {

    companion object {
    }

    override fun onContinue() {
        // Continue and close use bundle events with fixed keys; success is tracked as a screen
        // with the current category.
        tracker.logBundleEvent("cmplus_purchase_success_continue")
    }

    override fun onSuccess() {
        // Category is read when success fires; a null category tracks the screen without one.
        val screenCategory = getCurrentScreenCategory.invoke()
        tracker.trackScreen("Hotelify+ Purchase - Success", screenCategory?.value)
    }

    override fun onClose() {
        tracker.logBundleEvent("cmplus_purchase_success_close")
    }
}
