/*
 * Builds a map of AbTestVariant keyed by each value's text after its first "@", or the whole value
 * when it has none; later duplicate keys overwrite earlier ones.
 */
package app.remoteconfig4

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as RemoteConfigValue
import app.remoteconfig.AbTestVariant

class ConfigEntryMapMapper {

    fun toEntryMap(entity: Map<String, RemoteConfigValue>): Map<String, AbTestVariant> {
        return entity.entries.associate { (key, value) ->
            value.asString().substringAfter("@") to AbTestVariant(variantName = key, variantKey = value.asString())
        }
    }
}
