/*
 * Works out which guest role the current user takes when importing a previewed reservation,
 * running inside TResult.safeRunAsync. It loads the existing reservations online-first and the
 * user profile, then rejects the import if the reservation is already present. Otherwise it
 * compares the profile's names, ignoring accents, with the preview's primary and secondary guests.
 */
package app.reservation.usecase2

import app.checkin4.Guest
import app.checkin4.Reservation.GuestRelation
import app.common.result.ApiException
import app.common.result.ErrorCode
import app.profile.UserProfile
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.safeRunAsync
import cache.CachingStrategy
import profile2.GetProfile
import profile2.NameMatcher

class GetReservationImportRole(
    private val getProfile: GetProfile,
    private val noAccentNameMatcher: NameMatcher,
    private val getReservations: GetReservations,
) {
    suspend operator fun invoke(preview: ReservationPreview): TResult<GuestRelation> =
        TResult.safeRunAsync {
            // getOrNull turns a failed load into null, which skips the duplicate check instead of
            // ending the import.
            val existingReservations = getReservations(CachingStrategy.OnlineFirst).getOrNull()
            val userProfile = getProfile().getOrNull()

            // Only identifier.ID is compared, and the == true turns a null list into "not a
            // duplicate".
            if (existingReservations?.any { it.identifier.ID == preview.identifier.ID } == true) {
                throw ApiException(ErrorCode.IMPORT_DUPLICATE_RESERVATION)
            }

            // Primary when the profile matches the primary guest, or when no secondary role is possible.
            val isPrimary = preview.primaryRoleAllowed == true &&
                (userProfile?.matchesReservationGuest(preview.primaryGuest) ?: false || (preview.secondaryGuest == null && preview.secondaryRoleAllowed != true))

            // This is false when there is no secondary guest, no profile, or a name mismatch.
            val isSecondary = preview.secondaryGuest?.let { userProfile?.matchesReservationGuest(it) } == true

            // Primary is checked first, so a profile matching both guests gets GUEST_PRIMARY.
            // Example: primaryRoleAllowed true, no secondary guest and secondaryRoleAllowed null
            // gives primary even with no profile. With no match at all, error throws
            // IllegalStateException.
            when {
                isPrimary -> GuestRelation.GUEST_PRIMARY
                isSecondary -> GuestRelation.GUEST_SECONDARY
                else -> error("No role found for the guest")
            }
        }

    /**
     * Both last name and first name must match; a matching last name alone is not enough.
     */
    private fun UserProfile.matchesReservationGuest(guest: Guest) =
        noAccentNameMatcher.equalsIgnoringAccents(lastName, guest.lastName) &&
            noAccentNameMatcher.equalsIgnoringAccents(firstName, guest.firstName)
}
