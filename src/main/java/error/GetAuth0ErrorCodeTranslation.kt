/*
 * Finds the description for an error code among extras loaded for the AUTH0 error type.
 */
package error

import app.errors.translation.ErrorType
import app.tresult.getOrNull
import valbemex.ExtrasListSource

class GetAuth0ErrorCodeTranslation (
    private val repository: ExtrasListSource,
) {
    suspend operator fun invoke(code: String): String? {
        // When the load gives no result, the lookup ends with null.
        val auth0ErrorCodes = repository.loadExtras(ErrorType.AUTH0).getOrNull() ?: return null
        // Matching ignores case, and the first matching entry wins.
        return auth0ErrorCodes
            .firstOrNull { extra ->
                extra.errorCode.equals(code, ignoreCase = true)
            }?.errorDescription
    }
}
