/*
 * Converts a stored ProfileEntity into an InstantProfile, copying the id, both names, and the
 * primary email and phone number field for field.
 */
package profile3

import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import instant.profile.InstantProfile

class ProfileMapper {

  fun map(entity: ProfileEntity): InstantProfile =
    entity.run {
      InstantProfile(
        personId = id,
        firstName = firstName,
        lastName = lastName,
        email = primaryEmail,
        phoneNumber = primaryPhoneNumber
      )
    }

}
