package com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess.model

/**
 * Which ways into the room the key screen offers, with its title and message. The QR code is
 * offered unless the hotel allows no check-in through the app, in which case the travel document
 * opens and the footer hides.
 */
data class SupportsKeyDisplay(
    val title: String?,
    val message: String?,
    val showMobileKey: Boolean,
    val showKeycard: Boolean,
    val passportRequired: Boolean,
    val openTravelDocAndHideFooter: Boolean,
) {
    val showQrCode: Boolean get() = !openTravelDocAndHideFooter
}
