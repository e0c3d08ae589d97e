/*
 * Manages a profile-completion form of name, city, email, country and phone fields, exposing its
 * current values as a fresh CompleteProfileForm snapshot through the form getter. Focus events
 * record a per-field state and push the snapshot to onFormFocusChanged, which the host uses to
 * validate; the host then returns the result through showErrors. A field's error is shown only
 * once the user has left it or enableErrors has been called. bindTexts and bindConsentText supply
 * labels, and restoreForm refills fields without overwriting text that is already there.
 */
package com.ralretia.app.presentation.ui.completeRegisterprofile.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FormBinding
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout
import com.ralretia.app.presentation.ui.components.form.gdpr.container.FormPhoneNumberInput
import com.ralretia.app.presentation.ui.components.form.gdpr.container.GDPRConsentContainer
import com.google.android.material.textfield.TextInputLayout
import consent.ConsentTexts
import profile.form.CompleteProfileFormErrorStatus
import profile.form.CompleteRegisterProfileDisplay
import extensions.onTextChanged
import app.ui.extensions.setAccessibilityLabel
import app.profile.navigation.CompleteProfileForm

class CompleteRegisterProfileContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    val viewBinding: FormBinding = FormBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Invoked with a new snapshot on focus changes, on each edit of the phone field, and from
     * setCountry and setPhoneCountry.
     */
    var onFormFocusChanged: ((profileForm: CompleteProfileForm) -> Unit)? = null
    /**
     * Rebuilt on every read, so it always reflects the current field contents; the calling code is
     * trimmed so padding around the flag text is not passed on.
     */
    val form get() = CompleteProfileForm(
        firstName = viewBinding.fourthLayout.editText?.text.toString(),
        lastName = viewBinding.fifthLayout.editText?.text.toString(),
        city = viewBinding.firstLayout.editText?.text.toString(),
        email = viewBinding.thirdLayout.editText?.text.toString(),
        country = country,
        localPhoneNumber = viewBinding.phoneInput.localPhoneNumber,
        callingCode = viewBinding.phoneInput.countryFlagField.text.toString().trim(),
    )

    /**
     * Becomes true only through enableErrors and is never reset here; once true, every unfocused
     * field shows its error.
     */
    private var errorsEnabled: Boolean = false
    private var title: String? = null
    private var description: String? = null
    private var country: Country? = null

    /**
     * onFocusChange records the focus state and publishes the form, and losing focus publishes the
     * form once more here.
     */
    private val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        onFocusChange(view, hasFocus)
        if (!hasFocus) {
            onFormFocusChanged?.invoke(form)
        }
    }

    /**
     * Only clears the completion mark when the text becomes blank; setting it back to complete is
     * left to applyFieldError when the next validation result arrives.
     */
    private fun handleTextChange(textInput: TextInputLayout, input: CharSequence?) {
        val isEmpty = input.isNullOrBlank()
        if (!isEmpty) {
            return
        }
        if (textInput is FormInputLayout) {
            textInput.markComplete(false)
        }
    }

    /**
     * Runs on every attach rather than in the constructor, so listeners are in place only while
     * the view is attached.
     */
    private fun setupListeners() {
        viewBinding.fourthLayout.editText?.onFocusChangeListener = this
        viewBinding.fifthLayout.editText?.onFocusChangeListener = this
        viewBinding.firstLayout.editText?.onFocusChangeListener = this
        viewBinding.thirdLayout.editText?.onFocusChangeListener = this
        viewBinding.dropDownLayout.editText?.onFocusChangeListener = this
        viewBinding.phoneInput.inputLayout.editText?.onFocusChangeListener = this

        viewBinding.fourthLayout.editText?.setOnFocusChangeListener(focusListener)
        viewBinding.fifthLayout.editText?.setOnFocusChangeListener(focusListener)
        viewBinding.firstLayout.editText?.setOnFocusChangeListener(focusListener)
        viewBinding.thirdLayout.editText?.setOnFocusChangeListener(focusListener)
        viewBinding.dropDownLayout.editText?.setOnFocusChangeListener(focusListener)
        viewBinding.phoneInput.countryFlagField?.onFocusChangeListener = focusListener
        viewBinding.phoneInput.numberField?.onFocusChangeListener = focusListener


        viewBinding.phoneInput.inputLayout.editText?.setOnEditorActionListener(
            ::onEditorAction,
        )
        // The phone field's Done action and back key both count as leaving the field, so its error
        // can appear even though focus may stay in place.
        viewBinding.phoneInput.inputLayout.editText?.setOnKeyListener(::onBackKey)

        viewBinding.fourthLayout.editText?.onTextChanged { text ->
            handleTextChange(viewBinding.fourthLayout, text)
        }

        viewBinding.fifthLayout.editText?.onTextChanged { text ->
            handleTextChange(viewBinding.fifthLayout, text)
        }

        viewBinding.firstLayout.editText?.onTextChanged { text ->
            handleTextChange(viewBinding.firstLayout, text)
        }

        viewBinding.thirdLayout.editText?.onTextChanged { text ->
            handleTextChange(viewBinding.thirdLayout, text)
        }

        viewBinding.dropDownLayout.editText?.onTextChanged { text ->
            handleTextChange(viewBinding.dropDownLayout, text)
        }

        // The phone field publishes on every keystroke, not only on blur, so validation follows
        // the number as it is typed.
        viewBinding.phoneInput.inputLayout.editText?.onTextChanged {
            onFormFocusChanged?.invoke(form)
            handleTextChange(viewBinding.phoneInput.inputLayout, it)
        }
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onFocusChange(viewBinding.phoneInput.inputLayout.editText, false)
        }
        // Returning false leaves the default IME handling of the action in place.
        return false
    }

    private fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            onFocusChange(viewBinding.phoneInput.inputLayout.editText, false)
        }
        // Matches the back key code on any key event and returns false, so back navigation still
        // proceeds.
        return false
    }

    /**
     * A view that has never had focus has no entry here.
     */
    private val focusStates = mutableMapOf<View, Int>()
    //1 - ecra are focus
    //2 - ecranul a fost focusat dar si-a pierdut focusul

    private fun fillIfEmpty(editText: EditText, value: String) {
        // Existing text wins, and an empty restored value never clears a field.
        if (editText.text.isNullOrEmpty() && value.isNotEmpty())
            editText.setText(value)
    }

    private fun setDescription(form: CompleteProfileForm) {
        // labelOne switches from the general description to the city-specific text only when the
        // restored city is empty.
        if (form.city.isEmpty()) {
            viewBinding.labelOne.text = description
        }
    }

    private fun applyFieldError(
        inputEditText: EditText,
        inputLayout: TextInputLayout,
        errorMessage: String?,
        showError: (String?) -> Unit,
    ) {
        // While the user is editing a field, its error is hidden and its completion mark is left
        // as it is.
        if (focusStates[inputEditText] == 1) {
            showError(null)
        } else {
            if (!errorsEnabled) {
                // Before enableErrors, a never-focused field (no entry) gets no showError call and
                // keeps whatever error it already had; for example, a first name with error
                // "Required" that has never been touched stays without a message.
                if (focusStates[inputEditText] == 2) {
                    showError(errorMessage?.takeIf(String::isNotEmpty))
                }
            } else {
                showError(errorMessage?.takeIf(String::isNotEmpty))
            }
            // The completion mark follows the validation result even when the error text is held
            // back, so a hidden error still marks the field as incomplete.
            if (inputLayout is FormInputLayout) {
                if (!errorMessage.isNullOrEmpty()) {
                    inputLayout.markComplete(false)
                } else {
                    inputLayout.markComplete(true)
                }
            }
        }
    }

    private fun showPhoneError(formPhoneNumber: FormPhoneNumberInput, errorMessage: String?) {
        // Does nothing if the layout has no edit text, because focus state is keyed on that view.
        val inputEditText = formPhoneNumber.inputLayout.editText ?: return
        applyFieldError(inputEditText, formPhoneNumber.inputLayout, errorMessage) {
            formPhoneNumber.error = it
        }
    }

    private fun showFieldError(formField: TextInputLayout, errorMessage: String?) {
        val inputEditText = formField.editText ?: return
        applyFieldError(inputEditText, formField, errorMessage) {
            formField.error = it
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupListeners()
    }

    /**
     * A focus gain moves a view from no entry or 2 to 1; a loss moves it from 1 to 2. A loss on a
     * view that never had focus leaves it without an entry.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == null) return
        if (hasFocus) {
            if (!focusStates.containsKey(v)) {
                focusStates[v] = 1
            } else if (focusStates[v] == 2) {
                focusStates[v] = 1
            }
        }
        if (!hasFocus && focusStates[v] == 1) {
            focusStates[v] = 2
        }
        onFormFocusChanged?.invoke(form)
    }

    fun bindConsentText(text: ConsentTexts, isScreenReaderOn: Boolean) {
        viewBinding.consentContainer.viewBinding.primaryButton.setAccessibilityLabel(text.createButtonLabel)
        viewBinding.consentContainer.viewBinding.secondaryButton.setAccessibilityLabel(text.privacyButtonLabel)
        viewBinding.consentContainer.viewBinding.tertiaryButton.setAccessibilityLabel(text.termsButtonLabel)
        if (isScreenReaderOn) {
            // These hints replace the ones set by bindTexts, so calling bindTexts afterwards would
            // overwrite the country hint again whenever countryHint is non-null.
            viewBinding.phoneInput.countryFlagInputLayout.hint = text.countryCodeAccessibilityHint
            viewBinding.dropDownLayout.hint = text.countryAccessibilityHint
        }
    }

    fun showErrors(errors: CompleteProfileFormErrorStatus) {
        showFieldError(viewBinding.fourthLayout, errors.firstName)
        showFieldError(viewBinding.fifthLayout, errors.lastName)
        showFieldError(viewBinding.firstLayout, errors.city)
        showFieldError(viewBinding.thirdLayout, errors.email)
        showFieldError(viewBinding.dropDownLayout, errors.countryCode)
        showPhoneError(viewBinding.phoneInput, errors.phoneNumber)
        // The submit button follows overall validity, whether or not individual errors are visible
        // yet.
        viewBinding.consentContainer.viewBinding.primaryButton.isEnabled = errors.isValid()
    }

    fun bindTexts(text: CompleteRegisterProfileDisplay) {
        // The display's description is stored in title and its descriptionCity in description, and
        // setDescription later swaps labelOne to the latter.
        title = text.description
        description = text.descriptionCity
        viewBinding.labelOne.text = title
        viewBinding.labelThree.text = text.title
        viewBinding.fourthLayout.hint = text.firstNameHint
        viewBinding.fifthLayout.hint = text.lastNameHint
        viewBinding.firstLayout.hint = text.cityHint
        viewBinding.thirdLayout.hint = text.emailHint
        // A null countryHint keeps the hint the layout already has.
        if (text.countryHint != null) {
            viewBinding.dropDownLayout.hint = text.countryHint
        }
        viewBinding.phoneInput.inputLayout.hint = text.phoneNumberHint
        viewBinding.consentContainer.setText(
            GDPRConsentContainer.Text(
                text.gdprConsentText,
                text.submitButton,
                text.gdprLinkText,
                text.termsConditionsLinkText,
            )
        )
    }

    fun enableErrors() {
        errorsEnabled = true
    }

    fun setCountry(country: Country) {
        this.country = country
        // The snapshot already carries the new country before the dropdown text is set, and
        // setting that text fires the dropdown's text listener.
        onFormFocusChanged?.invoke(form)
        viewBinding.dropDownLayout.editText?.setText(country.name)
        // The phone country is only defaulted from this country, so a calling code already chosen
        // is not replaced.
        if (viewBinding.phoneInput.country == null) {
            viewBinding.phoneInput.country = country
        }
    }

    fun setPhoneCountry(country: Country) {
        viewBinding.phoneInput.country = country
        onFormFocusChanged?.invoke(form)
    }

    fun restoreForm(form: CompleteProfileForm) {
        // A country already chosen in the view takes precedence over the restored one.
        if (this.country == null) {
            this.country = form.country
        }
        viewBinding.apply {
            fourthLayout.editText?.let { fillIfEmpty(it, form.firstName) }
            fifthLayout.editText?.let { fillIfEmpty(it, form.lastName) }
            firstLayout.editText?.let { fillIfEmpty(it, form.city) }
            thirdLayout.editText?.let { fillIfEmpty(it, form.email) }
            // The dropdown and calling code are always overwritten, unlike the text fields, which
            // are filled only when empty.
            dropDownLayout.editText?.setText(country?.name)
            phoneInput.countryFlagField.setText(form.callingCode)
            if (phoneInput.localPhoneNumber.isEmpty() && form.localPhoneNumber.isNotEmpty()) {
                phoneInput.localPhoneNumber = form.localPhoneNumber
            }
            setDescription(form)
            // Moves the cursor to the end of the focused field; if the focused view is not an
            // EditText, restoreForm returns here after all fields have been filled.
            with(findFocus() as? EditText ?: return) {
                setSelection(length())
            }
        }
    }

    companion object
}
