/*
 * Announcement variant that adds cancel text, an update URL and a required flag.
 */
package app.announcement.model

data class AppUpdate(
    override val title: String,
    override val body: String,
    override val confirmText: String,
    val cancelText: String,
    val updateUrl: String,
    val isRequired: Boolean,
) : Announcement(
    title,
    body,
    confirmText,
)
