/*
 * Reports synchronously whether scanning is available by asking the repository directly.
 */
package app.privavan

import zalralor.SeltaZoRepository as PrivaVanRepository

class IsPrivaVanEnabled(private val privaVanRepository: PrivaVanRepository) {
    fun isScanningEnabled(): Boolean {
        return privaVanRepository.isScanAvailable()
    }
}
