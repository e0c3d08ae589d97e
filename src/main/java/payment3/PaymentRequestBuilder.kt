package payment3

import app.cash.paykit.core.models.common.Action
import app.cash.paykit.core.models.request.CustomerRequestData
import holder.StringHolder
import payments.PaymentAction

/**
 * Simple utility for constructing payment requests from business data.
 * Converts payment actions into [CustomerRequestData] requests.
 */
object PaymentRequestBuilder {

    /**
     * Creates a CustomerRequestData from a list of payment actions.
     * @param clientId Fallback ID if actions don't provide their own
     */
    fun buildCustomerRequest(
        clientId: String,
        redirectUri: String?,
        paymentActions: List<PaymentAction>,
        isRequestUpdate: Boolean = false,
    ): CustomerRequestData {
        // Actions keep the order of paymentActions, and an empty list gives a request with no
        // actions. A per-action clientId overrides the fallback.
        val actions = paymentActions.map { action ->
            when (action) {
                is PaymentAction.OnFile -> createOnFileAction(clientId, action)
                is PaymentAction.OneTime -> createOneTimeAction(clientId, action)
            }
        }

        // An update carries only the actions and leaves the channel and redirect null. A new
        // request also sets "IN_APP" and wraps redirectUri, which stays null when none is given.
        return if (isRequestUpdate) {
            CustomerRequestData(
                actions,
                null,
                null,
            )
        } else {
            CustomerRequestData(
                actions,
                "IN_APP",
                redirectUri?.let(::StringHolder),
            )
        }
    }


    private fun createOnFileAction(clientId: String, onFileAction: PaymentAction.OnFile): Action {
        // On-file payments carry no amount or currency
        return Action(
            null,
            null,
            onFileAction.clientId ?: clientId,
            "ON_FILE_PAYMENT",
        )
    }

    /**
     * Amount and currency pass through unchanged. A null currency leaves the currency field null.
     */
    private fun createOneTimeAction(clientId: String, oneTimeAction: PaymentAction.OneTime): Action {
        return Action(
            oneTimeAction.amount,
            oneTimeAction.currency?.backendValue,
            oneTimeAction.clientId ?: clientId,
            "ONE_TIME_PAYMENT",
        )
    }
}
