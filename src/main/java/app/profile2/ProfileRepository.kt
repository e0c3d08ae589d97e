/*
 * Contract for loading a user profile by caching strategy and sections, saving it, and clearing
 * its cache.
 */
package app.profile2

import app.profile.UserProfile
import app.tresult.TResult
import cache.CachingStrategy
import profile2.ProfileSection

interface ProfileRepository {

    suspend fun loadProfile(strategy: CachingStrategy, extensions: List<ProfileSection>): TResult<UserProfile>
    suspend fun saveProfile(profile: UserProfile): TResult<Unit>
    suspend fun clearCache()
}
