/*
 * Tells whether a cart's total is above zero; a zero or negative total gives false.
 */
package app.booking.cart2

fun BookingCartData.hasPositiveTotal() = this.total > 0
