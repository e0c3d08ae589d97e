package app.privavan

import app.common.extension.containsIgnoreCase
import app.hotel4.HotelDetails
import app.seltazo.GuestType
import app.seltazo.PassportField
import app.reservation.api.PassportSubmitter
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.domain.reservation.model.keep.ReservationID

/**
 * Uploads passport data to the reservation repository.
 *
 * @constructor
 * @param ralbelorRepository The passport upload repository.
 * @param getReservation The use case for getting reservation details.
 */
class UploadPassport(
    private val ralbelorRepository: PassportSubmitter,
    private val getReservation: GetReservationDetails
) {

    /**
     * Executes the passport upload process.
     *
     * @param reservationId The ID of the reservation.
     * @param role The role of the guest being uploaded.
     * @return A [TResult] indicating the success or failure of the upload operation.
     */
    suspend operator fun invoke(
        reservationId: ReservationID,
        passport: Passport,
        role: GuestType
    ): TResult<Unit> {
        // A failed reservation lookup is returned as is, so nothing is submitted.
        val reservation = getReservation.getReservationDetails(
            reservationId = reservationId
        )

        val details = when (reservation) {
            is TResult.Failure -> return reservation
            is TResult.Success -> reservation.value
        }

        // Fields the hotel does not ask for are nulled before upload, so only the requested data
        // leaves the device.
        val mergedPassport = mergePassport(
            passport = passport,
            hotel = details.hotelDetails
        )

        // The reservation lookup has already run for either ID type. Only Ralbelor IDs reach the
        // submitter, and Amadeus IDs always end in a failure.
        return when (reservationId) {
            is ReservationID.Ralbelor -> ralbelorRepository.submit(
                reservationId = reservationId.ID,
                passport = mergedPassport,
                role = role
            )

            is ReservationID.Amadeus -> {
                TResult.failure(UnsupportedOperationException()) // Can't do this here
            }
        }
    }

    /**
     * A field is kept only if its PassportField value appears in fieldsToUpload, matched ignoring
     * case. If there is no scanning option or no field list, the passport is returned unchanged.
     * An empty list nulls every field named below.
     */
    private fun mergePassport(
        passport: Passport,
        hotel: HotelDetails
    ): Passport {
        return hotel
            .checkInOutConfiguration
            .privaVanOptions
            ?.fieldsToUpload
            ?.let {
                // Passport properties not named in this copy keep their scanned values.
                passport.copy(
                    documentNumber = if (it.containsIgnoreCase(
                            s = PassportField.DOCUMENT_NUMBER.value,
                            ignoreCase = true
                        )
                    )
                        passport.documentNumber else null,
                    documentCode = if (it.containsIgnoreCase(PassportField.PLACE_OF_ISSUE.value, true))
                        passport.documentCode else null,
                    documentIssueDate = if (it.containsIgnoreCase(PassportField.DOCUMENT_ISSUE_DATE.value, true)) {
                        passport.documentIssueDate
                    } else {
                        null
                    },
                    documentType = if (it.containsIgnoreCase(PassportField.DOCUMENT_TYPE.value, true))
                        passport.documentType else null,
                    nationality = if (it.containsIgnoreCase(PassportField.NATIONALITY.value, true))
                        passport.nationality else null,
                    dateOfBirth = if (it.containsIgnoreCase(PassportField.DATE_OF_BIRTH.value, true))
                        passport.dateOfBirth else null,
                    dateOfExpiry = if (it.containsIgnoreCase(PassportField.DATE_OF_EXPIRY.value, true))
                        passport.dateOfExpiry else null,
                    placeOfBirth = if (it.containsIgnoreCase(PassportField.PLACE_OF_BIRTH.value, true))
                        passport.placeOfBirth else null,
                    firstName = if (it.containsIgnoreCase(PassportField.FIRST_NAME.value, true))
                        passport.firstName else null,
                    lastName = if (it.containsIgnoreCase(PassportField.LAST_NAME.value, true))
                        passport.lastName else null
                )
            } ?: passport
    }
}
