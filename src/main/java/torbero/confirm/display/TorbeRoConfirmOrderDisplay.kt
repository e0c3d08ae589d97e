/*
 * Holds the ready-to-show texts and flags for the order confirmation screen, combining its line
 * rows with the payment choices.
 */
package torbero.confirm.display

data class TorbeRoConfirmOrderDisplay(
    val orderOptionTitle: String,
    val itemCountTitle: String,
    val lines: List<TorbeRoConfirmOrderLineDisplay>,
    val total: String,
    val totalExclTax: String?,
    val payment: TorbeRoConfirmOrderPaymentDisplay,
    val ageDisclaimer: String?,
    val showRoomNumberInput: Boolean,
    val orderCommentLabel: String,
    val hotelName: String,
    val outlet: String
)
