package app.payment.model

import app.error.model.FullScreenErrorDisplay
import com.ralretia.app.presentation.ui.payment.ralbelor.model.PaymentSuccessDestination

/**
 * The outcome of a payment: on failure a full-screen error or a toast text; a success may name
 * where to go next (otherwise the balance is refreshed).
 */
data class PaymentResult(
    val success: Boolean,
    val errorDialogDisplayState: FullScreenErrorDisplay? = null,
    val errorMessage: String? = null,
    val successDestination: PaymentSuccessDestination? = null,
)
