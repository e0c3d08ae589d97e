/*
 * Forwards the syncing flag unchanged to the locale repository and keeps no state itself.
 */
package app.language2

import locale.repo.LocaleRepository

class SetSyncing(
    private val languageRepository: LocaleRepository,
) {

    suspend fun setSyncing(isSyncing: Boolean) {
        return languageRepository.setSyncing(isSyncing)
    }
}
