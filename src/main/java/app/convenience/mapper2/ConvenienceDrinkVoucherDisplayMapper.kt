/*
 * Builds the free-drink voucher card for the convenience area. The voucher type picks the
 * navigation target, the first subtitle line and whether a second line appears at all. Redemption
 * state and the current time from GetTime decide the second line and the expired flag. The same
 * navigation action is given to the accessibility mapper, so the card's accessibility data follows
 * its destination.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience3.ConvenienceDisplay
import app.convenience3.ConvenienceDrinkVoucherDisplay
import app.convenience.model.ReservationNavigationAction
import app.factories.GetTime
import app.translate.Translate
import app.voucher2.Voucher
import app.voucher2.Voucher.VoucherType.APP_BOOKING
import app.voucher2.Voucher.VoucherType.CITIBLOCKS
import app.voucher2.Voucher.VoucherType.RESORT

class ConvenienceDrinkVoucherDisplayMapper(
    private val translate: Translate,
    private val getTime: GetTime,
    private val accessibilityDataMapper: AccessibilityDataMapper,
) {

    /**
     * A voucher counts as expired only once it is redeemed and the current time is past the
     * redemption time plus expiryTimeMinutes. For example, a voucher redeemed at 10:00 with 30
     * minutes is expired after 10:30. An unredeemed voucher is never expired here.
     */
    private suspend fun Voucher.isExpired(): Boolean {
        return isRedeemed && getTime.getTime().isAfter(
            redeemedDateTime?.plusMinutes(expiryTimeMinutes)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    suspend fun map(
        voucher: Voucher,
        hasMultipleVouchers: Boolean,
        voucherTime: Map<String, String>,
    ): ConvenienceDisplay {
        // Only RESORT and APP_BOOKING vouchers open the voucher detail. CITIBLOCKS vouchers get
        // Exit.
        val navigationAction = if (voucher.type == RESORT || voucher.type == APP_BOOKING)
            ReservationNavigationAction.DrinkVoucher(voucher.voucherId)
        else ReservationNavigationAction.Exit

        return ConvenienceDrinkVoucherDisplay(
            id = voucher.voucherId,
            title = translate.translate("convenience.voucher.free_drink.title"),
            type = voucher.type,
            subTitle = when (voucher.type) {
                RESORT -> translate.translate(
                    "convenience.voucher.free_drink.description.source.resort"
                )
                APP_BOOKING -> translate.translate(
                    "convenience.voucher.free_drink.description.source.app"
                )
                // There is no else branch, so this expression compiles only because these three
                // cases cover every VoucherType.
                CITIBLOCKS -> translate.translate("citi_block.title")
            },
            subTitleLineTwo = if (voucher.type == CITIBLOCKS) null
            else when {
                // The expiry check runs first. A redeemed voucher still inside its window falls to
                // the final branch and shows the same "redeemed" text.
                voucher.isExpired() -> translate.translate(
                    "convenience.voucher.free_drink.description.redeemed"
                )
                !voucher.isRedeemed -> if (hasMultipleVouchers) {
                    translate.translate(
                        "convenience.voucher.free_drink.description.ready.multiple_vouchers"
                    )
                } else translate.translate(
                    "convenience.voucher.free_drink.description.ready"
                )
                else -> translate.translate(
                    "convenience.voucher.free_drink.description.redeemed"
                )
            },
            expired = voucher.isExpired(),
            expiresAt = voucher.redeemedDateTime?.plusMinutes(voucher.expiryTimeMinutes),
            expiredText = translate.translate("drink_voucher.step2.expired"),
            trackingKey = "bellaLix",
            destination = navigationAction,
            accessibilityData = accessibilityDataMapper.mapDestination(navigationAction)
        )
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
