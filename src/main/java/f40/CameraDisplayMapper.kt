package f40

import app.checkin4.CheckinStatesData
import app.translate.Translate
import g40.PassportDateUi
import java.time.format.DateTimeFormatter

/**
 * Builds the stay dates shown on the passport camera screen. No translation keys are named for
 * it, so the subtitle is the check-in/check-out range and the footer stays empty. translate is
 * kept for the constructor that DaggerAppComponent calls.
 */
class CameraDisplayMapper(private val translate: Translate) {

    fun map(data: CheckinStatesData): PassportDateUi {
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val details = data.reservationDetails
        return PassportDateUi(
            subtitle = "${details.checkInTime.format(formatter)} - ${details.checkOutTime.format(formatter)}",
            footer = "",
        )
    }
}
