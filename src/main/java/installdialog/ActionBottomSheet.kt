/*
 * Bottom sheet that shows the install-choice content, a title, a subtitle and two buttons, and
 * reports the tapped button through the constructor callback. The binding is inflated and set as
 * content once, at construction. showData fills the texts, wires both listeners and then shows the
 * sheet.
 */
package installdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.TextButtonsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionBottomSheet(context: Context,private val onButtonClicked: (ActionButton) -> Unit) : BottomSheetDialog(context) {
    private val binding = TextButtonsBinding.inflate(LayoutInflater.from(context))

    init {
        this.setContentView(binding.root)
    }


    fun showData(data: InstantInstallDialogContent) {
        binding.subtitleText.text = data.subtitle
        binding.titleText.text = data.title
        binding.primaryButton.text = data.primaryButtonText
        binding.secondaryButton.text = data.secondaryButtonText
        binding.primaryButton.setOnClickListener(::onPrimaryClicked)
        binding.secondaryButton.setOnClickListener(::onSecondaryClicked)
        this.show()
    }

    /**
     * The primary tap leaves the sheet open and leaves any closing to the callback.
     */
    private fun onPrimaryClicked(view: View) {
        this.onButtonClicked(ActionButton.PRIMARY)
    }

    private fun onSecondaryClicked(view: View) {
        // The sheet is dismissed before the callback runs.
        this.dismiss()
        this.onButtonClicked(ActionButton.SECONDARY)
    }

    enum class ActionButton {
        PRIMARY, SECONDARY
    }
}
