/*
 * Declares one suspending lookup for a single text, wrapped in TResult.
 */
package feature

import app.tresult.TResult

interface SingleTextSource {
    suspend fun fetchText(): TResult<String>
}
