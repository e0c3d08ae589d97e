/*
 * Reports analytics for the extras shopping flow. Add and remove events go to the tracker as flat
 * string maps. A purchase event sends a Bundle that holds one nested Bundle per item. An in-memory
 * cart list is filled by trackAddToCart and pruned by trackRemoveFromCart, and trackPurchase reads
 * it for the items array and the summed tax. Brand data comes from setBrandInfo, so it must be
 * called before item events for item_brand to appear.
 */
package jallero

import android.os.Bundle
import app.analytics.Tracker
import app.analytics5.AnalyticsTracker
import app.checkin4.AddReservationExtra
import app.checkin4.Reservation
import app.checkin4.ReservationExtra
import app.checkin4.SealedHelper
import app.common.extension.truncate
import app.hotel4.Hotel
import app.obletec.RoleTracking
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.domain.reservation.model.keep.getBookingId
import java.util.UUID

class ValbeMexTracker(
    private val tracker: Tracker,
    private val appFlyerEventRepository: AnalyticsTracker,
    private val screenTracker: RoleTracking
) : ValbeMexTrackerContract {

    /**
     * Changed only through setBrandInfo; its hotelCode becomes item_brand on every item map built
     * afterwards.
     */
    var brandInfo: Hotel? = null
        private set

    /**
     * Extras added and not yet removed; the same uuid may be present more than once.
     */
    private val cartItems = mutableListOf<ReservationExtra>()

    /**
     * Merges the base fields with the optional brand and variant entries. Quantity is the count of
     * subPrices, so three sub-prices give "3". A null currency becomes an empty string.
     */
    private fun buildItemParams(reservationExtra: ReservationExtra): Map<String, String> {
        return mapOf(
            "item_id" to reservationExtra.uuid,
            "item_name" to reservationExtra.name,
            "item_category" to getItemCategory(reservationExtra),
            "price" to reservationExtra.subTotal.toString(),
            "quantity" to reservationExtra.subPrices.size.toString(),
            "currency" to (reservationExtra.currency ?: "")
        ) + buildBrandParams() +
                buildVariantParams(reservationExtra.edit)
    }

    /**
     * Gives an empty map when there is no brand or no hotelCode, so the key is left out rather
     * than sent blank.
     */
    private fun buildBrandParams() = brandInfo?.hotelCode?.let { mapOf("item_brand" to it) }
        ?: mapOf()

    /**
     * Only an AddReservationExtra edit adds a rate mode; any other edit, or null, adds nothing.
     */
    private fun buildVariantParams(edit: SealedHelper?) =
        if (edit is AddReservationExtra) mapOf("item_variant" to edit.rateMode) else mapOf()


    /**
     * Lowercases the type name and strips underscores, so a name like "ABC_DEF" becomes "abcdef".
     */
    private fun getItemCategory(reservationExtra: ReservationExtra) =
        reservationExtra.type.toString().lowercase().replace("_", "")

    override fun showAddExtras(relation: Reservation.GuestRelation) =
        screenTracker.trackRole("Add extras", "addExtrasFragment", relation)


    override fun trackPurchase(reservationId: ReservationID?) {
        val bundle = Bundle().apply {
            putString("booking_id", reservationId?.getBookingId())
            putString("reservation_id", reservationId?.ID)
            // The transaction id joins the booking id with a fresh random UUID, so it differs on
            // every call. When the id is null, the prefix is the text "null".
            putString("transaction_id", "${reservationId?.getBookingId()}_${UUID.randomUUID()}")
            // Tax is the sum of totalTax over the whole cart.
            putString("tax", cartItems.sumOf { it.totalTax  }.toString())
            putParcelableArray("items" , cartItems.map {
                Bundle().apply {
                    // Each item value passes through truncate before it is stored as a string.
                    buildItemParams(it).forEach { (key, value) -> putString(key, value.truncate()) }
                }
            }.toTypedArray())
        }
        tracker.logBundleEvent("purchase", bundle)
    }

    override fun trackAddToCart(reservationExtra: ReservationExtra, reservationId: ReservationID?) {
        // listOfNotNull drops the booking and reservation ids when they are null, so only present
        // ids are sent.
        val params = listOfNotNull(
            reservationId?.getBookingId()?.let { "booking_id" to it },
            reservationId?.ID?.let { "reservation_id" to it },
            "transaction_id" to "${reservationId?.getBookingId()}_${UUID.randomUUID()}"
        ).toMap()

        val itemParams = buildItemParams(reservationExtra)
        cartItems.add(reservationExtra)
        tracker.trackEvent("add_to_cart", (params + itemParams))
    }

    override fun trackRemoveFromCart(reservationExtra: ReservationExtra, reservationId: ReservationID?) {
        val params = listOfNotNull(
            reservationId?.getBookingId()?.let { "booking_id" to it },
            reservationId?.ID?.let { "reservation_id" to it }
        ).toMap()

        val itemParams = buildItemParams(reservationExtra)
        // Removes every cart entry with this uuid, not just one.
        cartItems.removeAll {
            it.uuid == reservationExtra.uuid
        }
        tracker.trackEvent("remove_from_cart", (params + itemParams))
    }

    override fun setBrandInfo(hotel: Hotel?) {
        this.brandInfo = hotel
    }

    override fun trackCheckinExtras(
        changesMade: Boolean,
        checkinIsOpen: Boolean?
    ) {
        // details carries checkinIsOpen as text, which is "null" when it is absent.
        tracker.trackEvent("checkin_add_extras", mapOf("details" to checkinIsOpen.toString()))
    }


    companion object {

    }

}
