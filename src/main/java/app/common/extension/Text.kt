/*
 * Shortens a string to its first 100 characters; shorter strings are returned unchanged.
 */
package app.common.extension

fun String.truncate() = take(100)
