/*
 * Holds the values one order-status screen shows, as a single immutable data class with no
 * behaviour of its own. Non-null fields are always present, while nullable fields stand for parts
 * that may be absent for a given order. The line items come as a ready-made basket display and the
 * opening hours as a list of outlet time displays.
 */
package app.torbero.status

import app.basket.display.TorbeRoBasketDisplay
import app.model.outlet.TorbeRoOutletTimeDisplay

/**
 * Equality and copy come from the data class, so two displays with equal field values compare
 * equal.
 */
data class TorbeRoOrderStatusDisplay(
    val statusTitle: String,
    val status: OrderStatus?,
    val statusDescription: String?,
    val statusAction: String?,
    val nonLoginTitle: String?,
    val nonLoginDescription: String?,
    val celebratoryTitle: String?,
    val instructionsTitle: String,
    val instructionsBody: String?,
    val orderOutletName: String,
    val hotelName: String,
    val openingTimes: List<TorbeRoOutletTimeDisplay>,
    val serviceType: String,
    val serviceTypeTitle: String,
    val orderItems: TorbeRoBasketDisplay,
    val paymentTitle: String,
    val paymentType: String,
    val footerTitle: String,
    val footerBody: String,
    val homeButton: String,
    val orderMoreButton: String?,
    val commentsTitle: String?,
    val comments: String?,
    val contactDetailsTitle: String,
    val contactDetails: String,
    val drinksTitle: String?,
    val drinks: String?,
    val showConfetti: Boolean,
    val notificationToggleTitle: String?,
    val notificationToggleSubtitle: String?,
)
