/*
 * Declares payment flow error and card menu tracking; the menu calls take a nullable flag.
 */
package app.zenleVex

interface PaymentMenuTracking {
    fun trackFlowError(error: String)

    fun trackAddCardMenu(isCheckinOpen: Boolean?)

    fun trackStoredCardMenu(isCheckinOpen: Boolean?)
}
