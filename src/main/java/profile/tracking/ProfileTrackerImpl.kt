/*
 * Turns profile actions into calls on one shared analytics tracker. Ids, segment and subscription
 * status become user properties, and saves and password changes become events. Invoice address
 * outcomes become button clicks, and address editing becomes a screen view named by its flags.
 */
package profile.tracking

import app.analytics.Tracker
import app.common.result.ApiException as ApiResponseException
import screen.ScreenCategory

class ProfileTrackerImpl(
    private val tracker: Tracker,
) : ProfileTracker {

    override fun trackCustomerId(id: String) {
        // Split on '/': the first part becomes peltator_id and the last customer_id. An id without
        // '/' sets both to the whole id, and middle parts are dropped.
        val ids = id.split('/')
        tracker.setUserProperty("peltator_id", ids.firstOrNull().orEmpty())
        tracker.setUserProperty("customer_id", ids.lastOrNull().orEmpty())
    }

    override fun trackSegment(segment: String) {
        tracker.setUserProperty("person_segment", segment)
    }

    override fun trackSave() {
        tracker.trackEvent("save")
    }

    override fun trackPasswordChange() {
        tracker.trackEvent("change_password")
    }

    override fun trackInvoiceAddressSave(storedToProfile: Boolean) {
        tracker.trackButtonClick(
            "edit_invoice_address_save",
            mapOf(
                "details" to if (storedToProfile) "store_profile_true" else "store_profile_false",
            ),
        )
    }

    override fun trackInvoiceAddressFailure(throwable: Throwable) {
        // Only an ApiResponseException adds its code, so code 422 sends details "422". Any other
        // throwable, or a null code, sends an empty map.
        val code = (throwable as? ApiResponseException)?.code?.toString()
        tracker.trackButtonClick("edit_invoice_address_failed", code?.let { mapOf("details" to code) } ?: mapOf())
    }

    override fun trackAddressEdit(
        isName: Boolean,
        isWork: Boolean,
        isSubscription: Boolean,
        screenCategory: ScreenCategory?,
        className: String,
    ) {
        tracker.trackScreen(
            when {
                isName -> "Edit profile"
                isWork -> "Edit work address"
                isSubscription -> "Edit cmplus invoice address"
                else -> "Edit home address"
            },
            screenCategory = screenCategory?.value,
            className,
        )
    }

    override fun trackPlusSubscription(isPlusSubscriber: Boolean) {
        // The Boolean is sent as the text "true" or "false".
        tracker.setUserProperty("has_plus_subscription", isPlusSubscriber.toString())
    }
}
