/*
 * Declares how the app loads an inbox message's body and its optional subject by id.
 */
package inbox4

import app.tresult.TResult

interface InboxMessageSource {
    suspend fun loadMessageBody(id: Long): TResult<String>
    suspend fun loadMessageSubject(id: Long): TResult<String?>
}
