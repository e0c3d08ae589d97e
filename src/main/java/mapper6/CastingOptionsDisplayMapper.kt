/*
 * Builds the casting options section from a translated section title and the one button that
 * CastButtonMapper produces for the given device.
 */
package mapper6

import app.hotel4.CastDevice
import app.media.overview.model.MediaOverviewCastingOptionsDisplay
import app.translate.Translate

class CastingOptionsDisplayMapper(
    private val translate: Translate,
    private val castButtonMapper: CastButtonMapper
) {

    suspend fun map(castingOption: CastDevice): MediaOverviewCastingOptionsDisplay {

        val title = translate.translate("media_landing.casting_options.title")

        return MediaOverviewCastingOptionsDisplay(
            title = title,
            button = castButtonMapper.map(castingOption)
        )
    }
}
