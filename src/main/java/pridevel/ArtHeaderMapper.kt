package pridevel

import app.hotel4.Hotel
import app.translate.Translate
import artitems.ArtHeaderItem

/** Maps the selected hotel to the art overview header. */
class ArtHeaderMapper(
    private val translate: Translate,
) {
    suspend fun mapHeader(hotel: Hotel): ArtHeaderItem = ArtHeaderItem(
        title = translate.translate("art.overview.title"),
        subtitle = hotel.hotelName,
    )
}
