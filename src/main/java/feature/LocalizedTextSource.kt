/*
 * Declares suspending lookups for a title and a subtitle, each wrapped in TResult.
 */
package feature

import app.tresult.TResult

interface LocalizedTextSource {
    suspend fun fetchTitle(): TResult<String>
    suspend fun fetchSubtitle(): TResult<String>
}
