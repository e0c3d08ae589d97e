package app.checkin.qrcode

/**
 * Data object which contains the localization keys of the QR code and key card texts.
 */
data class QrCodeText(
    val activateSecondKeyCardTitle: String = "keycard_confirmation.title_second_keycard",
    val activateKeyCardTitle: String = "keycard_confirmation.title",
    val activateKeyCardBody: String = "keycard_confirmation.subtitle",
    val keyCardButtonYes: String = "keycard_confirmation.button.positive",
    val keyCardButtonNo: String = "keycard_confirmation.button.negative",
    val mobileKeyButton: String = "reservation_qr.mobile_key_button",
    val orScanQrHeader: String = "reservation_scan_keycard.qr_header",
    val scanQrTitle: String = "reservation_qr.title",
    val noAppCheckInTitle: String = "reservation_qr.no_app_checkin.title",
    val noAppCheckInBody: String = "reservation_qr.no_app_checkin.body",
    val scanQrBody: String = "reservation_qr.body",
    val closeButton: String = "assign_room_success.close_button.title",
    val snackBarTitle: String = "reservation_qr.snackbar.title",
    val snackBarSubtitle: String = "reservation_qr.snackbar.subtitle"
)
