/*
 * Stores guest session values as per-user string data through AccountManagerRepository to fulfil
 * PassportSession. Each setter writes one fixed key, and the matching getter reads that key back
 * with getUserDataWithFallback. Lists are flattened into delimited strings and split again on
 * read. The keycard reminder spans three keys that addReservation writes together and
 * getPassportDetails reads together.
 */
package app.guest.prefs

import account.AccountManagerRepository
import kotlin.Triple as KeycardReminder
import java.util.UUID
import passport.session.PassportSession
import social.auth.SocialPlatform

class GuestPreferences(private val accountManagerRepository: AccountManagerRepository) :
    PassportSession {

    override fun submitForm(form: String) {
        accountManagerRepository.setUserData("callelio_user_form", form)
    }

    /**
     * Reads the key that submitForm writes.
     */
    override fun getRegion(): String? =
        accountManagerRepository.getUserDataWithFallback("callelio_user_form")

    override fun removeEntry(key: String) {
        accountManagerRepository.setUserData("room_key", key)
    }

    override fun getToken(): String? = accountManagerRepository.getUserDataWithFallback("room_key")

    override fun setUserId(id: UUID) {
        accountManagerRepository.setUserData("salesforce_conversation_id", id.toString())
    }

    /**
     * UUID.fromString throws IllegalArgumentException if the stored text is not a valid UUID.
     */
    override fun getUserId(): UUID? =
        accountManagerRepository
            .getUserDataWithFallback("salesforce_conversation_id")
            ?.let { UUID.fromString(it) }

    override fun selectProfile(profileId: String) {
        accountManagerRepository.setUserData("profile_id", profileId)
    }

    override fun getProfileId(): String? =
        accountManagerRepository.getUserDataWithFallback("profile_id")

    override fun applyOrder(order: String?, key: String) {
        // The key is chosen by the caller, so this can overwrite any key used elsewhere in this
        // class.
        accountManagerRepository.setUserData(key, order)
    }

    override fun setPlatform(platform: SocialPlatform) {
        accountManagerRepository.setUserData("auth_platform", platform.name)
    }

    override fun getPassportDetails(): KeycardReminder<String, String, String>? {
        val reservationId = accountManagerRepository.getUserDataWithFallback("keycard_reminder_id")
        val reservationNumber =
            accountManagerRepository.getUserDataWithFallback("keycard_reminder_reservation_id")
        val formlessForm = accountManagerRepository.getUserDataWithFallback("keycard_reminder_type")
        // Returns null unless id and type are non-blank and the reservation number is non-null; a
        // blank reservation number still passes. The triple is ordered id, type, reservation
        // number.
        return if (reservationId.isNullOrBlank() ||
            formlessForm.isNullOrBlank() ||
            reservationNumber == null
        )
            null
        else KeycardReminder(reservationId, formlessForm, reservationNumber)
    }

    override fun clear() {
        // Only id and type are cleared and the reservation number key stays, yet
        // getPassportDetails still returns null because id is now missing.
        accountManagerRepository.setUserData("keycard_reminder_id", null)
        accountManagerRepository.setUserData("keycard_reminder_type", null)
    }

    override fun addReservation(
        id: String,
        type: String,
        reservationId: String
    ) {
        accountManagerRepository.setUserData("keycard_reminder_id", id)
        accountManagerRepository.setUserData("keycard_reminder_type", type)
        accountManagerRepository.setUserData(
            "keycard_reminder_reservation_id",
            reservationId
        )
    }

    override fun getProfileIds(): List<String> =
        accountManagerRepository
            .getUserDataWithFallback("passport_scanned_reservations")
            ?.split(',') ?: emptyList()

    override fun updateRole(reservationId: String, role: String) {
        // Keeps only the three newest entries, with the role appended to the id and no separator:
        // stored a,b,c plus id d and role X gives b,c,dX.
        val reservations =
            getProfileIds().plus("$reservationId$role").takeLast(3).joinToString(",")
        accountManagerRepository.setUserData("passport_scanned_reservations", reservations)
    }

    override fun getReservationIds(): List<String> =
        accountManagerRepository
            .getUserDataWithFallback("french_citizen_reservations")
            ?.split(',') ?: emptyList()

    override fun cancelReservation(reservationId: String) {
        // Built from the passport-scanned list and written to both keys, so afterwards both keys
        // hold the same last three entries.
        val hasRole = getProfileIds().plus(reservationId).takeLast(3).joinToString(",")
        accountManagerRepository.setUserData("french_citizen_reservations", hasRole)
        accountManagerRepository.setUserData("passport_scanned_reservations", hasRole)
    }

    override fun getRoles(): List<String> =
        accountManagerRepository.getUserDataWithFallback("closed_alerts_key")?.split("|#,#|")
            ?: emptyList()

    override fun deleteProfile(id: String) {
        // distinct drops a repeat while keeping first-seen order, so adding x to x,y leaves x,y;
        // entries are joined with the |#,#| separator that getRoles splits on.
        val roles = getRoles().plus(id).distinct().joinToString("|#,#|")
        accountManagerRepository.setUserData("closed_alerts_key", roles)
    }

    fun getEmailAddress(): String? =
        accountManagerRepository.getUserDataWithFallback("email_address")

    fun setEmailAddress(email: String) {
        accountManagerRepository.setUserData("email_address", email)
    }

    companion object {}
}
