/*
 * Contract for passport scanning, with synchronous checks for scan availability and for access by
 * reservation and guest type. It also offers suspending calls that scan a passport or fetch the
 * scan status, both returning TResult.
 */
package zalralor

import app.seltazo.GuestType
import app.seltazo.ScanPassportInput
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport

interface SeltaZoRepository {
    fun isScanAvailable(): Boolean
    suspend fun scanPassport(input: ScanPassportInput): TResult<Passport>
    fun canAccessPassport(reservationId: String, role: GuestType): Boolean
    suspend fun fetchScanStatus(): TResult<Boolean>
}
