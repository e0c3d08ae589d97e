/*
 * Shows a bottom-sheet dialog that asks for a code and passes the typed text to the callback given
 * at construction. The binding is inflated and wired in init, so the public setters can update the
 * title, hint, button text, error and button description any time after construction. Both a tap
 * on the submit button and the keyboard Done action send the current input to onCodeSubmit, as
 * null when the field holds no text. No code here validates the input or dismisses the dialog.
 */
package sessioncode.ui

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralretia.app.R
import app.ui.binding.FormScreenBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.login.model.LoginMagicLinkSuccessDisplay
import app.login.model.MagicLinkAccessibilityDisplay

typealias OnCodeSubmit = (String?) -> Unit

class SessionCodeDialog(context: Context, private val onCodeSubmit: OnCodeSubmit) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {


    private val binding: FormScreenBinding = FormScreenBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setListeners()
    }

    fun setButtonDescription(text: MagicLinkAccessibilityDisplay) {
        binding.submitButton.contentDescription = text.codeLogin
    }

    fun showError(error: String?) {
        binding.inputLayout.error = error
    }

    fun showContent(text: LoginMagicLinkSuccessDisplay) {
        with(binding) {
            labelText.text = text.enterCodeDialogTitle
            inputLayout.hint = text.enterCodeDialogInputHint
            submitButton.text = text.enterCodeDialogButton
        }
    }

    private fun setListeners() {
        binding.submitButton.setOnClickListener(::onSubmitClick)
        binding.inputEditText.setOnEditorActionListener(::onEditorAction)
    }

    private fun onSubmitClick(view: View) {
        onCodeSubmit(binding.inputEditText.text?.toString())
    }

    /**
     * Returning true marks the Done action as handled. Any other action returns false, so the
     * system's default handling still runs.
     */
    private fun onEditorAction(view: TextView, ac: Int, event: KeyEvent?): Boolean {
        return if (ac == EditorInfo.IME_ACTION_DONE) {
            onCodeSubmit(binding.inputEditText.text?.toString())
            true
        } else {
            false
        }
    }
}
