package profile

import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity

/**
 * The Ralbelor profile backend (profiles/v1): reads the profile with the sections asked for,
 * updates its fields, and links a signed-in account to a new profile.
 */
interface RalbelorProfileBaseRepository {
    suspend fun getProfile(idToken: String? = null, ralbelorSection: List<String>? = null): TResult<ProfileEntity>
    suspend fun updateProfile(data: UpdateProfileEntity): TResult<Unit>
    suspend fun updateAccountLink(firstName: String, lastName: String, idToken: String?): TResult<Unit>
}
