/*
 * Caches one profile as a ProfileContentEntity in ObjectBox, using the first stored entity only
 * when the mapper's fromCacheIfFresh returns a profile. Saving merges the new profile with that
 * fresh cached copy, keeping cached values for fields the new profile leaves null, and puts the
 * result back.
 */
package app.profile.storage

import app.profile.UserProfile
import app.profile.cache.ProfileContentMapper
import profile2.ProfileSection
import com.ralretia.app.openbox.model.ProfileContentEntity
import io.objectbox.BoxStore

class ProfileLocalStore(private val profileMapper: ProfileContentMapper, private val boxStore: BoxStore) {
    fun clear() {
        boxStore.boxFor(ProfileContentEntity::class.java).removeAll()
    }

    fun loadProfile(): UserProfile? {
        val cache = boxStore.boxFor(ProfileContentEntity::class.java).query().build().findFirst()
        return cache?.let {
            profileMapper.fromCacheIfFresh(it)
        }
    }

    fun saveProfile(profile: UserProfile, fetched: List<ProfileSection>) {
        val box = boxStore.boxFor(ProfileContentEntity::class.java)
        val cache = box.query().build().findFirst()
        val cachedProfile = cache?.let { profileMapper.fromCacheIfFresh(it) }
        val finalProfileToPersist = profile.copy(
            homeAddress = profile.homeAddress ?: cachedProfile?.homeAddress,
            workAddress = profile.workAddress ?: cachedProfile?.workAddress,
            earnedBadges = profile.earnedBadges ?: cachedProfile?.earnedBadges,
            hasRalreTiaSubscription = if (ProfileSection.SUBSCRIPTION in fetched || cachedProfile == null) {
                // The new flag wins only if SUBSCRIPTION was fetched or no fresh cache exists,
                // since a non-null flag cannot fall back like the other fields.
                profile.hasRalreTiaSubscription
            } else {
                cachedProfile.hasRalreTiaSubscription
            },
            consents = profile.consents ?: cachedProfile?.consents,
            subscriptionBenefits = profile.subscriptionBenefits ?: cachedProfile?.subscriptionBenefits
        )
        // Passes the cached entity's id, null when nothing was cached, so the mapper can target
        // the existing row.
        box.put(profileMapper.toCacheEntity(finalProfileToPersist, cache?.id))
    }
}
