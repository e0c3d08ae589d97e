/*
 * Fetches a URL's text through a service that the factory builds for that URL, and retries after
 * failures. A mutex runs one fetch call at a time, so the retry counter, which fetch resets and
 * getMac raises on each failure, belongs to one request at a time.
 */
package macaddress

import app.network6.ApiClientFactory
import app.tresult.TResult
import app.tresult.safeRunAsync
import app.urlFetch.UrlContentFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MacAddressDataRepository(
    private val apiProvider: ApiClientFactory,
) : UrlContentFetcher {

    private var retryCount = 0
    private val fetchMutex = Mutex()

    /**
     * Tries at most 3 times if the network is failing
     */
    override suspend fun fetch(url: String): TResult<String> {
        return fetchMutex.withLock {
            retryCount = 0 // reset count for every new request
            getMac(url)
        }
    }

    private suspend fun getMac(url: String): TResult<String> {
        val result = TResult.safeRunAsync {
            apiProvider.createService(url).fetch(url)
        }

        when (result) {
            is TResult.Failure -> {
                retryCount += 1
                // On counts 1 and 2 it waits 500 ms and recurses, and the third failure is
                // returned.
                if (retryCount < 3) {
                    delay(500)
                    return getMac(url)
                } else {
                    return result
                }
            }

            is TResult.Success<*> -> return result
        }
    }
}
