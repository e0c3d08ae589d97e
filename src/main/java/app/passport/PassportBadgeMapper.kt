/*
 * Builds passport badges from content entities and discards any entity with a missing field or an
 * unrecognised achievement code. toBadges applies this to each entity and keeps only the
 * successes, in input order.
 */
package app.passport

import com.ralretia.app.content.model.interact.badge.model.PassportBadgeContentEntity
import passport.badges.PassportBadge

class PassportBadgeMapper(
    private val codeMapper: CodeMapper,
) {

    /**
     * Never returns null, because a null or unknown shape falls back to FALLBACK, so the shape
     * check in toBadge never rejects an entity.
     */
    private fun parseShape(shape: String?): PassportBadge.BadgeShape? = when (shape) {
        "circle" -> PassportBadge.BadgeShape.CIRCLE
        "rectangle" -> PassportBadge.BadgeShape.RECTANGLE
        "triangle" -> PassportBadge.BadgeShape.TRIANGLE
        else -> PassportBadge.BadgeShape.FALLBACK
    }

    fun toBadge(entity: PassportBadgeContentEntity): PassportBadge? {
        val code = entity.code ?: return null
        val name = entity.title ?: return null
        val description = entity.description ?: return null
        val imageUrl = entity.image?.url() ?: return null
        val shape = parseShape(entity.shape) ?: return null
        // Every code with a stay-hotel- or stay-city- prefix maps to a single achievement,
        // whatever suffix follows.
        val achievement = codeMapper.fromCode(code) ?: return null

        return PassportBadge(
            code = code,
            title = name,
            description = description,
            imageUrl = imageUrl,
            disabledShape = shape,
            type = achievement,
        )
    }

    fun toBadges(entities: List<PassportBadgeContentEntity>): List<PassportBadge> {
        val result = mutableListOf<PassportBadge>()
        for (entity in entities) {
            val badge = toBadge(entity)
            if (badge != null) {
                result.add(badge)
            }
        }
        return result
    }
}
