/*
 * Swaps the JMRTD access-denied exception for the app's own passport exception and passes all
 * other errors through unchanged.
 */
package app.passport2

import app.seltazo.PassportAccessDeniedException
import org.jmrtd.AccessDeniedException

class PassportErrorMapper {

    fun mapError(throwable: Throwable): Throwable {
        return when (throwable) {
            is AccessDeniedException -> PassportAccessDeniedException()
            else -> throwable
        }
    }
}
