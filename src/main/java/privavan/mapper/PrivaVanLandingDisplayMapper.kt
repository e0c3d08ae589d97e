/*
 * Builds the passport scanning landing model from check-in state. The description depends on whose
 * passport step is current. Scan availability comes from the enabled-check use case, and the
 * France flag comes from the hotel city's country.
 */
package privavan.mapper

import app.checkin4.CheckinStatesData
import app.passport4.PrivaVanLandingDisplay
import app.seltazo.GuestType
import app.privavan.IsPrivaVanEnabled
import app.translate.Translate
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isFrance
import com.ralretia.app.domain.reservation.model.keep.getCurrentPassportStepRole

class PrivaVanLandingDisplayMapper(private val isNFCEnabled: IsPrivaVanEnabled, private val translate: Translate) {
    companion object {}

    suspend fun map(data: CheckinStatesData): PrivaVanLandingDisplay {
        val description = when (data.checkinStates.getCurrentPassportStepRole()) {
            // A second guest's full name is shown when present; otherwise the translated generic
            // text is shown.
            GuestType.SECONDARY -> data.reservationDetails.secondGuest?.let { it.firstName + " " + it.lastName } ?: translate.translate("passport_scanning.landing_second_guest")
            GuestType.CHILD -> translate.translate("passport_scanning.landing_child")
            // no role or the main guest: show the main guest's name
            else -> data.reservationDetails.primaryGuest.let { it.firstName + " " + it.lastName }
        }
        // frenchChecked always starts false here, whatever the country.
        return PrivaVanLandingDisplay(
            data.reservationDetails.hotelDetails.hotel.city.country.isFrance(),
            frenchChecked = false,
            isScanAvailable = isNFCEnabled.isScanningEnabled(),
            description = description,
        )
    }

}
