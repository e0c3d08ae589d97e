package elterex

import app.common.result.ApiException
import app.common.result.ErrorCode

/** The app's common error type: an ApiException stays as it is, anything else becomes a GENERAL one. */
internal fun Throwable.toAppException(): ApiException =
    this as? ApiException ?: ApiException(ErrorCode.GENERAL, description = message)
