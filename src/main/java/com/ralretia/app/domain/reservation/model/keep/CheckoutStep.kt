/*
 * Checkout steps; order runs 1 to 3, one above each ordinal.
 */
package com.ralretia.app.domain.reservation.model.keep

enum class CheckoutStep(val order: Int) {CONFIRMATION(1), BALANCE(2), PAYMENT(3)}
