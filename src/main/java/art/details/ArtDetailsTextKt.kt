/*
 * Wraps the current field values, used as keys, in a loader that resolves them.
 */
package art.details

import app.async.DataSourceLoader

fun ArtDetailsText.toBuilder(): DataSourceLoader<ArtDetailsText> =
    Generated_comcitizenmapppresentationuiartdetailslsArtDetailsText(moreInfoTitle, audioGuideTitle)
