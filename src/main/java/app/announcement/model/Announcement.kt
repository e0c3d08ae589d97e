/*
 * Base for announcements that carry a title, body and confirm text.
 */
package app.announcement.model

sealed class Announcement(
    open val title: String,
    open val body: String,
    open val confirmText: String,
)
