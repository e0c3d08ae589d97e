/*
 * Holds an optional announcement and an exception, which defaults to null.
 */
package app.announcement.model

data class UpdatedLaunchContent(
    val announcement: Announcement?,
    val exception: Throwable? = null
)
