/*
 * Suspends while the settings repository syncs its settings, returning that sync result unchanged.
 */
package app.translate

import app.settings.SettingsRepository
import app.tresult.TResult

class LocalizationInitUseCase(
    private val localizationRepository: SettingsRepository,
) {
    suspend fun initLocalization(): TResult<Unit> {
        return localizationRepository.syncSettings()
    }
}
