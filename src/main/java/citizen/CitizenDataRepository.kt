/*
 * Loads a user profile from a local cache or from the remote profile service, as chosen by a
 * caching strategy. Remote results are kept in step with the cache, tracking and a per-user
 * subscription flag. A remote fetch stops early unless the auth state reports a registered
 * account. A successful fetch is mapped, cached with the requested sections, tracked, and the
 * subscription flag is stored under the user id. Loads run one at a time under a mutex, and a
 * successful update clears the cache.
 */
package citizen

import profile.RalbelorProfileBaseRepository
import app.auth.state.AuthStateObserver
import app.common.extension.onSuccessAsync
import app.profile.UserProfile
import app.profile2.ProfileRepository
import profile2.ProfileSection
import app.profile.storage.ProfileLocalStore
import app.profile.sync.ProfileUpdateMapper
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.getOrThrow
import app.tresult.mapAsync
import app.tresult.safeRunAsync
import cache.CachingStrategy
import cache.resolve
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapper3.CitizenMapper
import profile.tracking.ProfileTracker
import storage.KeyValueStore

class CitizenDataRepository(
    private val baseProfileRepository: RalbelorProfileBaseRepository,
    private val citizenMapper: CitizenMapper,
    private val profileUpdateMapper: ProfileUpdateMapper,
    private val cache: ProfileLocalStore,
    private val tracker: ProfileTracker,
    private val storageRepository: KeyValueStore,
    private val hasRegisteredAccount: AuthStateObserver,
) : ProfileRepository {
    /**
     * Held for the whole of loadProfile, so concurrent loads never fetch and write the cache at
     * the same time.
     */
    private val lock = Mutex()

    private suspend fun getRemoteProfile(extensions: List<ProfileSection>): TResult<UserProfile> {
        // A null or failed auth result counts as not registered, so the fetch is refused.
        val hasRegisteredAccount = hasRegisteredAccount.observeAuthState().getOrNull() ?: false
        if (!hasRegisteredAccount) {
            return TResult.Failure(Exception("user has/is logged out"))
        }

        // An empty section list is sent as null rather than as an empty id list. Each
        // onSuccessAsync step runs only on success, in order: cache, then tracking, then the flag
        // keyed by user id that getStoredProfile reads back.
        return baseProfileRepository
            .getProfile(ralbelorSection = extensions.takeUnless { it.isEmpty() }?.map { it.id })
            .mapAsync(citizenMapper::mapToProfile)
            .onSuccessAsync { profile -> cache.saveProfile(profile, extensions) }
            .onSuccessAsync { profile ->
                tracker.trackCustomerId(profile.userId)
                tracker.trackPlusSubscription(profile.hasRalreTiaSubscription)
                profile.personSegment?.let { tracker.trackSegment(it) }
            }
            .onSuccessAsync { profile ->
                storageRepository.putBoolean(
                    key = profile.userId,
                    value = profile.hasRalreTiaSubscription,
                )
            }
    }

    private suspend fun getStoredProfile(extensions: List<ProfileSection>): TResult<UserProfile> =
        TResult.safeRunAsync {
            // When nothing is cached, !! throws here, and the result is whatever safeRunAsync
            // makes of that exception rather than a remote fetch.
            val storedProfile = cache.loadProfile()!!
            // The cached profile is used only when every requested section is present in it.
            if ((!extensions.contains(ProfileSection.BADGES) || storedProfile.earnedBadges != null) &&
                (!extensions.contains(ProfileSection.HOME_ADDRESS) || storedProfile.homeAddress != null) &&
                (!extensions.contains(ProfileSection.INVOICE_ADDRESS) || storedProfile.workAddress != null) &&
                (!extensions.contains(ProfileSection.CONSENT) || storedProfile.consents != null) &&
                (!extensions.contains(ProfileSection.SUBSCRIPTION) || storageRepository.getBoolean(storedProfile.userId, false)) &&
                (!extensions.contains(ProfileSection.SUBSCRIPTION_BENEFITS) || storedProfile.subscriptionBenefits != null)
            ) {
                return@safeRunAsync storedProfile
            }
            // Reached when any requested section is missing. For SUBSCRIPTION that includes a
            // stored flag that is false or absent, so a non-subscriber who asks for it always
            // triggers a refetch. getOrThrow turns a remote failure into an exception inside
            // safeRunAsync.
            getRemoteProfile(extensions).getOrThrow()
        }

    override suspend fun loadProfile(
        strategy: CachingStrategy,
        extensions: List<ProfileSection>,
    ): TResult<UserProfile> =
        lock.withLock {
            // The strategy picks between the stored and remote loaders, and whichever it runs does
            // so under the lock.
            strategy.resolve({ getStoredProfile(extensions) }, { getRemoteProfile(extensions) })
        }

    override suspend fun saveProfile(profile: UserProfile): TResult<Unit> =
        updateProfile(profileUpdateMapper.toProfileUpdate(profile))

    override suspend fun clearCache() = cache.clear()

    /**
     * The cache is cleared only after the remote update succeeds, so stale local data is dropped.
     */
    suspend fun updateProfile(profile: UpdateProfileEntity): TResult<Unit> =
        baseProfileRepository.updateProfile(profile).onSuccessAsync { cache.clear() }
}
