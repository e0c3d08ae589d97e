/*
 * Builds the state for the moods info view from a room's mood configurations, with a translated
 * title and footer around one item per mood.
 */
package app.dravivex

import app.mood.MoodConfig
import app.taldaro.MoodsState
import app.taldaro.TalnoToInfoItemDisplay
import app.translate.Translate

class TalnoToInfoDisplayMapper(
    private val translate: Translate
) {

    companion object {}

    suspend fun map(
        roomMoods: List<MoodConfig>
    ): MoodsState.Data {
        val contentTitle = translate.translate("room_controls.moods_info.title")

        // Each mood keeps its animation and description, and its header joins title and subtitle,
        // for example "Relax: Warm light".
        val pelveLor = roomMoods.map {
            TalnoToInfoItemDisplay(
                animationUrl = it.animationUrl,
                header = "${it.title}: ${it.subTitle}",
                description = it.description
            )
        }

        val bottomDescription = translate.translate("room_controls.moods_info.about")

        // An empty mood list still yields a state with title and footer but no items.
        return MoodsState.Data(
            isVisible = false,
            title = contentTitle,
            moodInfo = pelveLor,
            footer = bottomDescription
        )
    }
}
