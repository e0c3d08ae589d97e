/*
 * Shows a non-cancelable alert for an announcement and routes its positive button by announcement
 * type. showAnnouncement sets the title and body, adds the dismiss option, then the action button,
 * and only then calls show(). The positive button's real handler is attached in the show listener,
 * so a click runs the action without closing the dialog. Only an optional AppUpdate gets a
 * negative button and reports dismissal through onDismissed.
 */
package app.announcement.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import app.announcement.model.Announcement
import app.announcement.model.AppBlocked
import app.announcement.model.AppUpdate
import app.announcement.model.NoMinimumOs

@Suppress("DEPRECATION")
class AnnouncementDialog(
    private val activity: Activity,
    private val onDismissed: () -> Unit
) : AlertDialog(activity) {

    private fun openUpdateUrl(updateUrl: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)).also { https ->
            activity.startActivity(https)
        }
    }

    private fun configureDismissOption(announcement: Announcement) {
        // Only a non-required AppUpdate gets a way out; for every other case there is no negative
        // button and onDismissed is never called.
        if (announcement is AppUpdate && !announcement.isRequired) {
            setOnDismissListener(::onDismissTriggered)
            setButton(BUTTON_NEGATIVE, announcement.cancelText) { _, _ -> dismissOnButton() }
        }
    }
    private fun onDismissTriggered(dialog: DialogInterface) = onDismissed()
    private fun DialogInterface.dismissOnButton() = dismiss()

    private fun configureActionButton(announcement: Announcement) {
        // The placeholder listener makes AlertDialog create the positive button, while the real
        // behavior is bound after show.
        setButton(BUTTON_POSITIVE, announcement.confirmText) { _, _ -> ignoreButtonClick() }
        setOnShowListener { bindActionClick(announcement, it) }
    }

    private fun DialogInterface.ignoreButtonClick() = Unit

    private fun bindActionClick(announcement: Announcement, dialog: DialogInterface) {
        // getButton only returns the button once the dialog is shown. Replacing the view's click
        // listener bypasses AlertDialog's own handler, so the dialog stays open after the action.
        getButton(BUTTON_POSITIVE).setOnClickListener { v -> handleActionClick(announcement, v) }
    }

    private fun handleActionClick(announcement: Announcement, v: View) {
        when (announcement) {

            is NoMinimumOs -> activity.finishAndRemoveTask()

            is AppBlocked -> activity.finishAndRemoveTask()

            is AppUpdate -> openUpdateUrl(announcement.updateUrl)
        }
    }

    fun showAnnouncement(announcement: Announcement) {
        setTitle(announcement.title)
        setMessage(announcement.body)
        // Back presses and outside touches cannot close it, so the negative button of an optional
        // update is the only way to dismiss it.
        setCancelable(false)
        configureDismissOption(announcement)
        configureActionButton(announcement)
        show()
    }
}
