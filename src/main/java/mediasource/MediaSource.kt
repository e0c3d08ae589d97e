/*
 * Declares a suspending source that loads a CitizenPlusConfiguration wrapped in a TResult.
 */
package mediasource

import app.membership.CitizenPlusConfiguration
import app.tresult.TResult

interface MediaSource {
    suspend fun load(): TResult<CitizenPlusConfiguration>
}
