/*
 * Announcement variant holding only the shared title, body and confirm text.
 */
package app.announcement.model

data class NoMinimumOs(
    override val title: String,
    override val body: String,
    override val confirmText: String,
) : Announcement(
    title,
    body,
    confirmText,
)
