/*
 * Reports whether localization is enabled by asking the settings repository directly.
 */
package app.translate

import app.settings.SettingsRepository

class LocalizationAvailabilityUseCase(
    private val localizationRepository: SettingsRepository,
) {
    fun isLocalizationEnabled(): Boolean {
        return localizationRepository.isEnabled()
    }
}
