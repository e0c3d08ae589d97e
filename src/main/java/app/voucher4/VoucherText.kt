package app.voucher4

/**
 * Texts of the drink voucher; the defaults are the keys under which they are looked up.
 */

data class VoucherText(
    val voucherDrinkTitle: String = "drink_voucher.step1.title",
    val voucherDrinkBody: String = "drink_voucher.step1.body",
    val voucherDrinkRedeemButton: String = "drink_voucher.step1.next_button_title",
    val voucherDrinkCancelButton: String = "drink_voucher.step1.cancel_button_title",
    val voucherDrinkCardDescription: String = "drink_voucher.step2.body",
    val voucherDrinkCardCountDownTitle: String = "drink_voucher.step2.count_down_title"
)
