/*
 * Holds ready-to-show values for an order success screen: styled order info, line items, totals
 * and hotel texts. Only totalWithoutTax may be null.
 */
package app.dining.result

import android.text.Spanned
import torbero.confirm.display.TorbeRoConfirmOrderLineDisplay

data class TorbeRoLegacySuccessDisplay(
    val title: String,
    val orderInfo: Spanned,
    val lines: List<TorbeRoConfirmOrderLineDisplay>,
    val total: String,
    val totalWithoutTax: String?,
    val fromDashboard: Boolean,
    val hotelName: String,
    val orderInfoTitle: String,
    val hotelOrderInfo: String,
    val cardBalanceInfo: String,
    val outlet: String,
)
