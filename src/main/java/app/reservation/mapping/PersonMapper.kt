package app.reservation.mapping

import app.checkin4.Guest
import com.ralretia.app.base_app.shared_data.ireckon.model.details.PersonExtendedEntity

class PersonMapper {

    /**
     * Throws if personId is null; a missing email becomes an empty string.
     */
    fun toGuest(entity: PersonExtendedEntity): Guest = Guest(
        id = entity.personId!!,
        firstName = entity.firstName,
        lastName = entity.lastName,
        emailAddress = entity.emailAddress ?: ""
    )
}
