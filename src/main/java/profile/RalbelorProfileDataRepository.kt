/*
 * Serves as a consent source backed by the profile repository. Each operation turns its input into
 * a profile update through profileUpdateMapper and sends it through the same updateProfile call.
 */
package profile

import consent.Consents
import app.messaging.GetFirebaseMessagingToken
import app.profile.sync.ProfileUpdateMapper
import app.consent2.ConsentSource
import app.tresult.TResult
import app.tresult.flatMap

class RalbelorProfileDataRepository(
    private val baseRepository: RalbelorProfileBaseRepository,
    private val profileUpdateMapper: ProfileUpdateMapper,
    private val getFirebaseMessagingToken: GetFirebaseMessagingToken,
) : ConsentSource {

    /**
     * The messaging token is fetched first, and flatMap only runs the update on success. A failed
     * token fetch is returned as the result, and no profile update is sent.
     */
    override suspend fun refreshConsents(): TResult<Unit> = getFirebaseMessagingToken().flatMap {
        baseRepository.updateProfile(profileUpdateMapper.toFcmTokenUpdate(it))
    }

    override suspend fun saveConsents(consents: Consents): TResult<Unit> =
        baseRepository.updateProfile(profileUpdateMapper.toConsentsUpdate(consents))
}
