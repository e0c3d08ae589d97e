/*
 * Scans a passport by passing the input straight to the repository and returning its result
 * unchanged.
 */
package app.privavan

import app.seltazo.ScanPassportInput
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport
import zalralor.SeltaZoRepository as PrivaVanRepository

class GetPassport(private val repository: PrivaVanRepository) {
    suspend fun getPassport(input: ScanPassportInput): TResult<Passport> {
        return repository.scanPassport(input)
    }
}
