/*
 * Passes URL fetching to UrlContentFetcher and returns its TResult unchanged.
 */
package app.share

import app.tresult.TResult
import app.urlFetch.UrlContentFetcher

class ShareUrlFetcher(private val repository: UrlContentFetcher) {
    suspend operator fun invoke(url: String): TResult<String> =
        repository.fetch(url)
}
