/*
 * Declares the suspend calls that refresh and save the user's consents.
 */
package app.consent2

import app.tresult.TResult
import consent.Consents

interface ConsentSource {
    suspend fun refreshConsents(): TResult<Unit>
    suspend fun saveConsents(consents: Consents): TResult<Unit>
}
