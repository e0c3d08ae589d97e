/*
 * Payment states form a sealed hierarchy: two loading variants and a populated display.
 */
package app.payment.state

import app.loading.LoadingDisplay

sealed class PaymentState {
    /**
     * Loading keeps a whole PaymentDisplay, unlike FullLoading, which holds only a LoadingDisplay.
     */
    data class Loading(
        val loading: PaymentDisplay
    ) : PaymentState()

    data class FullLoading(
        val loading: LoadingDisplay
    ) : PaymentState()

    /**
     * PaymentDisplay is a state itself and also the content of Loading; labels pair with values,
     * nullable pairs are optional, and payLoading flags the pay step separately from the rest.
     */
    data class PaymentDisplay(
        val title: String,

        val planLabel: String,
        val plan: String,

        val paymentLabel: String,
        val payment: String,

        val termLabel: String,
        val term: String,
        val startDateLabel: String,
        val startDate: String,

        val discountLabel: String?,
        val discount: String?,

        val payNowLabel: String,
        val payNowAmount: String,

        val discountPeriodLabel: String?,
        val discountPeriodAmount: String?,

        val payButton: String,

        val warning: String?,

        val payLoading: Boolean
    ) : PaymentState()
}
