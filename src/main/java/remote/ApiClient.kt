package remote

import com.ralretia.app.base_app.shared_data.ireckon.model.AccountResponseEntity
import com.ralretia.app.base_app.shared_data.ireckon.model.LinkAccountRequestEntity
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * IReckon middleware account calls.
 */
interface ApiClient {
    /**
     * Links the Auth0 identity (e-mail, subject, names) to an IReckon account, authorised by the
     * API user's token ("Bearer ..."). The reply lists the errors when the link fails.
     */
    @POST("accounts/link")
    suspend fun linkAccount(
        @Header("Authorization") apiToken: String,
        @Body request: LinkAccountRequestEntity,
    ): AccountResponseEntity
}
