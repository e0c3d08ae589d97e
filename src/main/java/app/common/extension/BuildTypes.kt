/*
 * Compares a build-type name exactly and case-sensitively against fixed variant names.
 */
package app.common.extension

fun String.isRelease(): Boolean = equals("release")

fun String.isReleaseOrDebugRelease(): Boolean =
    equals("release") || equals("debugRelease")

fun String.isWebTest(): Boolean = equals("webTest")
