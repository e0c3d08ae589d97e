/*
 * Stores the default consent settings through the consent source and returns that save's TResult
 * directly to the caller.
 */
package privacy.usecase

import app.consent.ConsentDefaults
import app.consent2.ConsentSource
import app.tresult.TResult

class SaveProfileConsent(private val profileRepository: ConsentSource, private val privacyConsentProvider: ConsentDefaults) {
    suspend fun saveConsent(): TResult<Unit> {
        return profileRepository.saveConsents(privacyConsentProvider.defaultSettings())
    }
}
