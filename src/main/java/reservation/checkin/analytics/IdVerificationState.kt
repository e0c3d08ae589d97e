/*
 * Lists the stages of identity document scanning, each with a camel-case analytics label.
 */
package reservation.checkin.analytics

enum class IdVerificationState(val analyticsName: String) {
    TO_SCAN("toScan"),
    SCANNED("scanned"),
    NOT_NEEDED("noVerificationRequired")
}
