/*
 * Lists the places to go after a payment succeeds.
 */
package com.ralretia.app.presentation.ui.payment.ralbelor.model

import androidx.annotation.Keep

@Keep
enum class PaymentSuccessDestination {
    CHECKIN_FLOW, CHECKIN_FLOW_WITH_STEPS, CHECKOUT_SUCCESS, BACK
}
