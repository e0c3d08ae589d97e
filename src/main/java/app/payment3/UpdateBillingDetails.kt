/*
 * Submits the customer's billing details to the payment repository; a successful result carries
 * Unit and nothing else.
 */
package app.payment3

import app.subscription.domain.SubscriptionCustomerDetails
import app.tresult.TResult
import payment.api.PaymentApi

class UpdateBillingDetails(private val repository: PaymentApi) {
    suspend operator fun invoke(details: SubscriptionCustomerDetails): TResult<Unit> {
        return repository.submitPaymentDetails(details)
    }
}
