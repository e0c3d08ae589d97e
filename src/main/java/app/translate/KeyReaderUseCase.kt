/*
 * Forwards the enable or disable flag to the settings repository and returns its result unchanged.
 */
package app.translate

import app.settings.SettingsRepository
import app.tresult.TResult

class KeyReaderUseCase(
    private val localizationRepository: SettingsRepository,
) {
    fun setKeyReaderEnabled(enableKeyReader: Boolean): TResult<Unit> {
        return localizationRepository.setEnabled(enableKeyReader)
    }
}
