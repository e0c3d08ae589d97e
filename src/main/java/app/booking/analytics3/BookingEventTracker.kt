/*
 * Turns booking-modification UI events into calls on the injected Tracker. Plain events carry
 * small string maps, while purchase, refund and cart events are built as Firebase-style Bundles.
 * Error events drop null fields before sending, and events with several categories join the
 * lowercase enum names with commas. toItemBundles builds the single item Bundle that trackPurchase
 * and trackEditToConfirm share, naming the item from date pairs or guest counts depending on which
 * item was edited. The class keeps no state between calls besides the tracker.
 */
package app.booking.analytics3

import android.os.Bundle
import app.analytics.Tracker
import app.booking.analytics4.ModifyBookingAnalytics
import app.booking.analytics4.ModifyBookingItem
import com.ralretia.app.domain.reservation.model.keep.getBookingId
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.absoluteValue

class BookingEventTracker(private val tracker: Tracker) : BookingEventListener {

    companion object {
        private const val BOOKING_ERROR = "modify_booking_error"
        private const val BOOKING_SUCCESS = "modify_booking_success"
        private const val EDIT_GUEST_FAILED = "edit_guest_failed"
        private const val EDIT_GUEST_SUCCESS = "edit_guest_success"
        private const val MODIFY_DATES_CHAT_CLICKED = "modify_dates_chat_clicked"
        private const val MODIFY_DATES_SELECTION_UPDATED = "modify_dates_selection_updated"
        private const val CHANGE_STAY_DATES = "change_stay_dates"
        private const val BOOKING_REFUND = "refund"
        private const val BOOKING_PURCHASE = "purchase"
        private const val CAT = "category"
        private const val CODE = "code"
        private const val CONTENT = "content"
        private const val DETAILS = "details"
    }

    private fun toItemBundles(data: ModifyBookingAnalytics): List<Bundle> {
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        return Bundle().run {
            putString(FirebaseAnalytics.Param.ITEM_ID, data.item.analyticsValue)
            // Items other than DATES and GUESTS carry only the item id.
            when (data.item) {
                ModifyBookingItem.DATES -> {
                    // The first part joins the first element of the check-in pair with the first
                    // of the check-out pair, and the second part does the same with the second
                    // elements. The name is therefore firstIn-firstOut-secondIn-secondOut, each in
                    // yyyy/MM/dd.
                    val checkIn = formatter.format(data.checkinDates?.first).let {
                        "$it-${formatter.format(data.checkoutDates?.first)}"
                    }
                    val checkOut = formatter.format(data.checkinDates?.second).let {
                        "$it-${formatter.format(data.checkoutDates?.second)}"
                    }
                    putString(FirebaseAnalytics.Param.ITEM_NAME, "$checkIn-$checkOut")
                }

                ModifyBookingItem.GUESTS -> {
                    // Guest counts 2 and 3 give the name "2-3".
                    putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        "${data.guestAmounts?.first}-${data.guestAmounts?.second}"
                    )
                }

                else -> {

                }
            }
            // The item list always holds exactly one Bundle, this one.
            listOf(this)
        }


    }


    override fun trackGuestError(errorCode: String?, elementName: String?) {
        // Yields "guests", the lowercase enum name used as the category value.
        val category = BookingEditCategory.GUESTS.toString().lowercase()

        // filterValues drops a null code or content, and mapValues only narrows the type to
        // non-null strings. For example, a null errorCode with elementName "save" sends only
        // category and content.
        mapOf(
            CAT to category,
            CODE to errorCode,
            CONTENT to elementName
        ).filterValues { it != null }
            .mapValues { entry -> entry.value.orEmpty() }
            .let {
                tracker.trackEvent(EDIT_GUEST_FAILED, it)
            }
    }

    override fun trackEditGuestSuccess() {
        tracker.trackButtonClick(EDIT_GUEST_SUCCESS)
    }

    override fun trackModifyBookingSuccess(vararg category: BookingEditCategory) {
        // GUESTS and DATES become "guests,dates". Passing no categories gives an empty string,
        // which is still sent.
        mapOf(CAT to category.joinToString(",") { it.toString().lowercase() })
            .let { tracker.trackEvent(BOOKING_SUCCESS, it) }
    }

    override fun trackBellaRoChat() {
        tracker.trackButtonClick(MODIFY_DATES_CHAT_CLICKED)
    }

    override fun trackDatesSelectionUpdated(checkinDate: LocalDate, checkoutDate: LocalDate, isAvailable: Boolean) {
        // Dates here use dd/MM/yyyy, unlike the yyyy/MM/dd used for item names.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        tracker.trackEvent(
            MODIFY_DATES_SELECTION_UPDATED,
            mapOf(
                CONTENT to (if (isAvailable) "available" else "unavailable"),
                DETAILS to "${formatter.format(checkinDate)}-${formatter.format(checkoutDate)}",
            )
        )
    }

    override fun trackChangeStayDates() {
        tracker.trackEventOnce(CHANGE_STAY_DATES, emptyMap())
    }

    override fun trackPurchase(data: ModifyBookingAnalytics) {
        val items: List<Bundle> = toItemBundles(data)
        Bundle().run {
            putString("booking_id", data.reservationID.getBookingId())
            putString("reservation_id", data.reservationID.ID)
            // The amount is sent unsigned, and its sign only picks the event name below. So -25.0
            // logs a refund with value 25.0, and 0.0 counts as a purchase.
            putDouble(FirebaseAnalytics.Param.VALUE, data.value.absoluteValue)
            putString(FirebaseAnalytics.Param.CURRENCY, data.currency)
            // A fresh random UUID is appended, so each call gets a distinct transaction id even
            // for the same booking.
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, "${data.reservationID.getBookingId()}_${UUID.randomUUID()}")
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            tracker.logBundleEvent(
                if (data.value < 0.0) {
                    BOOKING_REFUND
                } else {
                    BOOKING_PURCHASE
                },
                this
            )
        }
    }

    override fun trackGuestEdit(guestIndex: Int, isNewGuest: Boolean) {
        // guestIndex 2 with isNewGuest true yields "add_guest_2". With isNewGuest false it yields
        // "edit_guest_2".
        String.format(
            if (isNewGuest) {
                "add_guest_%d"
            } else {
                "edit_guest_%d"
            }, guestIndex
        ).let {
            tracker.trackEventOnce(it, emptyMap())
        }
    }

    /**
     * Builds the same payload as trackPurchase but without a transaction id. A true navigateBack
     * logs remove_from_cart; otherwise it logs add_to_cart.
     */
    override fun trackEditToConfirm(data: ModifyBookingAnalytics, navigateBack: Boolean) {
        val items: List<Bundle> = toItemBundles(data)
        Bundle().run {
            putString("booking_id", data.reservationID.getBookingId())
            putString("reservation_id", data.reservationID.ID)
            putDouble(FirebaseAnalytics.Param.VALUE, data.value.absoluteValue)
            putString(FirebaseAnalytics.Param.CURRENCY, data.currency)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            tracker.logBundleEvent(
                if (navigateBack) {
                    "remove_from_cart"
                } else {
                    "add_to_cart"
                }, this
            )
        }
    }

    override fun trackModifyBookingError(errorCode: String?, elementName: String?, vararg category: BookingEditCategory) {
        // Unlike the guest error, the category entry is never null. It is kept even when no
        // categories are passed and the joined value is empty.
        mapOf(
            CAT to category.joinToString(",") { it.toString().lowercase() },
            CODE to errorCode,
            CONTENT to elementName
        )
            .filterValues { it != null }
            .mapValues { entry -> entry.value.orEmpty() }
            .let {
                tracker.trackEvent(BOOKING_ERROR, it)
            }
    }
}
