/*
 * Translates a location's key under the art.location. prefix. A blank key returns null without
 * calling translate.
 */
package app.art.mapper

import app.model.art.LocationType
import app.translate.Translate

class ArtLocationTranslator(
    private val translate: Translate
) {

    suspend fun translateLocation(location: LocationType): String? {
        val key = location.translationKey.takeIf { it.isNotBlank() } ?: return null
        return translate.translate("art.location.$key")
    }

    private companion object
}
