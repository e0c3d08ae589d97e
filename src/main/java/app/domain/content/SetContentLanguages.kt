/*
 * Passes the given language list to the repository's language update and returns its result,
 * adding no checks of its own.
 */
package app.domain.content

import app.content.StayRepository
import app.tresult.TResult

class SetContentLanguages(private val contentRepository: StayRepository) {

    suspend operator fun invoke(languageSet: List<String>): TResult<Unit> {
        return contentRepository.updateLanguages(languageSet)
    }
}
