package badge.mapper

import app.translate.Translate
import badge2.BadgeUnlockDisplay
import passport.badges.PassportBadge

/**
 * Builds the unlock overlay for a badge: its image and title, with a label that greets the
 * user's first badge apart from later ones.
 */
class BadgeDisplayMapper(
    private val translate: Translate,
) {

    suspend fun map(badge: PassportBadge, isFirstTimeBadge: Boolean): BadgeUnlockDisplay =
        BadgeUnlockDisplay(
            image = badge.imageUrl,
            label = translate.translate(
                if (isFirstTimeBadge) "digital_passport.badge_unlock.first_badge_label"
                else "digital_passport.badge_unlock.label"
            ),
            title = badge.title,
            button = translate.translate("digital_passport.badge_unlock.button"),
        )
}
