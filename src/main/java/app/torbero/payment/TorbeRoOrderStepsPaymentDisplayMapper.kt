package app.torbero.payment

import app.torbero.orderstep.TorbeRoOrderStepInfo as OrderStepInfo
import app.order.steps.PaymentStepDisplay
import app.translation.InstantTranslate
import dining.torbero.PaymentMethod

/**
 * Maps the order step info and the available payment methods to a PaymentStepDisplay.
 *
 * Titles are only translated for available payment methods; descriptions and the
 * next button text are always translated.
 */
class PaymentDisplayMapper(private val translate: InstantTranslate) {
    /**
     * A null title marks that method as absent from the list. The selected method is copied from
     * menuInfo without being checked against availablePaymentMethods.
     */
    suspend fun map(
        menuInfo: OrderStepInfo,
        availablePaymentMethods: List<PaymentMethod>
    ) = PaymentStepDisplay(
        roomTitle = if (availablePaymentMethods.contains(PaymentMethod.FOLIO_PAYMENT))
            translate("fnb.option_picker.option.chargeRoom.title") else null,

        roomBody = translate("fnb.option_picker.option.chargeRoom.description"),

        barTitle = if (availablePaymentMethods.contains(PaymentMethod.CARD_PAYMENT))
            translate("fnb.option_picker.option.byCard.title") else null,

        barBody = translate("fnb.option_picker.option.byCard.description"),

        primaryButtonText = translate("fnb.order_steps.next_button.orderOverview.title"),

        selectedPaymentMethod = menuInfo.selectedPaymentType
    )
}
