/*
 * Shows an alert dialog asking the user to enable NFC, filled from either text variant; once
 * shown, its positive button is rewired so a tap opens the system NFC settings while the dialog
 * stays open.
 */
package nfcdialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View

class NfcDialog(private val activity: Activity, private val text: NfcDialogText) :

    AlertDialog(activity) {

    private fun openNfcSettings() {
        activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    private fun applyText(title: String, description: String, yesText: String, noText: String) {
        setTitle(title)
        setMessage(description)
        // The negative handler does nothing itself, so a tap only dismisses the dialog, as
        // AlertDialog buttons do by default.
        setButton(BUTTON_NEGATIVE, noText, ::onNegativeClick)
        setButton(BUTTON_POSITIVE, yesText, ::onPositiveClick)
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {}

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {}

    // Set once shown, so the positive button opens NFC settings instead of dismissing the dialog.
    private fun AlertDialog.hook(dialog: DialogInterface) {
        getButton(BUTTON_POSITIVE).setOnClickListener(::openSettings)
    }

    private fun openSettings(v: View?) {
        openNfcSettings()
    }

    /**
     * applyText must run before super.show, because the button texts and handlers are read when
     * the dialog is first built; the positive button view can only be reached after that, hence
     * the show listener.
     */
    override fun show() {
        when (text) {
            is NfcDialogText.Passport -> applyText(
                text.enableNfcTitle,
                text.enableNfcDescription,
                text.enableNfcYes,
                text.enableNfcNo
            )
            is NfcDialogText.Checkin -> applyText(
                text.enableNfcTitle,
                text.enableNfcDescription,
                text.enableNfcYes,
                text.enableNfcNo
            )
        }
        setCancelable(true)
        setOnShowListener { dialog ->
            hook(dialog)
        }
        super.show()
    }

}
