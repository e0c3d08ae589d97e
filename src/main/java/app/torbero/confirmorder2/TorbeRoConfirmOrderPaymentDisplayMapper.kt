package app.torbero.confirmorder2

import app.torbero.legacy2.ServiceType
import app.translation.InstantTranslate
import torbero.confirm.display.TorbeRoConfirmOrderPaymentDisplay
import order.PaymentType

/**
 * Maps payment state to a display-ready model for the confirm order payment section.
 *
 * - Service type resolution — controls which description text is shown
 * - Visibility — should this payment option be displayed?
 * - Selection — which option is highlighted?
 */
class TorbeRoConfirmOrderPaymentDisplayMapper(
    private val translator: InstantTranslate,
) {

    /**
     * Converts a payment list and selection into a display model with all
     * service-specific conditional logic applied.
     */
    suspend fun map(
        payments: List<PaymentType>,
        selectedPayment: PaymentType,
        serviceType: ServiceType,
    ): TorbeRoConfirmOrderPaymentDisplay {
        // Resolved once and shared by both description keys. For example, ROOM_SERVICE builds
        // "...add_to_balance.description.room".
        val serviceName = serviceLabel(serviceType)
        return TorbeRoConfirmOrderPaymentDisplay(
            title = translator("callelio.order_confirm.payment.title"),
            addToBalanceTitle = translator("callelio.order_confirm.payment.add_to_balance.name"),
            addToBalanceDescription = translator("callelio.order_confirm.payment.add_to_balance.description.$serviceName"),
            addToBalanceVisible = PaymentType.FOLIO_PAYMENT in payments,
            addToBalanceChecked = selectedPayment == PaymentType.FOLIO_PAYMENT,
            cardTitle = translator("callelio.order_confirm.payment.card.name"),
            cardDescription = translator("callelio.order_confirm.payment.card.description.$serviceName"),
            cardVisible = PaymentType.CARD_PAYMENT in payments,
            cardChecked = selectedPayment == PaymentType.CARD_PAYMENT,
        )
    }

    /**
     * Maps a [ServiceType] to its label for translation keys.
     */
    private fun serviceLabel(serviceType: ServiceType): String = when (serviceType) {
        ServiceType.ROOM_SERVICE -> "room"
        ServiceType.TABLE_SERVICE -> "table"
        ServiceType.PICKUP_SERVICE -> "pickup"
    }

    private companion object
}
