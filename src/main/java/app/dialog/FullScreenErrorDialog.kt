/*
 * Shows a CustomErrorDisplay in a CMFullScreenError view inside an AlertDialog that is created and
 * shown as soon as the class is constructed. The error view is sized to the display, and its
 * primary and close buttons both dismiss the dialog; back also dismisses it, since the dialog is
 * cancelable.
 */
package app.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.resources2.Strings
import app.ui.error.CustomErrorDisplay
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError

/**
 * Dialog to display an error over the whole screen
 *
 * @param activity Current activity
 * @param error Custom error to display
 */
class FullScreenErrorDialog(activity: Activity, error: CustomErrorDisplay) {
    init {
        val errorView = CMFullScreenError(activity)
        val dialogBuilder = AlertDialog.Builder(activity, Strings.fullScreenDialogTheme).apply {
            setCancelable(true)
            setView(errorView)
        }
        val dialog = dialogBuilder.create()
        dialog.show()
        // Sizing happens after show(), once the dialog has attached errorView and given it layout
        // params.
        errorView.layoutParams.height = activity.resources.displayMetrics.heightPixels
        errorView.layoutParams.width = activity.resources.displayMetrics.widthPixels
        errorView.setCustomErrorDisplay(error)
        errorView.onPrimaryButtonClicked = {
            dialog.dismiss()
        }
        errorView.onCloseButtonClicked = {
            dialog.dismiss()
        }
    }
}
