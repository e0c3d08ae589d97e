/*
 * Holds six lookup keys for the drink voucher texts. Fetching resolves each key through a
 * caller-supplied suspending source and puts the result in the same-named VoucherText field.
 */
package app.voucher4

import app.async.DataSourceLoader

data class AsyncVoucherTextBuilder(
    val voucherDrinkTitle: String,
    val voucherDrinkBody: String,
    val voucherDrinkRedeemButton: String,
    val voucherDrinkCancelButton: String,
    val voucherDrinkCardDescription: String,
    val voucherDrinkCardCountDownTitle: String,
) : DataSourceLoader<VoucherText> {



    /**
     * The keys go to source one at a time in field order. If source throws, the exception
     * propagates and no VoucherText is returned.
     */
    override suspend fun fetch(source: suspend (String) -> String): VoucherText {
        return VoucherText(
            voucherDrinkTitle = source(voucherDrinkTitle),
            voucherDrinkBody = source(voucherDrinkBody),
            voucherDrinkRedeemButton = source(voucherDrinkRedeemButton),
            voucherDrinkCancelButton = source(voucherDrinkCancelButton),
            voucherDrinkCardDescription = source(voucherDrinkCardDescription),
            voucherDrinkCardCountDownTitle = source(voucherDrinkCardCountDownTitle))
    }

    /**
     * Overrides the generated data-class toString and prints the stored keys, not resolved texts.
     */
    override fun toString(): String {
        return "Generated_comexampleapppresentationuivoucherlsVoucherText(voucherDrinkTitle=" + voucherDrinkTitle +
            ", voucherDrinkBody=" + voucherDrinkBody + ", voucherDrinkRedeemButton=" + voucherDrinkRedeemButton +
            ", voucherDrinkCancelButton=" + voucherDrinkCancelButton +
            ", voucherDrinkCardDescription=" + voucherDrinkCardDescription +
            ", voucherDrinkCardCountDownTitle=" + voucherDrinkCardCountDownTitle + ")"
    }


}
