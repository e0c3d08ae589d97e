/*
 * Reports check-in QR analytics through the injected tracker. When mobile key and key card are
 * both usable, it logs a keycard confirmation screen. Otherwise it logs the kiosk QR screen plus a
 * checkin_qr_code event that carries a reason.
 */
package checkin.tracking2

import app.analytics.Tracker
import screen.GetCurrentScreenCategory

internal class KioskCheckinTracker(
    private val tracker: Tracker,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : CheckinQrTracking {

    override fun trackCheckinQrCode(
        skippedPassportVerification: Boolean,
        canUseMobileKey: Boolean,
        supportsKeyCard: Boolean,
    ) {
        if (canUseMobileKey && supportsKeyCard) {
            tracker.trackScreen(
                "Keycard confirmation",
                getCurrentScreenCategory()?.value
            )
        } else {
            // The first true case wins, so a skipped passport check is reported even if mobile key
            // is also disallowed. The last case is reached only when mobile key is allowed but key
            // card is not supported.
            val reason = when {
                skippedPassportVerification -> "skipped_passport_verification"
                !canUseMobileKey -> "mobile_key_card_not_allowed"
                else -> "nfc_unsupported_disabled"
            }
            tracker.trackScreen(
                "Kiosk QR Code",
                getCurrentScreenCategory()?.value
            )
            tracker.trackEvent(eventName = "checkin_qr_code", events = mapOf("details" to reason))
        }
    }

    companion object
}
