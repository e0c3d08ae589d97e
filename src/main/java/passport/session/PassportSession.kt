/*
 * Declares the passport session contract. It covers user and profile ids, the token, region and
 * social platform, reservations with their roles, and a clear operation. Only signatures are given
 * here.
 */
package passport.session

import java.util.UUID
import social.auth.SocialPlatform

interface PassportSession {

    /**
     * The whole result may be null, and each of its three strings may be null, so callers check
     * both levels.
     */
    fun getPassportDetails(): Triple<String?, String?, String?>?
    fun submitForm(form: String)
    fun applyOrder(order: String?, key: String)
    fun removeEntry(key: String)
    fun getProfileIds(): List<String>
    fun deleteProfile(id: String)
    fun getToken(): String?
    fun getProfileId(): String?
    fun addReservation(id: String, type: String, reservationId: String)
    fun getUserId(): UUID?
    fun setPlatform(platform: SocialPlatform)
    fun clear()
    fun setUserId(id: UUID)
    fun selectProfile(profileId: String)
    fun getReservationIds(): List<String>
    fun cancelReservation(reservationId: String)
    fun getRegion(): String?
    fun updateRole(reservationId: String, role: String)
    fun getRoles(): List<String?>
}
