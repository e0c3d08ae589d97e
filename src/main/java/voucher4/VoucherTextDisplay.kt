/*
 * Pairs a date text with a card title text for one voucher.
 */
package voucher4

data class VoucherTextDisplay(
    val dateText: String,
    val cardTitleText: String
)
