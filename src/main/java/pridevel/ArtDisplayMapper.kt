package pridevel

import app.art.mapper.ArtItemDisplayMapper
import app.model.art.Art
import app.translate.Translate
import artitems.ArtDisplayItem

/** Maps the hotel's art to the overview list: an introducing subtitle, then one row per artwork. */
class ArtDisplayMapper(
    private val itemMapper: ArtItemDisplayMapper,
    private val translate: Translate,
) {
    suspend fun mapDisplay(items: List<Art>): List<ArtDisplayItem> {
        if (items.isEmpty()) return emptyList()
        val subtitle = ArtDisplayItem.Subtitle(translate.translate("art.overview.subtitle"))
        return listOf(subtitle) + items.map { ArtDisplayItem.Art(itemMapper.map(it)) }
    }
}
