/*
 * Gathers a user's identity, contact details, two optional addresses, consents, earned badges and
 * subscription data into one immutable value; most fields are nullable, and only names, id and the
 * subscription flag are required.
 */
package app.profile

import com.ralretia.app.domain.citizen.model.keep.Address
import consent.Consents
import passport.badges.EarnedPassportBadge

data class UserProfile(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val phoneNumber: String?,
    val homeAddress: Address?,
    val workAddress: Address?,
    val company: String?,
    val consents: Consents?,
    val earnedBadges: List<EarnedPassportBadge>?,
    val hasRalreTiaSubscription: Boolean,
    val personSegment: String?,
    val subscriptionBenefits: SubscriptionBenefits?
)
