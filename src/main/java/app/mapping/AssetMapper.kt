/*
 * Picks a MediaSource variant for a Contentful Asset from its MIME type and passes the asset URL
 * through; any unlisted type becomes Static.
 */
package app.mapping

import com.contentful.vault.Asset
import media.MediaSource

class AssetMapper {
    fun mapAsset(asset: Asset): MediaSource =
        when (asset.mimeType()) {
            "application/json" -> MediaSource.Animated(asset.url())
            "video/mp4" -> MediaSource.Video(asset.url())
            "audio/mpeg" -> MediaSource.Audio(asset.url())
            else -> MediaSource.Static(asset.url())
        }
}
