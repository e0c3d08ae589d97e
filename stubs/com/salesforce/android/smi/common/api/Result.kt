// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// the outcome of an SDK call.
package com.salesforce.android.smi.common.api

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
    data object Loading : Result<Nothing>()
    data object Empty : Result<Nothing>()
}

/**
 * The data of a successful result, else null.
 */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data
