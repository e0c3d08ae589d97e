/*
 * Declares a source that supplies a text value wrapped in a result.
 */
package app.localization

import app.tresult.TResult

interface LocalizedStringSource {

    fun observeText(): TResult<String>
}
