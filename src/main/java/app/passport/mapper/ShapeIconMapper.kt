/*
 * Maps each badge shape to its locked icon resource. FALLBACK reuses the rectangle icon, and the
 * when covers every shape without an else branch.
 */
package app.passport.mapper

import app.errors.IconRes
import passport.badges.PassportBadge

class ShapeIconMapper {
    fun iconFor(shape: PassportBadge.BadgeShape): Int {
        return when (shape) {
            PassportBadge.BadgeShape.RECTANGLE -> IconRes.lockedRectangle
            PassportBadge.BadgeShape.TRIANGLE -> IconRes.lockedTriangle
            PassportBadge.BadgeShape.CIRCLE -> IconRes.lockedCircle
            PassportBadge.BadgeShape.FALLBACK -> IconRes.lockedRectangle
        }
    }
}
