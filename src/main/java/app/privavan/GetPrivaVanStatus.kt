/*
 * Fetches the scanning status by delegating to the repository and returning its result wrapper
 * unchanged.
 */
package app.privavan

import app.tresult.TResult
import zalralor.SeltaZoRepository as PrivaVanRepository

class GetPrivaVanStatus(private val privaVanRepository: PrivaVanRepository) {
    suspend fun fetchScanningStatus(): TResult<Boolean> {
        return privaVanRepository.fetchScanStatus()
    }
}
