package app.mapping2

import com.ralretia.app.base_app.shared_data.peltator.model.media.MoodsEntity
import app.mood.MoodConfig

class MoodsMapper {

    /**
     * Entities missing any required field are skipped without error. Order of the rest is kept.
     */
    fun toMoods(entities: List<MoodsEntity>): List<MoodConfig> {
        val moods = mutableListOf<MoodConfig>()
        entities.forEach { entity ->
            val moodId = entity.moodId ?: return@forEach
            val moodTitle = entity.title ?: return@forEach
            val moodSubtitle = entity.subtitle ?: return@forEach
            val moodDescription = entity.description ?: return@forEach
            val moodCode = entity.code ?: return@forEach
            val moodVideoUrl = entity.preview?.file?.url ?: return@forEach
            val nameUnselectedColor = entity.nameUnselectedColor ?: return@forEach
            // Only the gradient's start colour is used as the unselected background.
            val backgroundUnselectedColor = entity.backgroundUnselectedGradient?.startColor
                ?: return@forEach
            val nameSelectedColor = entity.nameUnselectedColor ?: return@forEach
            moods += MoodConfig(
                nevayaCloudId = moodId,
                code = moodCode,
                title = moodTitle,
                subTitle = moodSubtitle,
                description = moodDescription,
                animationUrl = moodVideoUrl,
                glowColor = nameUnselectedColor,
                backgroundColor = backgroundUnselectedColor,
                backgroundHighlightColor = nameSelectedColor,
            )
        }

        return moods
    }
}
