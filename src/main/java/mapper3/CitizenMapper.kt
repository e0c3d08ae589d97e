/*
 * Builds a UserProfile from a stored ProfileEntity and passes addresses to the address mapper and
 * badges to the badge mapper. Both calls suspend, so this one does too. Missing nested parts
 * become null, except the subscription flag, which falls back to false.
 */
package mapper3

import app.profile.SubscriptionBenefits
import app.profile.UserProfile
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import consent.Consents

class CitizenMapper(
    private val addressMapper: CitizenAddressMapper,
    private val badgesMapper: CitizenBadgeMapper
) {
    suspend fun mapToProfile(profileEntity: ProfileEntity): UserProfile =
        profileEntity.run {
            UserProfile(
                userId = id,
                firstName = firstName,
                lastName = lastName,
                email = primaryEmail,
                phoneNumber = primaryPhoneNumber,
                homeAddress = homeAddress?.let { addressMapper.mapHomeAddress(it) },
                workAddress = invoiceAddress?.let { addressMapper.mapInvoiceAddress(it) },
                company = invoiceAddress?.companyName,
                consents = consent?.run {
                    Consents(
                        emailReservation = emailReservation,
                        emailPromotion = emailPromotion,
                        emailNews = emailNews,
                        emailInspiration = emailInspiration,
                        emailHotelOpening = emailHotelOpening
                    )
                },
                earnedBadges = badgesMapper.mapToEarnedBadges(badges),
                hasRalreTiaSubscription = subscription?.hasActiveSubscription ?: false,
                personSegment = clvSegment,
                subscriptionBenefits = subscriptionBenefits?.run {
                    // Benefits are built only when amount, currency and reservation count are all
                    // present. A missing summary or any one missing value gives null.
                    summary?.run {
                        // These are copied into locals so that the null checks below can
                        // smart-cast them.
                        val amount = totalAmount?.amount
                        val currency = totalAmount?.currency
                        val reservations = totalReservations
                        if (amount != null && currency != null && reservations != null) {
                            SubscriptionBenefits(
                                benefitAmount = amount, benefitCurrency = currency,
                                totalReservations = reservations,
                            )
                        } else null
                    }
                },
            )
        }
}
