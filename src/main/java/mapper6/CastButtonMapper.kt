/*
 * Turns a cast device into the media overview's cast button, with a device color, translated title
 * text and casting marked inactive.
 */
package mapper6

import app.hotel4.CastDevice
import app.media.overview.model.MediaOverviewCastButton
import app.resources2.Colors
import app.translate.Translate

class CastButtonMapper(
    private val translate: Translate
) {

    suspend fun map(castingOption: CastDevice): MediaOverviewCastButton {
        // Because this when is returned as a value it must be exhaustive, so each new CastDevice
        // value needs its own branch.
        return when (castingOption) {
            CastDevice.CHROMECAST -> {
                MediaOverviewCastButton(
                    castDevice = castingOption,
                    color = Colors.chromecast,
                    text = translate.translate("media_landing.casting_chromecast.title"),
                    castingIsActive = false
                )
            }
        }
    }
}
