/*
 * Turns a badge and its optional earned record into a display tile. An earned record gives an
 * unlocked tile with the badge image and a translated status carrying the formatted earn date.
 * Without one, the tile is locked and uses a background looked up from the badge's disabled shape.
 * Both kinds get a random rotation.
 */
package passport.details

import app.model.tile.Tile
import app.passport.mapper.ShapeIconMapper
import app.translate.Translate
import locale.LocalizedDateTimeFormatter
import passport.badges.EarnedPassportBadge
import passport.badges.PassportBadge
import java.time.LocalDateTime

class PassportDetailsDisplayMapper(
    private val translate: Translate,
    private val lockedBackgroundMapper: ShapeIconMapper,
    private val localizedDateTimeFormatter: LocalizedDateTimeFormatter
) {

    private companion object {
        const val TAG_LOCKED_TITLE = "badge.details.tag_locked_title"
        const val TAG_UNLOCKED_TITLE = "badge.details.tag_unlocked_title"
        const val DATE_PLACEHOLDER = "[DATE]"
        const val DAY_MONTH_YEAR = "dd MMMM yyyy"
    }

    /**
     * Only whether earnedBadge is null decides the tile kind; its code is not compared with
     * passportBadge here, so pairing them is left to the caller.
     */
    suspend fun map(passportBadge: PassportBadge, earnedBadge: EarnedPassportBadge?): Tile {
        if (earnedBadge != null) {
            return mapUnlocked(passportBadge, earnedBadge)
        }

        return mapLocked(passportBadge)
    }

    private suspend fun mapLocked(badge: PassportBadge): Tile.Locked {
        val background = lockedBackgroundMapper.iconFor(badge.disabledShape)

        return Tile.Locked(
            background = background,
            title = badge.title,
            description = badge.description,
            status = translate.translate(TAG_LOCKED_TITLE),
            rotation = randomProgress()
        )
    }

    private suspend fun mapUnlocked(badge: PassportBadge, earnedBadge: EarnedPassportBadge): Tile.Unlocked {
        // The pattern yields a two-digit day, the full month name and a four-digit year, with
        // month wording from the localized formatter.
        val date = parseDate(earnedBadge.earnedDate)

        return Tile.Unlocked(
            image = badge.imageUrl,
            title = badge.title,
            description = badge.description,
            status = translate.translate(TAG_UNLOCKED_TITLE, DATE_PLACEHOLDER to date),
            rotation = randomProgress()
        )
    }

    private suspend fun parseDate(date: LocalDateTime): String =
        date.format(localizedDateTimeFormatter.ofPattern(DAY_MONTH_YEAR))

    /**
     * The inclusive range gives one of 21 whole values from 5.0 to 25.0, drawn anew on every map
     * call.
     */
    private fun randomProgress(): Float = (5..25).random().toFloat()
}
