/*
 * Describes a drink voucher card with title, voucher type, up to two subtitle lines and expiry
 * state, and passes tracking, destination and accessibility data to ConvenienceDisplay.
 */
package app.convenience3

import accessibility.AccessibilityData
import app.convenience.model.ReservationNavigationAction
import app.voucher2.Voucher
import java.time.ZonedDateTime

/**
 * expired and expiresAt are independent fields, so nothing in this class derives one from the
 * other; the private expiredText still counts in equals.
 */
data class ConvenienceDrinkVoucherDisplay(
    private val id: String,
    val title: String,
    val type: Voucher.VoucherType,
    val subTitle: String?,
    val subTitleLineTwo: String?,
    val expired: Boolean,
    val expiresAt: ZonedDateTime?,
    private val expiredText: String,
    override val trackingKey: String,
    override val destination: ReservationNavigationAction?,
    override val accessibilityData: AccessibilityData?,
) : ConvenienceDisplay(trackingKey, destination, accessibilityData)
