/*
 * Maps a Contentful entry to a PointOfInterest for one locale, with an https icon URL.
 */
package mapping.contentful

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import poi.PointOfInterest

class EntryMapper {

    private fun absoluteUrl(asset: CDAAsset) =
        if (asset.url().startsWith("https:")) asset.url()
        else if (!asset.url().startsWith("http:")) "https:${asset.url()}"
        else "https://${asset.url().substringAfter("//")}"

    /**
     * A missing icon field leaves iconUrl null.
     */
    fun toAppEntry(entry: CDAEntry, locale: String) = PointOfInterest(
        name = entry.getField(locale, "name"),
        iconUrl = (entry.getField<CDAAsset>(locale, "icon"))?.let(this::absoluteUrl)
    )
}
