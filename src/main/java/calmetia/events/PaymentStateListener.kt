/*
 * Declares the callbacks through which an internal listener hears about payment actions, state
 * changes, errors and the flow's end. It also has a shutdown hook.
 */
package calmetia.events

import app.cash.paykit.core.models.common.Action
import app.cash.paykit.core.models.response.CustomerResponseData
import calmetia.actions.PaymentKitAction
import calmetia.state.CollectPassportBadge

internal interface PaymentStateListener {
  /**
   * Receives this module's own actions and the payment library's actions together, with a redirect
   * URI that may be null.
   */
  fun onActions(
    paymentKitActions: List<PaymentKitAction>,
    apiActions: List<Action>,
    redirectUri: String?,
  )

  /**
   * The customer response data may be null here and in the state callback.
   */
  fun onCalmeTiaException(
    calmeTiaExceptionState: CollectPassportBadge.CalmeTiaExceptionState,
    customerResponseData: CustomerResponseData?,
  )

  fun onCashAppPayState(
    cashAppPayState: CollectPassportBadge,
    customerResponseData: CustomerResponseData?,
  )

  fun onApproved(approved: CollectPassportBadge.Approved)

  fun onDismiss()

  fun onComplete()

  fun onRetry()

  fun shutdown()
}
