/*
 * A ConstraintLayout that shows a guest form with first name, last name and email fields, an
 * optional toggle, a banner and buttons. setDisplay fills in the labels and sets what is visible.
 * setForm loads the values, records whether a form was given and attaches the focus and text
 * listeners, so no field events arrive before it runs. Each focus or text change rebuilds an
 * EditGuestForm through getForm and passes it to onFormFocusChanged. showErrors then applies the
 * validation result, and the per-field focus states decide whether each error is hidden, shown or
 * cleared.
 */
package com.ralretia.app.presentation.ui.reservation.details.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.CMFormBinding
import editguest3.EditGuestDisplay
import editguest3.EditGuestForm
import editguest3.EditGuestFormErrorStatus
import extensions.bind

class EditGuestContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    private val binding: CMFormBinding =
        CMFormBinding.inflate(LayoutInflater.from(context), this)

    private var hasForm = false

    /**
     * The three text watchers share this lambda, which reads every field again on each keystroke.
     */
    private val formChangeNotifier: () -> Unit = { onFormFocusChanged?.invoke(getForm()) }

    var onFormFieldFocused: ((View) -> Unit)? = null

    var onFormFocusChanged: ((EditGuestForm) -> Unit)? = null
        set(value) {
            field = value
            // The new callback gets the current form at once, so a listener set after setForm
            // still starts with the present values.
            value?.invoke(getForm())
        }

    // 1 = field currently focused, 2 = field has lost focus after being focused
    private val focusStates = mutableMapOf<View, Int>()

    init {
        // The button stays disabled until a focus change enables it or showErrors sets it from
        // isComplete.
        binding.primaryButton.isEnabled = false
    }

    /**
     * Sends the layout of every field with a non-null error to onFormFieldFocused; showErrors
     * calls this only when exactly one field is empty.
     */
    private fun notifyErroredFields(errors: EditGuestFormErrorStatus) {
        errors.firstName?.let {
            onFormFieldFocused?.invoke(binding.firstInputLayout)
        }
        errors.lastName?.let {
            onFormFieldFocused?.invoke(binding.secondInputLayout)
        }
        errors.email?.let {
            onFormFieldFocused?.invoke(binding.thirdInputLayout)
        }
    }

    private fun bindListeners() {
        binding.firstInputLayout.editText?.onFocusChangeListener = this
        binding.secondInputLayout.editText?.onFocusChangeListener = this
        binding.thirdInputLayout.editText?.onFocusChangeListener = this

        binding.firstInputLayout.editText?.bind { formChangeNotifier() }
        binding.secondInputLayout.editText?.bind { formChangeNotifier() }
        binding.thirdInputLayout.editText?.bind { formChangeNotifier() }
    }

    private fun updateFieldError(
        editText: EditText,
        inputLayout: TextInputLayout,
        errorText: String?,
        showError: (String?) -> Unit
    ) {
        when {
            // While a field has focus (state 1) its error stays hidden, so typing does not flash
            // errors.
            focusStates[editText] == 1 -> showError(null)

            // Errors appear once a form was loaded or the field was left after focus. A
            // never-focused field on a blank form has no state and hasForm false, so nothing
            // changes.
            hasForm || focusStates[editText] == 2 -> {
                if (errorText.isNullOrEmpty()) {
                    showError(null)
                } else {
                    showError(errorText)
                }

                // A null or empty error counts as a pass, so a FormInputLayout is marked complete.
                if (errorText.isNullOrEmpty()) {
                    (inputLayout as? FormInputLayout)?.markComplete()
                }
            }
        }
    }

    private fun showFieldError(formField: TextInputLayout, errorText: String?) {
        val editText = formField.editText ?: return
        updateFieldError(editText, formField, errorText) { formField.error = it }
    }

    fun showErrors(errors: EditGuestFormErrorStatus) {
        showFieldError(binding.firstInputLayout, errors.firstName)
        showFieldError(binding.secondInputLayout, errors.lastName)
        showFieldError(binding.thirdInputLayout, errors.email)
        // This overrides the true set on any focus change; the button stays enabled only while
        // isComplete holds.
        binding.primaryButton.isEnabled = errors.isComplete()

        val emptyFieldsCount = errors.countEmptyFields()
        if (emptyFieldsCount == 1) {
            notifyErroredFields(errors)
        }
    }

    fun getForm(): EditGuestForm {
        val firstName = binding.firstInputLayout.editText?.text.toString().trim()
        val lastName = binding.secondInputLayout.editText?.text.toString().trim()
        val email = binding.thirdInputLayout.editText?.text.toString().trim()
        // The toggle value is null when its group is hidden, so a form with no toggle reports no
        // choice.
        val toggle = binding.toggle.isChecked().takeIf {
            binding.toggleGroup.isVisible
        }
        return EditGuestForm(
            firstName,
            lastName,
            email,
            toggle
        )
    }

    val viewBinding get() = binding

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v ?: return
        when {
            // Trace: the first focus sets 1, leaving sets 2 and focusing again sets 1. A focus
            // event while already at 1 changes nothing.
            hasFocus && !focusStates.containsKey(v) -> focusStates[v] = 1

            hasFocus && focusStates[v] == 2 -> focusStates[v] = 1

            !hasFocus && focusStates[v] == 1 -> focusStates[v] = 2
        }

        // Any focus change enables the button, valid or not, until the next showErrors.
        binding.primaryButton.isEnabled = true
        onFormFocusChanged?.invoke(getForm())
        onFormFieldFocused?.invoke(v)
    }

    fun setDisplay(display: EditGuestDisplay) = with(binding) {
        footerLabel.text = display.title
        firstInputLayout.hint = display.firstNameHint
        secondInputLayout.hint = display.lastNameHint
        thirdInputLayout.hint = display.emailHint
        footerText.hint = display.requiredSubtext
        primaryButton.text = display.primaryButtonText
        submitButton.text = display.secondaryButtonText
        display.bannerText?.let {
            headerText.text = it
            subtitleText.text = display.bannerEmoji
            headerText.isVisible = true
            subtitleText.isVisible = true
        } ?: run {
            headerText.isVisible = false
            subtitleText.isVisible = false
        }
        display.tertiaryButtonText?.let {
            secondaryButton.text = it
            secondaryButton.isVisible = true
        } ?: run {
            secondaryButton.isVisible = false
        }
        if (display.toggleTitle != null && display.toggleDescription != null) {
            toggleGroup.isVisible = true
            // The toggle is reset to checked each time both toggle strings are present.
            toggle.setChecked(true)
            hintText.text = display.toggleTitle
            labelText.text = display.toggleDescription
        } else {
            toggleGroup.isVisible = false
        }
    }

    fun setForm(form: EditGuestForm?) = with(binding) {
        // When this is true, showErrors also marks fields the user has not touched yet.
        hasForm = form != null
        firstInputLayout.editText?.setText(form?.firstName)
        secondInputLayout.editText?.setText(form?.lastName)
        thirdInputLayout.editText?.setText(form?.email)
        // This runs after setDisplay, so a loaded form hides the banner even when bannerText was
        // set.
        headerText.isVisible = form == null
        subtitleText.isVisible = form == null
        primaryButton.isEnabled = false
        // The text is set before the listeners are attached, so on the first call loading the
        // values does not fire formChangeNotifier.
        bindListeners()
    }

    companion object
}
