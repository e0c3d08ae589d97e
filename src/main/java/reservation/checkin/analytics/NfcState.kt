/*
 * Records whether the device has NFC, as reported to analytics.
 */
package reservation.checkin.analytics

enum class NfcState(val analyticsName: String) {
    AVAILABLE("nfcAvailable"),
    UNAVAILABLE("nfcUnavailable")
}
