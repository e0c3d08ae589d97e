/*
 * Builds guest request bodies from two kinds of guest input: a minimal one with name and email
 * only, and a full one that also carries phone, birth data and address.
 */
package reservation.mapper

import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationGuestAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ReservationGuestRequestEntity
import app.checkin4.ItalyTaxIdData
import app.checkin4.PostGuestData

class GuestRequestMapper {
    fun toSimpleGuestRequest(
        data: PostGuestData
    ): ReservationGuestRequestEntity = ReservationGuestRequestEntity(
        firstName = data.firstName,
        lastName = data.lastName,
        email = data.email,
        phone = null,
        birthDate = null,
        birthPlace = null,
        address = null
    )

    /**
     * An address object is always sent. When the input has no address, every field in it is null,
     * and a blank state becomes a null region code.
     */
    fun toGuestRequest(
        data: ItalyTaxIdData
    ): ReservationGuestRequestEntity = ReservationGuestRequestEntity(
        firstName = data.firstName,
        lastName = data.lastName,
        email = data.email,
        phone = data.phone,
        birthDate = data.dateOfBirth,
        birthPlace = data.placeOfBirth,
        address = ReservationGuestAddressEntity(
            addressLine1 = data.address?.addressLine1,
            addressLine2 = data.address?.addressLine2,
            postalCode = data.address?.zipCode,
            city = data.address?.city,
            countryCode = data.address?.country?.countryCode,
            regionCode = data.address?.state?.ifBlank { null }
        )
    )
}
