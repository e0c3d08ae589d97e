/*
 * Reports whether the first remote-config entry named guestapp_profileCompleteCheck has the
 * variant key "true". A failed fetch, a missing entry or any other value gives false.
 */
package app.config

import app.remoteconfig2.RemoteConfigRepository
import app.tresult.getOrNull

class IsCompleteProfileCheckActive(
    private val abTestingRepository: RemoteConfigRepository,
) {
    suspend operator fun invoke(): Boolean =
        abTestingRepository.getEntries().getOrNull()
            ?.firstOrNull { it.variantName == "guestapp_profileCompleteCheck" }
            ?.variantKey == "true"
}
