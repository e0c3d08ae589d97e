/*
 * Declares a suspending call that takes a URL string and yields a String wrapped in a TResult.
 */
package app.urlFetch

import app.tresult.TResult

interface UrlContentFetcher {
    suspend fun fetch(url: String): TResult<String>
}
