/*
 * Classifies a throwable as a network failure, which is true only for an unknown-host error or a
 * socket timeout, checked by type.
 */
package app.common.extension

import java.net.SocketTimeoutException
import java.net.UnknownHostException

val Throwable.isUnknownHost: Boolean
    get() = this is UnknownHostException

val Throwable.isNetworkError: Boolean
    get() = isUnknownHost || isSocketTimeout

val Throwable.isSocketTimeout: Boolean
    get() = this is SocketTimeoutException
