/*
 * True once the current time passes this timestamp plus expiration milliseconds.
 */
package app.util.time

fun Long.isExpired(expiration: Long) = (System.currentTimeMillis() > (this + expiration))
