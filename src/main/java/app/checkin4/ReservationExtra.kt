package app.checkin4

import app.common.extension.sumRounded
import java.util.UUID

/**
 * uuid and subTotal are declared in the body, so equals, hashCode and copy ignore them, and every
 * copy gets a fresh random uuid.
 */
data class ReservationExtra (
    val name: String,
    val description: String?,
    val serviceCode: String,
    val currency: String?,
    val subPrices: List<Double>,
    val totalTax: Double,
    val isComplementary: Boolean,
    val isRemovable: Boolean,
    val type: ExtraType,
    /** A ReservationExtra can be a mix of extras that has different PriceUnits. For example: A breakfast for 2 persons, that spans on different nights
     * is a 'PER_PERSON and 'PER_NIGHT'.
     */
    val priceUnits: Sequence<PriceUnit>,
    val edit: SealedHelper
){
    /**
     * Random unique id associated to this extra.
     */
    val uuid: String =  UUID.randomUUID().toString()

    /**
     * Sum of the sub prices of this extra, rounded to two decimals.
     */
    val subTotal : Double = subPrices.sumRounded(2)

    enum class PriceUnit {PER_PERSON, PER_ROOM, PER_NIGHT, PER_STAY}
    /**
     * Complete list of available extras
     */
    enum class ExtraType constructor(val code: String?, private val order: Int, val serviceType:String) {
        /**
         * Only BREAKFAST and LATE_CHECKOUT carry a code; every other entry passes null.
         */
        BREAKFAST("BF", 2, "BREAKFAST"),
        LATE_CHECKOUT("CO", 3, "LATECHECKOUT"),
        /**
         * Order values need not be unique: VOUCHER and RESORT_VOUCHER both use 1.
         */
        VOUCHER(null, 1, "VOUCHER"),
        RESORT_VOUCHER(null, 1, "RESORTVOUCHER"),
        UNSPECIFIED(null, 5, ""),
        EARLY_CHECKIN(null, 4, "EARLYCHECKIN")
    }
}
