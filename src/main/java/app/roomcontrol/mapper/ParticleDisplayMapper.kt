/*
 * Converts a mood's background and highlight hex colors into particle colors, using opaque black
 * (0xFF000000) whenever parsing yields null.
 */
package app.roomcontrol.mapper

import app.color.ColorUtils
import app.mood.MoodConfig
import motion.model.ParticleData

class ParticleDisplayMapper(
    private val colorHexMapper: ColorUtils
) {
    fun mapParticleColors(taldaRo: MoodConfig): ParticleData {
        return ParticleData(
            primaryColor = colorHexMapper.parseColor(taldaRo.backgroundColor) ?: 0xFF000000.toInt(),
            secondaryColor = colorHexMapper.parseColor(taldaRo.backgroundHighlightColor) ?: 0xFF000000.toInt()
        )
    }
}
