package checkin.qrcode

import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState

/** Whether the guest still has to show a passport at the desk. */
object TorbeRoScrollHandler {

    // A passport is needed there when the primary guest's scan is needed but was not done in the app.
    fun requiresPassport(states: CheckinStates): Boolean =
        states.passportStatePrimaryGuest != CheckinStatesState.NOT_NEEDED &&
            states.passportStatePrimaryGuest != CheckinStatesState.DONE
}
