/*
 * Lists the order flow's steps, each pairing a string key with its zero-based position.
 */
package app.torbero.orderstep

enum class OrderStep(val lsKey: String, val number: Int) {
    ORDER_OVERVIEW("orderDetails", 0),
    CONTACT_DETAILS("contactDetails", 1),
    SERVICE_TYPE("serviceType", 2),
    DRINKS("servingType", 3),
    PAYMENT_METHOD("paymentMethod", 4),
    STEP_OVERVIEW("orderOverview", 5);
}
