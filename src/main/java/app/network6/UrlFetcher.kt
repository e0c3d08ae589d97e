/*
 * Declares one GET call that takes its full URL per call and returns the body as a String.
 */
package app.network6

import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetcher {

    @GET
    suspend fun fetch(
        @Url url: String,
    ): String
}
