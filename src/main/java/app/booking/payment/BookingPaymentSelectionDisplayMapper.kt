/*
 * Turns a list of payment sessions plus the cart into display states for the payment-option
 * screen: either a content state with translated title, description, option items and an optional
 * disclaimer, or an error or loading state. mapData works out whether a balance is still open from
 * the cart's positive total and feeds that flag to both the option mapping and the disclaimer
 * check. Each option is built only after its title resolves, so sessions without a title never
 * appear. Both error states are built by the full-screen error mapper.
 */
package app.booking.payment

import app.booking.payment.model.PaymentOptionItem
import app.booking.payment.model.PaymentOptionsState
import app.booking.payment.placeholder.LoadingPlaceholder
import app.booking.cart2.BookingCartData
import app.booking.cart2.hasPositiveTotal
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.payment.model.PaymentSession
import app.translate.Translate

class BookingPaymentSelectionDisplayMapper(
    private val translate: Translate,
    private val fullScreenErrorMapper: FullScreenErrorDisplayMapper,
) {
    companion object {}

    // Only shown when the single available option is a guarantee while a balance is still open.
    private suspend fun getDisclaimer(data: List<PaymentSession>, hasOpenBalance: Boolean): String? {
        // True only when the list holds exactly one session and it is a Guarantee; for example,
        // [Guarantee, FullAmount] gives false, so no disclaimer is shown.
        val hasGuarantee = data.size == 1 && data.any { it is PaymentSession.Guarantee }

        return if (hasGuarantee && hasOpenBalance) {
            translate.translate("booking_payment.payment_option.disclaimer.no_fullamount")
        } else {
            null
        }
    }

    private suspend fun getPaymentOptionTitle(type: PaymentSession, hasOpenBalance: Boolean): String? {
        // Returning null for any other PaymentSession subtype makes mapOptions drop that session
        // from the displayed list.
        return when (type) {
            is PaymentSession.FullAmount -> translate.translate("booking_payment.payment_option.fullAmount.title")
            is PaymentSession.Guarantee -> if (hasOpenBalance) {
                translate.translate("booking_payment.payment_option.guarantee.title")
            } else {
                translate.translate("booking_payment.payment_option.guarantee_no_balance.title")
            }
            is PaymentSession.NoPayment -> translate.translate("booking_payment.payment_option.noPayment.title")
            else -> null
        }
    }

    private suspend fun mapOptions(data: List<PaymentSession>, hasOpenBalance: Boolean): List<PaymentOptionItem> =
        data.mapNotNull {
            // Through mapNotNull, a session whose title is null is skipped entirely, and its
            // description is never translated.
            getPaymentOptionTitle(it, hasOpenBalance)?.let { title ->
                val description = when (it) {
                    is PaymentSession.FullAmount ->
                        translate.translate("booking_payment.payment_option.fullAmount.description")
                    is PaymentSession.Guarantee ->
                        translate.translate("booking_payment.payment_option.guarantee.description")
                    is PaymentSession.NoPayment ->
                        translate.translate("booking_payment.payment_option.noPayment.description")
                    else -> null
                }

                PaymentOptionItem(
                    id = it,
                    title = title,
                    description = description,
                    isSelected = false,
                )
            }
        }

    suspend fun mapData(data: List<PaymentSession>, cartData: BookingCartData): PaymentOptionsState {
        val title = translate.translate("booking_payment.title")
        val description = translate.translate("booking_payment.description")
        // A positive cart total counts as an open balance, and the same flag is passed to the
        // disclaimer check below.
        val options = mapOptions(data, cartData.hasPositiveTotal())
        val disclaimer = getDisclaimer(data, cartData.hasPositiveTotal())
        return PaymentOptionsState.PaymentOptionsStateCopy(title, description, options, disclaimer)
    }

    /**
     * Generic failure state that offers both a retry callback and a close callback.
     */
    suspend fun mapError(onRetry: () -> Unit, onClose: () -> Unit): PaymentOptionsState =
        PaymentOptionsState.Error(fullScreenErrorMapper.map(DialogType.DismissedDialogType, onRetry, onCloseButtonClicked = onClose))

    fun loadingState(): PaymentOptionsState = PaymentOptionsState.Loading(LoadingPlaceholder.create())

    /**
     * Unlike mapError, this error offers no retry, and its single primary button only closes.
     */
    suspend fun mapNoPurchaseError(onClose: () -> Unit): PaymentOptionsState {
        val title = translate.translate("booking_payment.error.no_purchase.title")
        val message = translate.translate("booking_payment.error.no_purchase.description")
        val buttonText = translate.translate("booking_payment.error.no_purchase.button")

        return PaymentOptionsState.Error(
            fullScreenErrorMapper.map(
                type = DialogType.CustomDialogType(title, message, buttonText),
                onPrimaryButtonClicked = onClose,
            ),
        )
    }
}
