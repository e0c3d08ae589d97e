/*
 * Fixed set of membership perks, each pairing a drawable icon with string keys for its title and,
 * where given, analytics, description, call-to-action texts and a larger image; any optional field
 * left out is null, so readers must handle perks that carry only an icon and a title.
 */
package app.subscription.details

import androidx.annotation.DrawableRes
import app.errors.IconRes

/**
 * Every parameter after title defaults to null; image and largeImage are drawable resource ids.
 */
enum class MembershipPerk(
    @DrawableRes val image: Int,
    val title: String,
    val analyticsKey: String? = null,
    val description: String? = null,
    val cta: String? = null,
    @DrawableRes val largeImage: Int? = null,
    val secondaryCta: String? = null,
) {
    /**
     * The analyticsKey repeats the middle segment of the title key ("discount-all-stays"), as it
     * does for the other three fully filled perks.
     */
    STAYS_DISCOUNT(
        image = IconRes.AssetCertificate,
        title = "membership.perks.discount-all-stays.title",
        analyticsKey = "discount-all-stays",
        description = "membership.perks.discount-all-stays.description",
        cta = "membership.perks.discount-all-stays.cta_text",
        largeImage = IconRes.HeaderIDCardLarge,
    ),
    /**
     * Only perk with a secondaryCta; its cta key is the same show-membership-id key FNB_DISCOUNT
     * uses.
     */
    FREE_COWORKING(
        image = IconRes.Coffee,
        title = "membership.perks.free-coworking.title",
        analyticsKey = "free-coworking",
        description = "membership.perks.free-coworking.description",
        cta = "membership_detail.cta.show_membership_id",
        largeImage = IconRes.FreeCoworkingLarge,
        secondaryCta = "membership.perks.free-coworking.cta_text",
    ),
    SOCIETY_DISCOUNT(
        image = IconRes.DiamondStroke,
        title = "membership.perks.discount-societym.title",
        analyticsKey = "discount-societym",
        description = "membership.perks.discount-societym.description",
        cta = "membership.perks.discount-societym.cta_text",
        largeImage = IconRes.HeaderIDCardSocietyLarge,
    ),
    FNB_DISCOUNT(
        image = IconRes.FoodFNBPlate,
        title = "membership.perks.discount-fnb.title",
        analyticsKey = "discount-fnb",
        description = "membership.perks.discount-fnb.description",
        cta = "membership_detail.cta.show_membership_id",
        largeImage = IconRes.FnbDiscountLarge,
    ),
    /**
     * This entry and the two after it set only image and title, so all five optional fields stay
     * null.
     */
    FREE_LATE_CHECKOUT(
        image = IconRes.Checkout,
        title = "membership.perks.free-late-checkout.title",
    ),
    PREMIUM_VIEW(
        image = IconRes.EyeLight,
        title = "membership.perks.premium-view.title",
    ),
    GUARANTEED_ROOM(
        image = IconRes.Guaranteed,
        title = "membership.perks.guaranteed-room.title",
    ),
}
