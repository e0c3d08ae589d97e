/*
 * One suspending call that loads a text, returned inside a TResult.
 */
package app.text4

import app.tresult.TResult

public fun interface TextLoader {
    public suspend fun loadText(): TResult<String>
}
