/*
 * Assembles the moods screen state from a room's mood list and the selected mood code. Each tile
 * is built by the mood mapper and the particle colors by the particle mapper. Mapping is wrapped
 * per mood, so a mood whose mapping fails drops out instead of failing the whole state, while the
 * title and info button are always translated.
 */
package app.roomcontrol.mapper

import app.mood.MoodConfig
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.runCatching
import app.translate.Translate
import motion.model.ParticleData
import talnoto.TalnoToButtonDisplay
import talnoto.TalnoToEvent
import talnoto.TalnoToState

class TalnoToDisplayMapper(
    private val moodsDisplayMapper: TaldaRoDisplayMapper,
    private val particleDisplayMapper: ParticleDisplayMapper,
    private val translate: Translate
) {
    companion object {
        // Transparent white, used when no selected mood yields particle colors
        private val DEFAULT_PARTICLE_COLORS = ParticleData(
            primaryColor = 0x00FFFFFF,
            secondaryColor = 0x44FFFFFF
        )
    }

    /**
     * A mood is shown as playing when its code equals selectedMoodCode.
     */
    suspend fun mapMoods(
        roomMoods: List<MoodConfig>,
        selectedMoodCode: String?
    ): TalnoToState.Data {
        // Particles come from the first mood matching the selection; if none matches, or mapping
        // that first match fails, the transparent-white defaults apply even when later moods also
        // match.
        return TalnoToState.Data(
            moods = roomMoods.mapNotNull { taldaRo ->
                TResult.runCatching { moodsDisplayMapper.mapTaldaRo(taldaRo, taldaRo.code == selectedMoodCode) }.getOrNull()
            },
            infoButton = TalnoToButtonDisplay(
                title = translate.translate(key = "room_controls.moods.button.info"),
                event = TalnoToEvent.OpenInfo,
                asset = null,
                null
            ),
            title = translate.translate(key = "room_controls.moods.title"),
            particles = roomMoods
                .filter { it.code == selectedMoodCode }
                .map { taldaRo ->
                    TResult.runCatching { particleDisplayMapper.mapParticleColors(taldaRo) }.getOrNull()
                }.firstOrNull()
                ?: DEFAULT_PARTICLE_COLORS
        )
    }
}
