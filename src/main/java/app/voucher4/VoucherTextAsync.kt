/*
 * Turns a VoucherText into a loader by copying its six fields into an AsyncVoucherTextBuilder. Its
 * current values, by default lookup keys, become the keys that fetch resolves.
 */
package app.voucher4

import app.async.DataSourceLoader

fun VoucherText.toAsync(): DataSourceLoader<VoucherText> {
    return AsyncVoucherTextBuilder(
        voucherDrinkTitle=this.voucherDrinkTitle,
        voucherDrinkBody=this.voucherDrinkBody,
        voucherDrinkRedeemButton=this.voucherDrinkRedeemButton,
        voucherDrinkCancelButton=this.voucherDrinkCancelButton,
        voucherDrinkCardDescription=this.voucherDrinkCardDescription,
        voucherDrinkCardCountDownTitle=this.voucherDrinkCardCountDownTitle)
}
