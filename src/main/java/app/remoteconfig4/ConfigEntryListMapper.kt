/*
 * Turns a map of remote config values into a list of AbTestVariant, one per key whose string value
 * does not start with "@", in map iteration order.
 */
package app.remoteconfig4

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue
import app.remoteconfig.AbTestVariant

class ConfigEntryListMapper {

    fun toEntryList(entries: Map<String, RemoteConfigValue>): List<AbTestVariant> {
        return entries.mapNotNull { (key, value) ->
            if (!value.asString().startsWith("@")) {
                AbTestVariant(variantName = key, variantKey = value.asString())
            } else null
        }
    }
}
