/*
 * Immutable title and description pair; neither String may be null.
 */
package app.housekeeping

data class LockedToastDisplay(
    val title: String,
    val description: String
)
