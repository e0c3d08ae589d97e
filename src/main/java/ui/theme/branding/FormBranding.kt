/*
 * Holds the 33 colors that style a form screen (submit, next and back buttons, titles, option
 * buttons, input fields, confirmation buttons, progress bar and icons) and fixes them at
 * construction. An instance comes from one of three paths: the primary constructor takes every
 * color explicitly, the ColorTokens constructor derives all of them from a smaller token palette,
 * and defaultFormBranding reads each one from an Android color resource inside a composition.
 * Nothing is mutable, and equals, hashCode and toString cover all 33 fields, so instances built by
 * different paths compare equal whenever every color matches.
 */
package ui.theme.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import themecolors.ColorTokens
import ui.R

/**
 * Immutable holder with no default values: every color must be supplied through one of the two
 * constructors or the companion factory, and no property can change afterwards.
 */
class FormBranding {
    val formSubmitButton: Color
    val formSubmitButtonText: Color
    val formNextButton: Color
    val formNextButtonText: Color
    /**
     * From tokens this takes onAccent and formBackButtonText takes accent, the reverse of the
     * submit and next buttons.
     */
    val formBackButton: Color
    val formBackButtonText: Color
    val formBackground: Color
    val formTitleText: Color
    val formSubTitleText: Color
    /**
     * Private, so nothing outside the class can read it; in this class only equals, hashCode and
     * toString read it, so it still decides whether two instances are equal.
     */
    private val formOptionTitle: Color
    val formOptionButtonBackground: Color
    val formOptionButtonText: Color
    val formOptionButtonBorder: Color
    val formOptionButtonBorderSelected: Color
    /**
     * Also private and read here only by equals, hashCode and toString; from tokens it receives
     * the error color, the same one given to formOptionTextError and formInputBorderError.
     */
    private val formOptionButtonBorderRequired: Color
    val formOptionTextError: Color
    val formInputFooterLabel: Color
    val formInputBorder: Color
    val formInputBorderActive: Color
    val formInputBorderError: Color
    val formInputTitleText: Color
    val formInputText: Color
    val formInputBackground: Color
    /**
     * From tokens the leave button is accent with onAccent text, matching the submit button, while
     * cancel uses the neutral tokens.
     */
    val formConfirmationButtonLeave: Color
    val formConfirmationButtonLeaveText: Color
    val formConfirmationButtonCancel: Color
    val formConfirmationButtonCancelText: Color
    /**
     * Private like formOptionTitle; from tokens it gets neutralForeground, the same value as
     * formConfirmationButtonCancelText.
     */
    private val formConfirmationButtonCancelBorder: Color
    val formProgressBarForeground: Color
    /**
     * From tokens this takes the disabled token, while the icon drawn on it, formCellIconDisabled,
     * takes secondaryBackground rather than a foreground token.
     */
    val formCellIconBackgroundDisabled: Color
    val formCellIconDisabled: Color
    val formOptionButtonIcon: Color
    val formDatePickerIcon: Color

    /**
     * Primary constructor. The token constructor and defaultFormBranding both pass arguments by
     * name, so reordering parameters does not break them, but a positional caller would silently
     * receive swapped colors because every parameter has the same type.
     */
    constructor(
        formSubmitButton: Color,
        formSubmitButtonText: Color,
        formNextButton: Color,
        formNextButtonText: Color,
        formBackButton: Color,
        formBackButtonText: Color,
        formBackground: Color,
        formTitleText: Color,
        formSubTitleText: Color,
        formOptionTitle: Color,
        formOptionButtonBackground: Color,
        formOptionButtonText: Color,
        formOptionButtonBorder: Color,
        formOptionButtonBorderSelected: Color,
        formOptionButtonBorderRequired: Color,
        formOptionTextError: Color,
        formInputFooterLabel: Color,
        formInputBorder: Color,
        formInputBorderActive: Color,
        formInputBorderError: Color,
        formInputTitleText: Color,
        formInputText: Color,
        formInputBackground: Color,
        formConfirmationButtonLeave: Color,
        formConfirmationButtonLeaveText: Color,
        formConfirmationButtonCancel: Color,
        formConfirmationButtonCancelText: Color,
        formConfirmationButtonCancelBorder: Color,
        formProgressBarForeground: Color,
        formCellIconBackgroundDisabled: Color,
        formCellIconDisabled: Color,
        formOptionButtonIcon: Color,
        formDatePickerIcon: Color
    ) {
        // Each val is assigned exactly once here. The token constructor delegates to this one, so
        // this block is the only place a newly added property must be set, and the compiler
        // rejects a val left unassigned.
        this.formSubmitButton = formSubmitButton
        this.formSubmitButtonText = formSubmitButtonText
        this.formNextButton = formNextButton
        this.formNextButtonText = formNextButtonText
        this.formBackButton = formBackButton
        this.formBackButtonText = formBackButtonText
        this.formBackground = formBackground
        this.formTitleText = formTitleText
        this.formSubTitleText = formSubTitleText
        this.formOptionTitle = formOptionTitle
        this.formOptionButtonBackground = formOptionButtonBackground
        this.formOptionButtonText = formOptionButtonText
        this.formOptionButtonBorder = formOptionButtonBorder
        this.formOptionButtonBorderSelected = formOptionButtonBorderSelected
        this.formOptionButtonBorderRequired = formOptionButtonBorderRequired
        this.formOptionTextError = formOptionTextError
        this.formInputFooterLabel = formInputFooterLabel
        this.formInputBorder = formInputBorder
        this.formInputBorderActive = formInputBorderActive
        this.formInputBorderError = formInputBorderError
        this.formInputTitleText = formInputTitleText
        this.formInputText = formInputText
        this.formInputBackground = formInputBackground
        this.formConfirmationButtonLeave = formConfirmationButtonLeave
        this.formConfirmationButtonLeaveText = formConfirmationButtonLeaveText
        this.formConfirmationButtonCancel = formConfirmationButtonCancel
        this.formConfirmationButtonCancelText = formConfirmationButtonCancelText
        this.formConfirmationButtonCancelBorder = formConfirmationButtonCancelBorder
        this.formProgressBarForeground = formProgressBarForeground
        this.formCellIconBackgroundDisabled = formCellIconBackgroundDisabled
        this.formCellIconDisabled = formCellIconDisabled
        this.formOptionButtonIcon = formOptionButtonIcon
        this.formDatePickerIcon = formDatePickerIcon
    }

    /**
     * Derives every color by mapping many roles onto a few tokens. For example, with accent A and
     * onAccent B, the submit, next and leave buttons get background A and text B, while the back
     * button gets background B and text A. Titles, option text and borders, and input text and
     * borders all take foreground. Selected and active borders and the icons take accent. The
     * required border, option error and input error all take error.
     */
    constructor(colorTokens: ColorTokens) : this(
        formSubmitButton = colorTokens.accent,
        formSubmitButtonText = colorTokens.onAccent,
        formNextButton = colorTokens.accent,
        formNextButtonText = colorTokens.onAccent,
        formBackButton = colorTokens.onAccent,
        formBackButtonText = colorTokens.accent,
        formBackground = colorTokens.background,
        formTitleText = colorTokens.foreground,
        formSubTitleText = colorTokens.foreground,
        formOptionTitle = colorTokens.foreground,
        formOptionButtonBackground = colorTokens.secondaryBackground,
        formOptionButtonText = colorTokens.foreground,
        formOptionButtonBorder = colorTokens.foreground,
        formOptionButtonBorderSelected = colorTokens.accent,
        formOptionButtonBorderRequired = colorTokens.error,
        formOptionTextError = colorTokens.error,
        formInputFooterLabel = colorTokens.foreground,
        formInputBorder = colorTokens.foreground,
        formInputBorderActive = colorTokens.accent,
        formInputBorderError = colorTokens.error,
        formInputTitleText = colorTokens.foreground,
        formInputText = colorTokens.foreground,
        formInputBackground = colorTokens.background,
        formConfirmationButtonLeave = colorTokens.accent,
        formConfirmationButtonLeaveText = colorTokens.onAccent,
        formConfirmationButtonCancel = colorTokens.neutralBackground,
        formConfirmationButtonCancelText = colorTokens.neutralForeground,
        formConfirmationButtonCancelBorder = colorTokens.neutralForeground,
        formProgressBarForeground = colorTokens.accent,
        formCellIconBackgroundDisabled = colorTokens.disabled,
        formCellIconDisabled = colorTokens.secondaryBackground,
        formOptionButtonIcon = colorTokens.accent,
        formDatePickerIcon = colorTokens.accent
    )

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so
     * true requires all 33 colors to match, including the private ones. Keep equals and hashCode
     * covering the same fields: a field that is hashed but not compared would let equal instances
     * produce different hashes.
     */
    override fun equals(value: Any?): Boolean {
        // The same instance short-cuts to true without reading any field.
        if (this === value) {
            return true
        }
        // A null argument or an object of another type fails this check and yields false; a
        // subclass cannot occur because Kotlin classes are final unless marked open.
        if (value !is FormBranding) {
            return false
        }
        // The is-check has already smart-cast value to FormBranding; this alias only gives it a
        // name.
        val formBranding = value
        if (formSubmitButton != formBranding.formSubmitButton) {
            return false
        }
        if (formSubmitButtonText != formBranding.formSubmitButtonText) {
            return false
        }
        if (formNextButton != formBranding.formNextButton) {
            return false
        }
        if (formNextButtonText != formBranding.formNextButtonText) {
            return false
        }
        if (formBackButton != formBranding.formBackButton) {
            return false
        }
        if (formBackButtonText != formBranding.formBackButtonText) {
            return false
        }
        if (formBackground != formBranding.formBackground) {
            return false
        }
        if (formTitleText != formBranding.formTitleText) {
            return false
        }
        if (formSubTitleText != formBranding.formSubTitleText) {
            return false
        }
        if (formOptionTitle != formBranding.formOptionTitle) {
            return false
        }
        if (formOptionButtonBackground != formBranding.formOptionButtonBackground) {
            return false
        }
        if (formOptionButtonText != formBranding.formOptionButtonText) {
            return false
        }
        if (formOptionButtonBorder != formBranding.formOptionButtonBorder) {
            return false
        }
        if (formOptionButtonBorderSelected != formBranding.formOptionButtonBorderSelected) {
            return false
        }
        if (formOptionButtonBorderRequired != formBranding.formOptionButtonBorderRequired) {
            return false
        }
        if (formOptionTextError != formBranding.formOptionTextError) {
            return false
        }
        if (formInputFooterLabel != formBranding.formInputFooterLabel) {
            return false
        }
        if (formInputBorder != formBranding.formInputBorder) {
            return false
        }
        if (formInputBorderActive != formBranding.formInputBorderActive) {
            return false
        }
        if (formInputBorderError != formBranding.formInputBorderError) {
            return false
        }
        if (formInputTitleText != formBranding.formInputTitleText) {
            return false
        }
        if (formInputText != formBranding.formInputText) {
            return false
        }
        if (formInputBackground != formBranding.formInputBackground) {
            return false
        }
        if (formConfirmationButtonLeave != formBranding.formConfirmationButtonLeave) {
            return false
        }
        if (formConfirmationButtonLeaveText != formBranding.formConfirmationButtonLeaveText) {
            return false
        }
        if (formConfirmationButtonCancel != formBranding.formConfirmationButtonCancel) {
            return false
        }
        if (formConfirmationButtonCancelText != formBranding.formConfirmationButtonCancelText) {
            return false
        }
        if (formConfirmationButtonCancelBorder != formBranding.formConfirmationButtonCancelBorder) {
            return false
        }
        if (formProgressBarForeground != formBranding.formProgressBarForeground) {
            return false
        }
        if (formCellIconBackgroundDisabled != formBranding.formCellIconBackgroundDisabled) {
            return false
        }
        if (formCellIconDisabled != formBranding.formCellIconDisabled) {
            return false
        }
        if (formOptionButtonIcon != formBranding.formOptionButtonIcon) {
            return false
        }
        // Last field: reaching here means every earlier check passed, so the result depends only
        // on the date picker icon.
        return if (formDatePickerIcon != formBranding.formDatePickerIcon) {
            false
        } else true
    }

    /**
     * Folds the 33 field hashes with h = h * 31 + next, starting from formSubmitButton. Int
     * arithmetic wraps silently on overflow, so the first field ends up multiplied by 31 to the
     * 32nd power modulo 2^32. Order matters: for two fields with hashes 1 and 2 the result is
     * 1*31+2 = 33, while 2 and 1 give 2*31+1 = 63, so swapping colors between fields changes the
     * hash.
     */
    override fun hashCode(): Int {
        return (((((((((((((((((((((((((((((((formSubmitButton.hashCode() * 31 +
            formSubmitButtonText.hashCode()) * 31 + formNextButton.hashCode()) * 31 +
            formNextButtonText.hashCode()) * 31 + formBackButton.hashCode()) * 31 +
            formBackButtonText.hashCode()) * 31 + formBackground.hashCode()) * 31 +
            formTitleText.hashCode()) * 31 + formSubTitleText.hashCode()) * 31 +
            formOptionTitle.hashCode()) * 31 + formOptionButtonBackground.hashCode()) * 31 +
            formOptionButtonText.hashCode()) * 31 + formOptionButtonBorder.hashCode()) * 31 +
            formOptionButtonBorderSelected.hashCode()) * 31 + formOptionButtonBorderRequired.hashCode()) * 31 +
            formOptionTextError.hashCode()) * 31 + formInputFooterLabel.hashCode()) * 31 +
            formInputBorder.hashCode()) * 31 + formInputBorderActive.hashCode()) * 31 +
            formInputBorderError.hashCode()) * 31 + formInputTitleText.hashCode()) * 31 +
            formInputText.hashCode()) * 31 + formInputBackground.hashCode()) * 31 +
            formConfirmationButtonLeave.hashCode()) * 31 + formConfirmationButtonLeaveText.hashCode()) * 31 +
            formConfirmationButtonCancel.hashCode()) * 31 + formConfirmationButtonCancelText.hashCode()) * 31 +
            formConfirmationButtonCancelBorder.hashCode()) * 31 + formProgressBarForeground.hashCode()) * 31 +
            formCellIconBackgroundDisabled.hashCode()) * 31 + formCellIconDisabled.hashCode()) * 31 +
            formOptionButtonIcon.hashCode()) * 31 + formDatePickerIcon.hashCode()
    }

    /**
     * Builds data-class-style text listing every field as name=value in declaration order, private
     * fields included, using each Color's own toString. The split "," + " formTitleText=" produces
     * the same ", formTitleText=" separator as the other fields.
     */
    override fun toString(): String {
        return "FormBranding(formSubmitButton=" + formSubmitButton.toString() + ", formSubmitButtonText=" +
            formSubmitButtonText.toString() + ", formNextButton=" + formNextButton.toString() +
            ", formNextButtonText=" + formNextButtonText.toString() + ", formBackButton=" +
            formBackButton.toString() + ", formBackButtonText=" + formBackButtonText.toString() +
            ", formBackground=" + formBackground.toString() + "," + " formTitleText=" + formTitleText.toString() +
            ", formSubTitleText=" + formSubTitleText.toString() + ", formOptionTitle=" +
            formOptionTitle.toString() + ", formOptionButtonBackground=" + formOptionButtonBackground.toString() +
            ", formOptionButtonText=" + formOptionButtonText.toString() + ", formOptionButtonBorder=" +
            formOptionButtonBorder.toString() + ", formOptionButtonBorderSelected=" +
            formOptionButtonBorderSelected.toString() + ", formOptionButtonBorderRequired=" +
            formOptionButtonBorderRequired.toString() + ", formOptionTextError=" + formOptionTextError.toString() +
            ", formInputFooterLabel=" + formInputFooterLabel.toString() + ", formInputBorder=" +
            formInputBorder.toString() + ", formInputBorderActive=" + formInputBorderActive.toString() +
            ", formInputBorderError=" + formInputBorderError.toString() + ", formInputTitleText=" +
            formInputTitleText.toString() + ", formInputText=" + formInputText.toString() +
            ", formInputBackground=" + formInputBackground.toString() + ", formConfirmationButtonLeave=" +
            formConfirmationButtonLeave.toString() + ", formConfirmationButtonLeaveText=" +
            formConfirmationButtonLeaveText.toString() + ", formConfirmationButtonCancel=" +
            formConfirmationButtonCancel.toString() + ", formConfirmationButtonCancelText=" +
            formConfirmationButtonCancelText.toString() + ", formConfirmationButtonCancelBorder=" +
            formConfirmationButtonCancelBorder.toString() + ", formProgressBarForeground=" +
            formProgressBarForeground.toString() + ", formCellIconBackgroundDisabled=" +
            formCellIconBackgroundDisabled.toString() + ", formCellIconDisabled=" +
            formCellIconDisabled.toString() + ", formOptionButtonIcon=" + formOptionButtonIcon.toString() +
            ", formDatePickerIcon=" + formDatePickerIcon.toString() + ")"
    }

    /**
     * Puts the resource-based factory on the type, so callers do not need an existing instance.
     */
    companion object {

        @Composable
        fun defaultFormBranding(): FormBranding {
            // Each call reads all 33 colors from resources again and builds a new instance.
            // Resources resolve against the current configuration, so configuration-specific color
            // resources, if defined, give different values. Two calls under the same configuration
            // return instances that are equal under equals but not identical.
            return FormBranding(
                formSubmitButton = colorResource(R.color.form_submit_button),
                formSubmitButtonText = colorResource(R.color.form_submit_button_text),
                formNextButton = colorResource(R.color.form_next_button),
                formNextButtonText = colorResource(R.color.form_next_button_text),
                formBackButton = colorResource(R.color.form_back_button),
                formBackButtonText = colorResource(R.color.form_back_button_text),
                formBackground = colorResource(R.color.form_background),
                formTitleText = colorResource(R.color.form_title_text),
                formSubTitleText = colorResource(R.color.form_sub_title_text),
                formOptionTitle = colorResource(R.color.form_option_title),
                formOptionButtonBackground = colorResource(R.color.form_option_button_background),
                formOptionButtonText = colorResource(R.color.form_option_button_text),
                formOptionButtonBorder = colorResource(R.color.form_option_button_border),
                formOptionButtonBorderSelected = colorResource(R.color.form_option_button_border_selected),
                formOptionButtonBorderRequired = colorResource(R.color.form_option_button_border_required),
                formOptionTextError = colorResource(R.color.form_option_text_error),
                formInputFooterLabel = colorResource(R.color.form_input_footer_label),
                formInputBorder = colorResource(R.color.form_input_border),
                formInputBorderActive = colorResource(R.color.form_input_border_active),
                formInputBorderError = colorResource(R.color.form_input_border_error),
                formInputTitleText = colorResource(R.color.form_input_title_text),
                formInputText = colorResource(R.color.form_input_text),
                formInputBackground = colorResource(R.color.form_input_background),
                formConfirmationButtonLeave = colorResource(R.color.form_confirmation_button_leave),
                formConfirmationButtonLeaveText = colorResource(R.color.form_confirmation_button_leave_text),
                formConfirmationButtonCancel = colorResource(R.color.form_confirmation_button_cancel),
                formConfirmationButtonCancelText = colorResource(R.color.form_confirmation_button_cancel_text),
                formConfirmationButtonCancelBorder = colorResource(R.color.form_confirmation_button_cancel_border),
                formProgressBarForeground = colorResource(R.color.form_progress_bar_foreground),
                formCellIconBackgroundDisabled = colorResource(R.color.form_cell_icon_background_disabled),
                formCellIconDisabled = colorResource(R.color.form_cell_icon_disabled),
                formOptionButtonIcon = colorResource(R.color.form_option_button_icon),
                formDatePickerIcon = colorResource(R.color.form_date_picker_icon)
            )
        }
    }
}
