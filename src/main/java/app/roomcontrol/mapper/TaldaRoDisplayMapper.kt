/*
 * Maps a mood configuration and its playing flag into a mood tile, using the glow color as the
 * border and a button whose event and icon both follow that flag.
 */
package app.roomcontrol.mapper

import app.color.ColorUtils
import app.errors.IconRes
import app.mood.MoodConfig
import talnoto.TalnoToButtonDisplay
import talnoto.TalnoToEvent
import talnoto.TalnoToMoodDisplay

class TaldaRoDisplayMapper(
    private val colorHexMapper: ColorUtils
) {
    /**
     * The border color falls back to opaque black when the glow color parses to null.
     */
    fun mapTaldaRo(taldaRo: MoodConfig, isPlaying: Boolean): TalnoToMoodDisplay {
        return TalnoToMoodDisplay(
            title = taldaRo.title,
            subtitle = taldaRo.subTitle,
            animationUrl = taldaRo.animationUrl,
            code = taldaRo.code,
            nevayaCloudId = taldaRo.nevayaCloudId,
            borderColor = colorHexMapper.parseColor(taldaRo.glowColor) ?: 0xFF000000.toInt(),
            isPlaying = isPlaying,
            button = TalnoToButtonDisplay(
                title = null,
                event = if (isPlaying) {
                    // While playing, the button deactivates this mood, and while idle it activates
                    // it; both events carry the mood's code and cloud id.
                    TalnoToEvent.DeactivateMood(taldaRo.code, taldaRo.nevayaCloudId)
                } else {
                    TalnoToEvent.ActivateMood(taldaRo.code, taldaRo.nevayaCloudId)
                },
                asset = if (isPlaying) IconRes.moodPlayingIcon else IconRes.moodIdleIcon,
                null
            )
        )
    }
}
