/*
 * Wraps one encrypted passport document, its data and its key, in an identity upload body tagged
 * with the guest's role.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationIdentityUploadDocumentEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationIdentityUploadEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationIdentityUploadGuestTypeEntity
import com.ralretia.app.data.privavan.model.PassportEncryptionOutputEntity
import app.seltazo.GuestType

class IdentityUploadMapper {
    /**
     * Secondary guests and children share the label additional and differ only in the second
     * value, 0 or 1. The when lists every GuestType value, so a new value will not compile until
     * it is mapped here.
     */
    private fun toGuestType(role: GuestType): ReservationIdentityUploadGuestTypeEntity =
        when (role) {
            GuestType.PRIMARY -> ReservationIdentityUploadGuestTypeEntity("primary", 0)
            GuestType.SECONDARY -> ReservationIdentityUploadGuestTypeEntity("additional", 0)
            GuestType.CHILD -> ReservationIdentityUploadGuestTypeEntity("additional", 1)
        }

    fun toIdentityUpload(
        document: PassportEncryptionOutputEntity,
        role: GuestType
    ): ReservationIdentityUploadEntity = ReservationIdentityUploadEntity(
        documents = listOf(
            ReservationIdentityUploadDocumentEntity(
                data = document.data,
                key = document.key,
                guestType = toGuestType(role)
            )
        )
    )
}
