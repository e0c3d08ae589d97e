package mapper

import app.checkin4.ReservationDetails
import app.translate.Translate
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.model.QrCodeDisplay

/** The QR code that the hotel's kiosk scans: it carries the reservation's id and the room. */
class QrCodeMapper(private val translate: Translate) {

    suspend fun map(details: ReservationDetails, roomNumber: String): QrCodeDisplay =
        QrCodeDisplay(
            title = translate.translate("reservation_qr.title"),
            content = details.reservation.identifier.ID,
            roomTitle = translate.translate("reservation_qr.room.title"),
            roomNumber = roomNumber,
        )
}
