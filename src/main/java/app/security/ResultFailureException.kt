/*
 * Wraps a failure's Throwable in an Exception that keeps it as the cause.
 */
package app.security

class ResultFailureException(private val exception: Throwable) : Exception(exception)
