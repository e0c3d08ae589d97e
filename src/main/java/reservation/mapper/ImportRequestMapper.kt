/*
 * Builds the body for importing a reservation into a profile, sending the profile's user id, the
 * last name and a role of primary or additional.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationImportRequestBodyEntity
import app.profile.UserProfile

class ImportRequestMapper {
    fun toImportRequest(
        profile: UserProfile,
        lastName: String,
        additionalGuest: Boolean
    ): ReservationImportRequestBodyEntity = ReservationImportRequestBodyEntity(
        profileId = profile.userId,
        role = if (additionalGuest) "additional" else "primary",
        lastName = lastName
    )

    companion object
}
