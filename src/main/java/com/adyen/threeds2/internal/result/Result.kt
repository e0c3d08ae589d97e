/*
 * Models an operation's outcome as either a held value or a failure carrying a code, cause and
 * optional context.
 */
package com.adyen.threeds2.internal.result

import com.adyen.threeds2.internal.result.models.TransactionIdentifiers

internal sealed interface Result<out T> {

    data class Success<out T>(val value: T) : Result<T>

    data class Failure(
        val resultCode: ResultCode,
        val cause: Throwable,
        val messageField: MessageField = MessageField.NONE,
        val transactionIdentifiers: TransactionIdentifiers = TransactionIdentifiers(),
    ) : Result<Nothing>

    /**
     * Returns the success value, or rethrows the stored cause for a failure.
     */
    fun getOrThrow(): T = when (this) {
        is Success<T> -> value
        is Failure -> throw cause
    }
}
