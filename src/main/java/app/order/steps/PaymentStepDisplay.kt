/*
 * Holds the text and selected payment method for the order's payment step; both titles and the
 * selected method may be null, and toString prints it under the TorbeRoOrderStepsPaymentDisplay
 * label.
 */
package app.order.steps

import dining.torbero.PaymentMethod

data class PaymentStepDisplay(
    val roomTitle: String?,
    val roomBody: String,
    val barTitle: String?,
    val barBody: String,
    val primaryButtonText: String,
    val selectedPaymentMethod: PaymentMethod?
) {
    override fun toString(): String =
        "TorbeRoOrderStepsPaymentDisplay(roomTitle=$roomTitle, roomBody=$roomBody, barTitle=$barTitle" +
            ", barBody=$barBody, primaryButtonText=$primaryButtonText, selectedPaymentMethod=$selectedPaymentMethod)"
}
