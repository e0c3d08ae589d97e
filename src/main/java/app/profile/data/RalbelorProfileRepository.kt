/*
 * Wraps the reservation service's profile endpoints in TResult values. Each call runs its request
 * inside safeRunAsync and turns an unsuccessful response into a thrown exception. The service is
 * taken from the provider on first use and then shared by all three calls. Only getProfile maps
 * some status codes to an unlinked-profile error. The two update calls treat every unsuccessful
 * response the same way and give Unit on success.
 */
package app.profile.data

import app.common.result.ApiException
import app.common.result.ErrorCode
import app.tresult.TResult
import app.tresult.mapCatching
import app.tresult.runCatching
import app.tresult.safeRunAsync
import com.ralretia.app.base_app.shared_data.ralbelor.model.LinkProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity
import profile.RalbelorProfileBaseRepository
import retrofit2.HttpException
import reservation.api.ReservationServiceProvider

class RalbelorProfileRepository(
    ralbelorApiProvider: ReservationServiceProvider,
) : RalbelorProfileBaseRepository {

    /**
     * Resolved on the first request, not at construction.
     */
    private val api by lazy { ralbelorApiProvider.getReservationService() }

    override suspend fun getProfile(
        idToken: String?,
        ralbelorSection: List<String>?,
    ): TResult<ProfileEntity> {

        // Sections are joined with commas, so ["a","b"] becomes "a,b"; a null list stays null and
        // sends no include value.
        val expandValue = ralbelorSection?.joinToString(",")

        return TResult
            .safeRunAsync {
                api.getProfile(
                    idToken = idToken,
                    include = expandValue,
                )
            }
            .mapCatching {
                // Works on the raw response returned by safeRunAsync, and the body becomes the
                // result value.
                when (it.isSuccessful) {
                    // When it.isSuccessful is true, the value of it.body() is returned and must not be null.
                    true -> it.body()!!
                    else -> {
                        when (it.code()) {
                            // The values 426, 404 and 400 of it.code() all become an UNLINKED_PROFILE
                            // ApiException. Any other value throws HttpException built from the response.
                            426, 404,
                            400,
                            -> throw ApiException(
                                ErrorCode.UNLINKED_PROFILE
                            )
                            else -> {
                                // Other codes, such as 500 or 401, keep the full response inside
                                // the HttpException.
                                throw HttpException(it)
                            }
                        }
                    }
                }
            }
    }

    override suspend fun updateProfile(
        data: UpdateProfileEntity,
    ): TResult<Unit> {

        return TResult
            .safeRunAsync {
                val response = api.updateProfile(data)

                // Any unsuccessful response is thrown inside safeRunAsync.
                when (response.isSuccessful) {
                    // Only the success flag is checked; no response body is read.
                    true -> Unit
                    else -> {
                        throw HttpException(response)
                    }
                }
            }
    }

    override suspend fun updateAccountLink(
        firstName: String,
        lastName: String,
        idToken: String?,
    ): TResult<Unit> {

        return TResult
            .safeRunAsync {

                // The names go into the body, and the id token is passed separately.
                val response = api.linkProfile(
                    requestBody = LinkProfileEntity(
                        firstName = firstName,
                        lastName = lastName,
                    ),
                    idToken = idToken
                )

                // Handled like updateProfile: success gives Unit and the body is ignored.
                when (response.isSuccessful) {
                    true -> Unit
                    else -> {
                        throw HttpException(response)
                    }
                }
            }
    }
}
