/*
 * Returns a new list without entries exactly equal to none, compared case-sensitively.
 */
package app.viewmodel

fun List<String>.removeNoneValues() = filter { it != "none" }
