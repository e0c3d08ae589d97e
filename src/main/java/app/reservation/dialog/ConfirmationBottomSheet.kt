/*
 * Shows a bottom sheet with a header and two buttons, and reports which button was pressed through
 * the onButtonClicked callback. The layout is inflated and attached when the dialog is built, but
 * the texts and click handlers appear only once bindData is called.
 */
package app.reservation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.permission.sheet.BottomSheetRequestPermissionData
import app.viewbinding.DialogConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmationBottomSheet(
    context: Context,
    private val onButtonClicked: (BottomSheetRequestPermissionClickInfo) -> Unit,
) : BottomSheetDialog(context) {

    private val binding = DialogConfirmationBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    /**
     * Leaves the sheet open, so any dismissal after confirming is up to the callback.
     */
    private fun onConfirmClicked(data: BottomSheetRequestPermissionData, view: View) {
        onButtonClicked(
            BottomSheetRequestPermissionClickInfo(
                primaryButton = true,
                goToSettings = data.goToSettings,
                permission = data.permission,
            )
        )
    }

    private fun onCancelClicked(data: BottomSheetRequestPermissionData, view: View) {
        // The sheet is closed before the callback runs, so the callback sees it already dismissed.
        dismiss()
        onButtonClicked(
            BottomSheetRequestPermissionClickInfo(
                primaryButton = false,
                goToSettings = data.goToSettings,
                permission = data.permission,
            )
        )
    }

    /**
     * Each call overwrites the texts and replaces both listeners, so clicks always report the
     * goToSettings and permission of the last data bound.
     */
    fun bindData(data: BottomSheetRequestPermissionData) = with(binding) {
        header.text = data.header
        primaryButton.text = data.primaryButtonText
        secondaryButton.text = data.secondaryButtonText

        primaryButton.setOnClickListener { v ->
            onConfirmClicked(data = data, view = v)
        }
        secondaryButton.setOnClickListener { v ->
            onCancelClicked(data = data, view = v)
        }
    }
}
