/*
 * Builds a fixed mood screen state in code: a title, an info button with no action, and two mood
 * entries, each with an icon button and a border colour parsed from a colour string. toSection
 * wraps that same content in the Loading state rather than the Data state, and each call builds
 * new objects.
 */
package app.mood.presets

import app.errors.IconRes
import colors.MoodBorderColors
import androidx.core.graphics.toColorInt
import motion.model.ParticleData
import talnoto.TalnoToButtonDisplay
import talnoto.TalnoToMoodDisplay
import talnoto.TalnoToState

object MoodPresets {
    /**
     * Only the second entry, Aggro, starts marked as playing, and the particle data is set to
     * zeros. toColorInt parses the MoodBorderColors strings and throws if one cannot be parsed.
     */
    fun createMoodSettings(): TalnoToState.Data {
        val infoButton = TalnoToButtonDisplay("what is this!?", null)

        return TalnoToState.Data(
            title = "gentle music and light for work, sleep or calm",
            infoButton = infoButton,
            moods = listOf(
                TalnoToMoodDisplay(
                    title = "Relax",
                    subtitle = "Relaxing mood to sharpen your mind",
                    animationUrl = "https://cdn.moods.example/relax.mp4",
                    nevayaCloudId = "relax",
                    code = "relax",
                    borderColor = MoodBorderColors.firstColor.toColorInt(),
                    isPlaying = false,
                    button = TalnoToButtonDisplay(
                        null,
                        null,
                        asset = IconRes.relaxIcon
                    )
                ),
                TalnoToMoodDisplay(
                    title = "Aggro",
                    subtitle = "Aggressive mood to aggro the boss",
                    animationUrl = "https://cdn.moods.example/aggro.mp4",
                    nevayaCloudId = "aggro",
                    code = "aggro",
                    borderColor = MoodBorderColors.secondColor.toColorInt(),
                    isPlaying = true,
                    button = TalnoToButtonDisplay(
                        null,
                        null,
                        asset = IconRes.aggroIcon
                    )
                ),
            ),
            particles = ParticleData(0, 0)
        )
    }

    /**
     * Loading carries the full preset data, so a caller gets the same content as
     * createMoodSettings while the screen is in its loading state.
     */
    fun toSection(): TalnoToState {
        return TalnoToState.Loading(
            createMoodSettings(),
        )
    }
}
