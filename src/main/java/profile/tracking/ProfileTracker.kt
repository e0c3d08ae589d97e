/*
 * Contract for profile analytics. It sets user properties such as customer id, segment and
 * subscription flag, logs saves, password changes and invoice address outcomes, and reports
 * address-edit screen views.
 */
package profile.tracking

import screen.ScreenCategory

interface ProfileTracker {

    fun trackCustomerId(id: String)
    fun trackSegment(segment: String)
    fun trackSave()
    fun trackPasswordChange()
    fun trackInvoiceAddressSave(storedToProfile: Boolean)
    fun trackInvoiceAddressFailure(throwable: Throwable)

    fun trackAddressEdit(
        isName: Boolean,
        isWork: Boolean,
        isSubscription: Boolean,
        screenCategory: ScreenCategory?,
        className: String,
    )

    fun trackPlusSubscription(isPlusSubscriber: Boolean)
}
