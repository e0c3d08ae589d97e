package data.api

import com.ralretia.app.base_app.shared_data.peltator.model.AccountExistsEntity
import com.ralretia.app.base_app.shared_data.peltator.model.AccountExistsRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.IpGeoLocationEntity
import com.ralretia.app.base_app.shared_data.peltator.model.MagicLinkRequestEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * PeltaTor public API: calls made before or without sign-in.
 */
interface PeltaTorPublicApi {
    /**
     * Tells whether the caller's address belongs to a hotel network, and which hotel.
     */
    @GET("public/v1/ip-geolocation")
    suspend fun getIpGeoLocation(): IpGeoLocationEntity

    /**
     * The Response is returned as is: 404 means no account, 429 too many attempts.
     */
    @POST("public/v1/accounts/exists")
    suspend fun checkAccountExists(@Body request: AccountExistsRequestEntity): Response<AccountExistsEntity>

    /**
     * Sends the sign-in link to the e-mail address in the request.
     */
    @POST("public/v1/accounts/magic-link")
    suspend fun requestMagicLink(@Body request: MagicLinkRequestEntity)
}
