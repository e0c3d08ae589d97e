/*
 * Converts UserProfile to and from Gson JSON in ProfileContentEntity rows; reads give null once
 * isExpired reports the stored timestamp as expired.
 */
package app.profile.cache

import app.common.extension.fromJson
import app.profile.UserProfile
import app.util.time.isExpired
import com.ralretia.app.openbox.model.ProfileContentEntity
import com.google.gson.Gson

class ProfileContentMapper(private val gson: Gson) {

  fun fromCacheIfFresh(item: ProfileContentEntity): UserProfile? {
    // Cached profile is valid for two hours (in milliseconds)
    val isCacheExpired = item.timeStamp.isExpired(7200000L)
    if (isCacheExpired) {
      return null
    }

    return gson.fromJson<UserProfile>(item.json)
  }

  fun toCacheEntity(item: UserProfile, id: Long?): ProfileContentEntity {
    // A null id becomes 0, and the timestamp is set to now, so fromCacheIfFresh accepts the row
    // for the full window.
    return ProfileContentEntity(
      id = id ?: 0,
      json = gson.toJson(item),
      timeStamp = System.currentTimeMillis()
    )
  }

  companion object {}
}
