/*
 * Declares one suspending Retrofit GET call that fetches a claim entity by hash query parameter.
 */
package app.claims

import com.ralretia.app.data.citiblocks.model.CitiBlocksEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface ClaimsService {

    @GET("claim")
    suspend fun fetchClaim(@Query("hash") profileId: String): CitiBlocksEntity
}
