/*
 * Declares a Retrofit interface with two suspend calls: one fetches a form config by key, and one
 * posts form data.
 */
package app.oblanor

import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormEntity
import com.ralretia.app.base_app.shared_data.oblanor.model.OblanorFormPostEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface for Oblanor API
 */
interface OblanorApi {

    /**
     * The absolute URL overrides the Retrofit base URL. formKey is added as the key parameter next
     * to the fixed domain parameter.
     */
    @GET("https://cacheorcheck.oblanor.com/survey/public/json-config?domain=survey-account.example")
    suspend fun fetchFormConfig(@Query("key") formKey: String): OblanorFormEntity?

    @POST("https://survey.oblanor.com/api/1/data")
    suspend fun submit(@Body body: OblanorFormPostEntity): Response<Unit>
}
