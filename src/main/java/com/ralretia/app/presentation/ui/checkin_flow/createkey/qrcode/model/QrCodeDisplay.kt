package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.model

/** What the QR code card shows: its title, the encoded content and the room line. */
data class QrCodeDisplay(
    val title: String?,
    val content: String,
    val roomTitle: String?,
    val roomNumber: String?,
)
