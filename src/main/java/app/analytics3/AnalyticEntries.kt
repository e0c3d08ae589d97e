/*
 * Joins the ids of a list of entries into one comma-separated string.
 */
package app.analytics3

fun List<AnalyticEntry>.joinEntryIds(): String = joinToString { it.id.toString() }
