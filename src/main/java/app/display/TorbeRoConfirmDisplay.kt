/*
 * Sealed hierarchy with two display states, a bare title or a full order summary, so an exhaustive
 * when over it must cover both.
 */
package app.display

import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay

sealed class TorbeRoConfirmDisplay {
    data class TitleDisplay(
        val title: String
    ) : TorbeRoConfirmDisplay()

    /**
     * Of these fields, only totalWithoutTax is nullable.
     */
    data class OrderDisplay(
        val title: String,
        val hotelName: String,
        val date: String,
        val lines: List<TorbeRoConfirmOrderLineDisplay>,
        val total: String,
        val totalWithoutTax: String?,
        val paymentText: String,
        val priceLabel: String,
        val priceTaxLabel: String,
        val outlet: String,
    ) : TorbeRoConfirmDisplay()
}
