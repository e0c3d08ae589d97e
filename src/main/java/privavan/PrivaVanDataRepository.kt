/*
 * Connects NFC passport reading to SeltaZoRepository. onTagDiscovered hands IsoDep tags to
 * scanPassport through a channel. Access checks look up ids held in the passport session.
 */
package privavan

import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import app.passport2.PassportErrorMapper
import app.seltazo.GuestType
import app.seltazo.ScanPassportInput
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport
import kotlinx.coroutines.channels.Channel
import passport.scan.IsoDepPassportReader
import passport.session.PassportSession
import zalralor.SeltaZoRepository

class PrivaVanDataRepository(
    private val cardService: IsoDepPassportReader,
    private val accountDataRepository: PassportSession,
    private val passportErrorMapper: PassportErrorMapper,
    private val nfcAdapter: NfcAdapter?,
) : SeltaZoRepository {

    /**
     * This is a rendezvous channel. trySend only delivers a tag while scanPassport is suspended in
     * receive, and a tag that arrives at any other time is dropped.
     */
    private val channel = Channel<IsoDep>()

    override fun isScanAvailable(): Boolean = nfcAdapter?.isEnabled == true

    override suspend fun scanPassport(input: ScanPassportInput): TResult<Passport> {
        val isoDep = channel.receive()
        val result = cardService.readPassport(isoDep, input)
        // Successes are passed through unchanged, and failures are replaced by the mapper's error.
        return when (result) {
            is TResult.Success -> result
            is TResult.Failure -> TResult.failure(passportErrorMapper.mapError(result.exception))
        }
    }

    override fun canAccessPassport(
        reservationId: String,
        role: GuestType,
    ): Boolean {
        val profileIds = accountDataRepository.getProfileIds()
        // The id is the reservation id with role.type appended, and it must match a stored profile
        // id exactly.
        val passportRefId = reservationId.plus(role.type)
        return profileIds.contains(passportRefId)
    }

    override suspend fun fetchScanStatus(): TResult<Boolean> {
        // Unlike isScanAvailable, this only checks that an adapter exists, not that it is enabled.
        val isAvailable =
            nfcAdapter != null
        return TResult.success(isAvailable)
    }

    fun onTagDiscovered(isoDep: IsoDep) {
        channel.trySend(isoDep)
    }
}
