/*
 * Bundles the five card models for the profile screen, one per section, and none of them may be
 * null.
 */
package editprofile.validation

import cards.BookerCardModel

data class ProfileCardsDisplay(
    val nameCard: BookerCardModel,
    val homeCard: BookerCardModel,
    val workCard: BookerCardModel,
    val changePasswordCard: BookerCardModel,
    val privacyCard: BookerCardModel
)
