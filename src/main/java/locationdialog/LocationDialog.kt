/*
 * Shows a bottom sheet with a title, a subtitle and three buttons, and turns each button tap into
 * a BottomSheetRequestPermissionClickInfo passed to the onButtonClicked callback. The layout is
 * inflated once and set as content when the dialog is built. render must then be called to fill
 * the texts and attach the listeners, and calling it again replaces them. setLoading affects only
 * the cancel button.
 */
package locationdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.ActionButtonsBinding
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import com.google.android.material.bottomsheet.BottomSheetDialog

class LocationDialog(
    context: Context,
    private val onButtonClicked: (BottomSheetRequestPermissionClickInfo) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Inflated without a parent; init then installs its root as the dialog's content.
     */
    private val binding: ActionButtonsBinding = ActionButtonsBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    fun render(display: TorbeRoLocationDialogDisplay) {
        binding.title.text = display.title
        binding.title2.text = display.subtitle
        binding.proceedButton.text = display.primaryButton.text
        binding.proceedButton.setOnClickListener { onPrimaryButtonClick(display, it) }

        binding.cancelButton.text = display.secondaryButton.text
        // The loading text list holds only the secondary button's label.
        binding.cancelButton.setLoadingText(listOf(display.secondaryButton.text))
        binding.cancelButton.setOnClickListener { onSecondaryButtonClick(display, it) }

        binding.resetButton.text = display.tertiaryButton
        binding.resetButton.setOnClickListener { onTertiaryButtonClick(display, it) }
    }

    private fun onPrimaryButtonClick(display: TorbeRoLocationDialogDisplay, view: View) {
        onButtonClicked(
            BottomSheetRequestPermissionClickInfo(
                primaryButton = true, goToSettings = display.primaryButton.goToSettings, permission = display.primaryButton.permission
            )
        )
    }

    private fun onSecondaryButtonClick(display: TorbeRoLocationDialogDisplay, view: View) {
        onButtonClicked(
            BottomSheetRequestPermissionClickInfo(
                primaryButton = true, goToSettings = display.secondaryButton.goToSettings, permission = display.secondaryButton.permission
            )
        )
    }

    /**
     * Reports primaryButton and goToSettings as false and takes the permission from the display's
     * primaryButton.
     */
    private fun onTertiaryButtonClick(display: TorbeRoLocationDialogDisplay, view: View) {
        onButtonClicked(
            BottomSheetRequestPermissionClickInfo(
                primaryButton = false, goToSettings = false, permission = display.primaryButton.permission
            )
        )
    }

    fun setLoading(isLoading: Boolean) {
        binding.cancelButton.setLoading(isLoading)
    }
}
