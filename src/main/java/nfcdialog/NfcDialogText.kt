/*
 * Defines the two NFC prompt text sets, each with the same four fields for title, description, yes
 * and no.
 */
package nfcdialog

/**
 * The defaults are lookup keys; after a loader's fetch, the same fields hold the resolved strings
 * instead.
 */
sealed class NfcDialogText {
    data class Checkin(
        val enableNfcTitle: String = "checkin.mobilekey.nfc_title",
        val enableNfcDescription: String = "checkin.mobilekey.nfc_description",
        val enableNfcYes: String = "checkin.mobilekey.nfc_settings",
        val enableNfcNo: String = "checkin.mobilekey.nfc_no"
    ) : NfcDialogText()

    data class Passport(
        val enableNfcTitle: String = "passport_scanning.landing_nfc_title",
        val enableNfcDescription: String = "passport_scanning.landing_nfc_description",
        val enableNfcYes: String = "passport_scanning.landing_nfc_yes",
        val enableNfcNo: String = "passport_scanning.landing_nfc_no"
    ) : NfcDialogText()
}
