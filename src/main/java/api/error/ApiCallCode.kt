/*
 * Each enum constant names an API call and carries a private integer code.
 */
package api.error

enum class ApiCallCode(private val code: Int) {
    RESERVATIONS_DETAILS(10),
    PROFILE(14),
    PROFORMA(11),
    CHECKOUT(18),
    PAYMENT_STATUS(24),
    PAY_FOR_RESERVATION(27),
    VERIFY_PAYMENT_3DS(28),
    VERIFY_PAYMENT_IDEAL(29),
    VERIFY_PAYMENT_SOFORT(30)
}
