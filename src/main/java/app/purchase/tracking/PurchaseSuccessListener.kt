/*
 * Callbacks for the continue, success and close moments of a purchase success step;
 * PurchaseSuccessTracker implements them to send analytics.
 */
package app.purchase.tracking

interface PurchaseSuccessListener {
    fun onContinue()
    fun onSuccess()
    fun onClose()
}
