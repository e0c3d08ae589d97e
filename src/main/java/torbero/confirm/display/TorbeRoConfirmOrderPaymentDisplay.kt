/*
 * Texts and visible/checked flags for the two payment options, add-to-balance and card, shown on
 * confirmation.
 */
package torbero.confirm.display

data class TorbeRoConfirmOrderPaymentDisplay(
    val title: String,
    val addToBalanceTitle: String,
    val addToBalanceDescription: String,
    val addToBalanceVisible: Boolean,
    val addToBalanceChecked: Boolean,
    val cardTitle: String,
    val cardDescription: String,
    val cardVisible: Boolean,
    val cardChecked: Boolean
)
