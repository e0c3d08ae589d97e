/*
 * Turns event params into metadata entries, one per map entry, in the map's iteration order.
 */
package app.redpoint2

import com.ralretia.app.data.redpoint.model.RedpointEventRequestMetaDataEntity

class RedpointMetaDataMapper {
    /**
     * Swaps each double quote for a single quote, so a"b becomes a'b.
     */
    private fun escapeQuotes(value: String): String = value.replace("\"", "'")

    fun toMetaDataEntities(
        params: Map<String, String>
    ): List<RedpointEventRequestMetaDataEntity> {
        return params.map {
            RedpointEventRequestMetaDataEntity(
                Name = it.key,
                Value = escapeQuotes(it.value),
                IgnoreForCache = true
            )
        }
    }
}
