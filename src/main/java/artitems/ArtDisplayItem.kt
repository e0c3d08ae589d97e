package artitems

import app.model2.ArtItemDisplay

/** One row of the art overview list: a subtitle line or an artwork. */
sealed class ArtDisplayItem {
    data class Subtitle(val text: String) : ArtDisplayItem()

    data class Art(val artwork: ArtItemDisplay) : ArtDisplayItem()
}

/** The art overview header: a fixed title and the selected hotel's name. */
data class ArtHeaderItem(
    val title: String,
    val subtitle: String,
)
