/*
 * Maps a menu entity's bottom highlight title and subtitle into a highlight.
 */
package app.torbero

import app.torbero.legacy2.TorbeRoLegacyHighlight
import com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model.TorbeRoLegacyMenuContentEntity

class TorbeRoMenuHighlightMapper {

    fun map(entity: TorbeRoLegacyMenuContentEntity): TorbeRoLegacyHighlight? {

        // Each elvis return exits early, so a missing title or subtitle yields null instead of a
        // partial highlight.
        return TorbeRoLegacyHighlight(
            title = entity.bottomHighlightTitle ?: return null,
            subtitle = entity.bottomHighlightSubtitle ?: return null
        )

    }

}
