/*
 * Turns profile, consent, badge and push-token data into UpdateProfileEntity payloads. Each public
 * builder calls the private mappers for its part and sets the other fields to null.
 * toProfileUpdate is the only builder that carries names, phone and addresses. Badge dates are
 * formatted by the injected DateParser, and keys for new badges come from CodeMapper.
 */
package app.profile.sync

import android.os.Build

import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileConsentEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileFcmTokenEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileHomeAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileInvoiceAddressEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileBadgeEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity

import app.date.DateParser
import app.passport.CodeMapper
import passport.badges.EarnedPassportBadge
import passport.badges.NewPassportBadge
import consent.Consents
import app.profile.UserProfile

/**
 * Builds profile update payloads; each to*Update call fills only source and the fields it names.
 */
class ProfileUpdateMapper(
    private val ralbelorDateMapper: DateParser,
    private val badgeCodeMapper: CodeMapper,
) {
    /**
     * The first argument is always true, whatever the consents hold. The four email flags follow
     * by position, so their order must match the entity's constructor.
     */
    private fun mapConsent(consents: Consents): ProfileConsentEntity {
        return ProfileConsentEntity(
            true,
            consents.emailPromotion,
            consents.emailNews,
            consents.emailInspiration,
            consents.emailHotelOpening,
        )
    }

    /**
     * A null Build.MODEL or Build.VERSION.RELEASE becomes an empty string, so device and osVersion
     * are never null, and os is fixed.
     */
    private fun mapFcmToken(fcmToken: String): ProfileFcmTokenEntity {
        return ProfileFcmTokenEntity(
            token = fcmToken,
            device = Build.MODEL ?: "",
            os = "Android",
            osVersion = Build.VERSION.RELEASE ?: ""
        )
    }

    /**
     * An earned badge already has a code, so the key is taken as it is, unlike in mapBadgeDetail.
     */
    private fun mapBadge(badge: EarnedPassportBadge): UpdateProfileBadgeEntity {
        return UpdateProfileBadgeEntity(
            key = badge.code,
            unlockDate = ralbelorDateMapper.formatDateTime(badge.earnedDate),
        )
    }

    /**
     * CodeMapper builds the key from the type, the hotel and the hotel's city. The city is null
     * whenever hotel is null.
     */
    private fun mapBadgeDetail(badge: NewPassportBadge): UpdateProfileBadgeEntity {
        return UpdateProfileBadgeEntity(
            key = badgeCodeMapper.toCode(
                type = badge.badgeType,
                hotel = badge.hotel,
                city = badge.hotel?.city
            ),
            unlockDate = ralbelorDateMapper.formatDateTime(badge.earnedDate),
        )
    }

    /**
     * This always returns an entity. If homeAddress is null, every field in it is null, rather
     * than the address being left out.
     */
    private fun mapHomeAddress(profile: UserProfile): ProfileHomeAddressEntity {
        return ProfileHomeAddressEntity(
            addressLine1 = profile.homeAddress?.addressLine1,
            postalCode = profile.homeAddress?.zipCode,
            city = profile.homeAddress?.city,
            region = profile.homeAddress?.state,
            countryCode = profile.homeAddress?.country?.countryCode,
        )
    }

    /**
     * companyName comes from the profile, but the address fields come from workAddress. A company
     * with no work address therefore gives null address fields.
     */
    private fun mapInvoiceAddress(profile: UserProfile): ProfileInvoiceAddressEntity {
        return ProfileInvoiceAddressEntity(
            companyName = profile.company,
            addressLine1 = profile.workAddress?.addressLine1,
            postalCode = profile.workAddress?.zipCode,
            city = profile.workAddress?.city,
            region = profile.workAddress?.state,
            countryCode = profile.workAddress?.country?.countryCode,
        )
    }

    /**
     * fcmToken is always null here. Consent and badges are null when the profile lacks them, while
     * both address entities are always built.
     */
    fun toProfileUpdate(profile: UserProfile): UpdateProfileEntity {
        return UpdateProfileEntity(
            source = "APP",
            firstName = profile.firstName,
            lastName = profile.lastName,
            primaryPhoneNumber = profile.phoneNumber,
            consent = profile.consents?.let { mapConsent(it) },
            homeAddress = mapHomeAddress(profile),
            invoiceAddress = mapInvoiceAddress(profile),
            badges = profile.earnedBadges?.map { mapBadge(it) },
            fcmToken = null,
        )
    }

    /**
     * Consents is non-null, so consent is always filled here.
     */
    fun toConsentsUpdate(consents: Consents): UpdateProfileEntity {
        return UpdateProfileEntity(
            source = "APP",
            firstName = null, lastName = null, primaryPhoneNumber = null,
            homeAddress = null, invoiceAddress = null,
            consent = consents.let { mapConsent(it) },
            badges = null, fcmToken = null,
        )
    }

    /**
     * An empty list gives an empty badges list, not null.
     */
    fun toBadgesUpdate(badges: List<NewPassportBadge>): UpdateProfileEntity {
        return UpdateProfileEntity(
            source = "APP",
            firstName = null, lastName = null, primaryPhoneNumber = null,
            homeAddress = null, invoiceAddress = null, consent = null,
            badges = badges.map { mapBadgeDetail(it) },
            fcmToken = null,
        )
    }

    /**
     * Only fcmToken is set, and the device fields are read from Build each time this is called.
     */
    fun toFcmTokenUpdate(fcmToken: String): UpdateProfileEntity {
        return UpdateProfileEntity(
            source = "APP",
            firstName = null, lastName = null, primaryPhoneNumber = null,
            homeAddress = null, invoiceAddress = null, consent = null, badges = null,
            fcmToken = mapFcmToken(fcmToken),
        )
    }
}
