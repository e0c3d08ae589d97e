/*
 * Encrypts a passport, maps it to an identity upload for the guest's role, and sends it to the
 * reservation service under the reservation code. Each step takes the previous step's output. Only
 * a successful HTTP response leads to the role being recorded in the passport session, and any
 * other response becomes an HttpException.
 */
package ralbelor.identityupload

import app.seltazo.GuestType
import app.reservation.api.PassportSubmitter
import app.tresult.TResult
import app.tresult.map
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import com.ralretia.app.domain.privavan.model.keep.Passport
import passport.scan.PrivaVanEncryptionService
import passport.session.PassportSession
import reservation.api.ReservationService
import reservation.api.ReservationServiceProvider
import reservation.mapper.IdentityUploadMapper
import retrofit2.HttpException

class RalbelorIdentityDocumentUploadDataRepository(
    apiProvider: ReservationServiceProvider,
    private val encryptionService: PrivaVanEncryptionService,
    private val identityDocumentMapper: IdentityUploadMapper,
    private val accountDataRepository: PassportSession,
) : PassportSubmitter {
    /**
     * The reservation service is fetched from the provider on the first upload rather than at
     * construction, and that same instance is reused for later calls.
     */
    private val apiServiceLazy = lazy { apiProvider.getReservationService() }
    private val apiService: ReservationService
        get() = apiServiceLazy.value

    // Encrypt the passport and map it to an identity upload for the given role.
    // Upload the encrypted identity, check if the response is successful
    override suspend fun submit(
        reservationCode: String,
        passport: Passport,
        role: GuestType
    ): TResult<Unit> = TResult.safeRunAsync {
        encryptionService.encrypt(passport)
    }.map { encryptedDocument ->
        identityDocumentMapper.toIdentityUpload(encryptedDocument, role)
    }.mapAsync { encryptedIdentityUpload ->
        val response = apiService.uploadIdentityDocuments(
            reservationCode = reservationCode,
            encryptedIdentityUpload,
        )
        if (response.isSuccessful) {
            // The role is stored only after the server has accepted the upload, so the session
            // never records a role whose documents were rejected.
            accountDataRepository.updateRole(reservationCode, role.type)
            Unit
        } else {
            // Retrofit's HttpException wraps the response, which keeps the status code and error
            // body available to whoever handles the failure.
            throw HttpException(response)
        }
    }
}
