/*
 * Assembles the voucher display text from the location and date line and a card title chosen by
 * guest count.
 */
package voucher3

import app.translate.Translate
import app.voucher2.Voucher
import voucher4.VoucherTextDisplay

class VoucherTextModelMapper(
    private val translate: Translate,
    private val voucherLocationDateMapper: VoucherLocationDateMapper
) {
    suspend fun mapTextModel(
        voucher: Voucher
    ): VoucherTextDisplay {
        val locationDate = voucherLocationDateMapper.mapLocationDate(voucher)

        // More than one person selects the two-guest title; one or fewer uses the plain title.
        val cardTitle =
            if (voucher.people > 1) {
                translate.translate("drink_voucher.step2.title_2_guests", )
            } else {
                translate.translate("drink_voucher.step2.title", )
            }

        return VoucherTextDisplay(
            dateText = locationDate,
            cardTitleText = cardTitle
        )
    }

    companion object
}
