/*
 * Loader that passes each stored key through the supplied suspend source in turn and builds a new
 * ArtDetailsText from the results.
 */
package art.details

import app.async.DataSourceLoader

data class Generated_comcitizenmapppresentationuiartdetailslsArtDetailsText(
    private val moreInfoTitle: String,
    private val audioGuideTitle: String
): DataSourceLoader<ArtDetailsText> {

    override suspend fun fetch(source: suspend (key: String) -> String): ArtDetailsText {
        // Inside its own initializer the local is not yet in scope, so this reads the stored key
        // property.
        val moreInfoTitle = source(moreInfoTitle)
        val audioGuideTitle = source(audioGuideTitle)

        return ArtDetailsText(moreInfoTitle, audioGuideTitle)
    }

}
