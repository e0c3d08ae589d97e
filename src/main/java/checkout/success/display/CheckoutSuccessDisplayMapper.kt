/*
 * Builds the InvoiceState that the checkout result screen shows, in one of three forms: the
 * checked-out content, an error, or a full-screen loading state. Every visible text comes from
 * translate lookups by key. Loading and error layouts are delegated to the injected loading and
 * error mappers. The callbacks passed in are handed on into the state and are not invoked here.
 */
package checkout.success.display

import app.checkin4.ReservationDetails
import app.dialog.DialogType
import app.error.FullScreenErrorDisplayMapper
import app.loading.mapper.FullScreenLoadingDisplayMapper
import app.translate.Translate
import invoice.state.InvoiceState

class CheckoutSuccessDisplayMapper(
    private val translate: Translate,
    private val loadingMapper: FullScreenLoadingDisplayMapper,
    private val errorMapper: FullScreenErrorDisplayMapper
) {
    suspend fun map(onInvoiceButtonClicked: () -> Unit, reservation: ReservationDetails): InvoiceState {
        return InvoiceState.Content(
            title = translate.translate("checkout_result.checked_out_title"),
            roomNumber = reservation.assignedRoom.orEmpty(),
            cardTitle = translate.translate("checkout_result.keycard.title"),
            cardDescription = translate.translate("checkout_result.keycard.description"),
            invoiceButtonText = translate.translate("checkout_result.cta.invoice"),
            onInvoiceButtonClicked = onInvoiceButtonClicked,
        )
    }

    suspend fun mapError(
        onRetry: () -> Unit,
        onClose: () -> Unit,
        isPaymentIssue: Boolean
    ): InvoiceState {
        val title = translate.translate("error.general")
        // When isPaymentIssue is false, the without_payment description is used; when it is true,
        // the with_payment one is used. Both share the same general error title.
        val message = if (isPaymentIssue.not()) {
            translate.translate("checkout_result.error.without_payment.description")
        } else {
            translate.translate("checkout_result.error.with_payment.description")
        }
        // The dialog carries the retry label as its button text. onRetry and onClose are passed to
        // errorMapper, which builds the error screen around this dialog.
        val customDialog = DialogType.CustomDialogType(title, message, translate.translate("error.retry"))
        return InvoiceState.Error(errorMapper.map(customDialog, onRetry, onCloseButtonClicked = onClose))
    }

    suspend fun mapLoading(): InvoiceState {
        return InvoiceState.Loading(loadingMapper.mapGeneralLoading())
    }

    companion object

}
