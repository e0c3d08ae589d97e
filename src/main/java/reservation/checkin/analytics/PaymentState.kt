/*
 * Lists the outstanding payment or guarantee requirements before check-in, each labelled for
 * analytics.
 */
package reservation.checkin.analytics

enum class PaymentState(val analyticsName: String) {
    GUARANTEE("guarantee"),
    PAY_AND_GUARANTEE("payAndGuarantee"),
    PAY("pay"),
    COMPLETED("completed")
}
