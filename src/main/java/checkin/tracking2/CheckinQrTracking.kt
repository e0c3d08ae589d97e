/*
 * Declares how the app reports which check-in QR code path a guest was shown.
 */
package checkin.tracking2

interface CheckinQrTracking {
    fun trackCheckinQrCode(
        skippedPassportVerification: Boolean,
        canUseMobileKey: Boolean,
        supportsKeyCard: Boolean,
    )
}
