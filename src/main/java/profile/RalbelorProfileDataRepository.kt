package profile

import consent.Consents
import messaging.GetFirebaseMessagingToken
import app.profile.sync.ProfileUpdateMapper
import app.consent2.ConsentSource
import app.tresult.TResult

class RalbelorProfileDataRepository(
    private val baseRepository: RalbelorProfileBaseRepository,
    private val profileUpdateMapper: ProfileUpdateMapper,
    private val getFirebaseMessagingToken: GetFirebaseMessagingToken,
) : ConsentSource {

    /**
     * If fetching the messaging token fails, that failure is returned as is and no profile update
     * is sent.
     */
    override suspend fun updateFcmToken(): TResult<Unit> = getFirebaseMessagingToken.getToken().flatMap {
        baseRepository.updateProfile(profileUpdateMapper.toFcmTokenUpdate(it))
    }

    /**
     * The consents go out through the same profile update call as the token.
     */
    override suspend fun updateConsents(consents: Consents): TResult<Unit> =
        baseRepository.updateProfile(profileUpdateMapper.toConsentsUpdate(consents))
}
