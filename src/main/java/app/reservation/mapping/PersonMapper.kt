/*
 * Turns a PMS person entity into a Guest. It fails when the person id is missing.
 */
package app.reservation.mapping

import app.checkin4.Guest
import com.ralretia.app.base_app.shared_data.ireckon.model.details.PersonExtendedEntity

class PersonMapper {

    /**
     * A null email becomes an empty string, and phone and address are always null; the !! on
     * PersonId throws when the id is absent.
     */
    fun toGuest(entity: PersonExtendedEntity): Guest = Guest(
        amadeusGuestId = entity.PersonId!!,
        firstName = entity.FirstName,
        lastName = entity.LastName,
        email = entity.EmailAddress ?: "",
        phone = null,
        address = null
    )
}
