/*
 * Holds one voucher for a hotel reservation, with redemption derived from whether a redeemed time
 * is set.
 */
package app.voucher2

import java.time.ZonedDateTime

data class Voucher(
    val reservationId: String,
    val id: String,
    val type: VoucherType,
    val hotelName: String,
    val checkoutDateTime: ZonedDateTime,
    val roomNumber: String,
    val people: Int,
    val redeemedDateTime: ZonedDateTime? = null,
    val expiryTimeMinutes: Long = 10,
) {

    enum class VoucherType(private val type: String) {
        RESORT("RESORT_VOUCHER"),
        APP_BOOKING("VOUCHER"),
        CITIBLOCKS("CITIBLOCKS");
    }

    val voucherId: String
        get() = id

    /**
     * A voucher counts as redeemed as soon as redeemedDateTime is present, which by default it is
     * not.
     */
    val isRedeemed: Boolean
        get() = redeemedDateTime != null

    companion object
}
