/*
 * Supplies the forward navigation out of the payment step. createStore wraps
 * actionPaymentToNextStep in an action that carries no arguments, and the payment fragment passes
 * it to navigateSafely.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.steps.payment

import androidx.navigation.ActionOnlyNavDirections as ActionOnly
import androidx.navigation.NavDirections as Directions
import navigation.NavigationIds

class PaymentStepsDependencies {
    companion object {
        fun createStore(): Directions {
            return ActionOnly(NavigationIds.actionPaymentToNextStep)
        }
    }
}
