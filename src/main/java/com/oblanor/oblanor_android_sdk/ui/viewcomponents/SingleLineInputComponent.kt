/*
 * A single-line form field that inflates its layout into the given parent and, once setAttributes
 * runs, sets itself up for one input format: date picker, email, number, phone, text or URL. It
 * keeps the last accepted value in input. Each text listener updates input and then asks the view
 * model to recheck the page's component visibility. When business email validation is on, a
 * lifecycle-bound collector passes the view model's validation events to animateEmailValidation,
 * and isEmailValidationPending links the typed text to that asynchronous result. getData first
 * runs the required-value check and then hands input to a callback, so setAttributes must run
 * before getData for the required flag and error messages to apply.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.showDatePicker
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.SingleLineInputComponentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
internal class SingleLineInputComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String
) : ViewComponent(context) {

    /**
     * Set at construction and again on every checkComponentVisibility call, through the helper's
     * callback.
     */
    override var isComponentVisible: Boolean = false

    /**
     * While false, a missing required value still sets isInputNull, but no message is shown.
     */
    override var canComponentShowErrors: Boolean = false
    override var isComponentAttachedToPage: Boolean = false

    override fun resetView() {}

    /**
     * Assigned only in setTheme when the theme is non-null, and read only there.
     */
    private lateinit var boxStrokeColor: ColorStateList

    /**
     * Inflated with attachToParent true, so the layout is added to viewGroup as soon as the
     * component is constructed.
     */
    val binding: SingleLineInputComponentBinding =
        SingleLineInputComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    /**
     * Comes from layoutProperties.required, where null counts as false, and is checked only
     * together with current visibility.
     */
    private var isInputRequired = false

    /**
     * Result of the last required check, reported as isSelectionRequiredAndItsEmptyOrNull. It
     * keeps its old value whenever the check is skipped because the field is not required or is
     * hidden.
     */
    private var isInputNull = false


    /**
     * Null means there is no accepted value. An invalid email, number or phone entry resets it to
     * null even when the field shows text.
     */
    internal var input: String? = null


    /**
     * Stored by setErrorAttributes. Its required text is the message shown for an empty required
     * field.
     */
    private var errors: Errors? = null

    /**
     * Rebuilt on every getData call.
     */
    private var singleInputData: ViewComponentModel? = null

    /**
     * Copied from setAttributes and read only by initCollectors.
     */
    private var isBusinessEmailValidationRequired = false

    /**
     * Set on each keystroke when business validation is active, and cleared only by a NotValid or
     * Validated event.
     */
    private var isEmailValidationPending = false

    /**
     * Initializers and init blocks run in declaration order, so binding already exists when the
     * visibility helper receives binding.root here.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * Loading shows the spinner and clears the error but leaves the pending flag set. NotValid
     * clears both input and the pending flag and shows the error. Validated takes the field's
     * current text as input and passes it to the view model as the notification email.
     */
    internal fun animateEmailValidation(validationEmailEvent: MainFormDialogViewModel.ValidationEmailEvent) = binding.run {
        // Events that arrive while the field is unfocused are dropped, not queued, unless this
        // field is still awaiting a validation result.
        if (singleLineInput.checkFocus() || isEmailValidationPending) {
            when (validationEmailEvent) {
                MainFormDialogViewModel.ValidationEmailEvent.Loading -> {
                    pbEmailValidationLoader.visible()
                    singleLineInput.defineError(null)
                    ivEmailValidatedCheck.gone()
                }

                MainFormDialogViewModel.ValidationEmailEvent.NotValid -> {
                    isEmailValidationPending = false
                    input = null
                    pbEmailValidationLoader.gone()
                    ivEmailValidatedCheck.gone()
                    singleLineInput.defineError(
                        context.getString(R.string.not_valid_business_email)
                    )
                }

                MainFormDialogViewModel.ValidationEmailEvent.Validated -> {
                    isEmailValidationPending = false
                    input = singleLineInput.inputText
                    viewModel.setNotificationEmail(singleLineInput.inputText)
                    pbEmailValidationLoader.gone()
                    singleLineInput.defineError(null)
                    ivEmailValidatedCheck.visible()
                }
            }
        }
    }

    /**
     * Runs only for a required field that is visible right now, and this call also refreshes
     * isComponentVisible. A null input sets isInputNull and shows the required message with a
     * slide-in, but only if that message is non-empty and errors may be shown. A non-null input
     * hides the message.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() =
        binding.run {
            if (isInputRequired && checkComponentVisibility()) {
                when (input) {
                    null -> {
                        errors?.let { err ->
                            err.required?.let { inputError ->
                                if (inputError.isNotEmpty()) {
                                    if (canComponentShowErrors) {
                                        tvError.text = err.required
                                        tvError.visible()
                                        tvError.slideInLeft()
                                    }
                                }
                            }
                        }
                        isInputNull = true
                    }

                    else -> {
                        if (tvError.visibility == View.VISIBLE) tvError.gone()
                        isInputNull = false
                    }
                }
            }
        }


    /**
     * If the root has no view-tree lifecycle owner yet, the safe calls launch nothing.
     * repeatOnLifecycle restarts collection each time the owner reaches STARTED and cancels it
     * below that state. collectLatest drops the handling of an older event when a newer one
     * arrives.
     */
    private fun initCollectors() {

        if (isBusinessEmailValidationRequired) {
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                binding.root.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.emailValidationEvent.collectLatest { event ->
                            animateEmailValidation(event)
                        }
                    }
                }
            }
        }
    }

    /**
     * With an empty or null required message, tvError is made invisible rather than gone, so it
     * still takes up layout space.
     */
    private fun setErrorAttributes(errors: Errors) {
        this.errors = errors
        val inputError = errors.required
        if (!inputError.isNullOrEmpty()) {
            binding.tvError.text = errors.required
        } else {
            binding.tvError.isInvisible = true
        }
    }

    /**
     * The callback writes isComponentVisible, and this method returns that field after the helper
     * call.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewModel = viewModel,
            layoutID = layoutID,
            rootView = binding.root,
            isHiddenOnInit = isHiddenOnInit
        ) { visible ->
            isComponentVisible = visible
        }
        return isComponentVisible
    }

    /**
     * The required check runs first so that isInputNull is current. Both textRating and
     * singleInput carry the same input value.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()
        singleInputData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = null,
            textRating = input,
            isSelectionRequiredAndItsEmptyOrNull = isInputNull,
            singleInput = input,
            isSingleSelectionView = true,
            isNumericType = false
        )
        // Never null at this point because it was assigned on the previous statement.
        data(singleInputData!!)
    }

    /**
     * A short tap is forwarded to a long click, so a tap triggers whatever long-press handling
     * setTooltip set up.
     */
    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * The format chosen from layoutProperties decides the keyboard type and which listener keeps
     * input up to date. A null layoutProperties configures no format but still reaches
     * initCollectors.
     */
    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        isBusinessEmailValidationActivated: Boolean
    ) {
        isBusinessEmailValidationRequired = isBusinessEmailValidationActivated
        errors?.let { err ->
            setErrorAttributes(err)
        }
        layoutProperties?.let { layoutProp ->
            isInputRequired = layoutProp.required ?: false


            // Focus is turned off and the input type is TYPE_NULL so no keyboard opens. The value
            // can come only from the date picker, which writes both the text and input.
            if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.Date) {
                binding.singleLineInput.isFocusable(false)
                binding.singleLineInput.defineInputType(InputType.TYPE_NULL)
                binding.singleLineInput.defineHint(layoutProp.placeholder)
                binding.singleLineInput.setOnClickListener {
                    context.showDatePicker { extractedDateInput ->
                        binding.singleLineInput.setText(
                            extractedDateInput
                        )
                        input = extractedDateInput
                        viewModel.checkCurrentPageComponentsVisibility()
                    }
                }
            } else if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.Email) {
                // Email has two paths: remote business validation, or a local pattern check.
                binding.singleLineInput.defineInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                binding.singleLineInput.defineHint(layoutProp.placeholder)

                binding.singleLineInput.textChangedListener { currentlyInput ->
                    if (isBusinessEmailValidationActivated) {
                        // Input is not changed here. It changes only when a later NotValid or
                        // Validated event arrives.
                        isEmailValidationPending = true
                        viewModel.validateEmail(true, currentlyInput)
                    } else {
                        if (currentlyInput.length > 5 && Patterns.EMAIL_ADDRESS.matcher(
                                currentlyInput
                            ).matches()
                        ) {
                            binding.singleLineInput.defineError(null)
                            input = currentlyInput
                            viewModel.setNotificationEmail(currentlyInput)
                            binding.tvError.rolloutError(binding.root)
                        } else {
                            binding.singleLineInput.defineError(
                                context.getString(R.string.please_add_valid_email_address_error)
                            )
                            input = null
                        }
                    }

                    // Runs on every change, valid or not, so the page can re-evaluate which
                    // components to show.
                    viewModel.checkCurrentPageComponentsVisibility()
                }
            } else if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.Number) {
                binding.singleLineInput.defineInputType(InputType.TYPE_CLASS_NUMBER)
                binding.singleLineInput.defineHint(layoutProp.placeholder)

                // The numeric keyboard limits the characters, and any non-empty text is accepted.
                binding.singleLineInput.textChangedListener { currentlyInput ->
                    if (currentlyInput.isNotEmpty()) {
                        binding.singleLineInput.defineError(null)
                        input = currentlyInput
                        binding.tvError.rolloutError(binding.root)
                    } else {
                        binding.singleLineInput.defineError(
                            context.getString(R.string.please_add_a_number)
                        )
                        input = null
                    }
                    viewModel.checkCurrentPageComponentsVisibility()
                }
            } else if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.Phone) {
                binding.singleLineInput.defineInputType(InputType.TYPE_CLASS_PHONE)
                binding.singleLineInput.defineHint(layoutProp.placeholder)

                // Empty text, or text the platform phone pattern rejects, shows an error and
                // clears input.
                binding.singleLineInput.textChangedListener { currentlyInput ->
                    if (currentlyInput.isNotEmpty() && Patterns.PHONE.matcher(currentlyInput)
                            .matches()
                    ) {
                        binding.singleLineInput.defineError(null)
                        input = currentlyInput
                        binding.tvError.rolloutError(binding.root)
                    } else {
                        binding.singleLineInput.defineError(
                            context.getString(R.string.please_add_valid_phone_number)
                        )
                        input = null
                    }
                    viewModel.checkCurrentPageComponentsVisibility()
                }
            } else if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.Text) {
                binding.singleLineInput.defineInputType(InputType.TYPE_CLASS_TEXT)
                binding.singleLineInput.defineHint(layoutProp.placeholder)
                // Empty text only clears input and shows no inline error. A missing required value
                // is reported later by getData.
                binding.singleLineInput.textChangedListener {
                    if (binding.singleLineInput.inputText.isEmpty()) {
                        input = null
                    } else {
                        input = binding.singleLineInput.inputText
                        binding.tvError.rolloutError(binding.root)
                    }
                    viewModel.checkCurrentPageComponentsVisibility()
                }
            } else if (layoutProp.inputFormats == FormNomenclatureStandardization.InputFormats.URL) {
                // Uses plain text input and accepts any non-empty text, exactly like Text, with no
                // URL pattern check.
                binding.singleLineInput.defineInputType(InputType.TYPE_CLASS_TEXT)
                binding.singleLineInput.defineHint(layoutProp.placeholder)
                binding.singleLineInput.textChangedListener {
                    if (binding.singleLineInput.inputText.isEmpty()) {
                        input = null
                    } else {
                        input = binding.singleLineInput.inputText
                        binding.tvError.rolloutError(binding.root)
                    }
                    viewModel.checkCurrentPageComponentsVisibility()
                }
            }
        }
        // Runs after isBusinessEmailValidationRequired is set at the top of this method, which
        // initCollectors needs.
        initCollectors()
    }

    /**
     * A null theme leaves the layout's own colors. The stroke uses the selected control color
     * while focused and grey otherwise, with the focused state listed before the empty state set,
     * which matches every state.
     */
    fun setTheme(theme: Theme?) {
        theme?.let { th ->
            binding.run {
                boxStrokeColor = colorStateListOf(
                    intArrayOf(android.R.attr.state_focused) to th.selectedControlColor,
                    intArrayOf() to "#BDBDBD".getColorFromHexString()
                )
                singleLineInput.setBoxStrokeColor(boxStrokeColor)
                binding.singleLineInput.setHintColor("#BDBDBD".getColorFromHexString())
                binding.tvError.setTextColor(th.requiredMarkColor)
            }
        }
    }

    /**
     * A null isRequired counts as not required. A required title gets " *" appended, so "Email"
     * becomes "Email *". An empty title hides the view in both cases.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker("$title *")
            } else {
                binding.tvTitle.gone()
            }
        } else {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker(title)
            } else {
                binding.tvTitle.gone()
            }
        }
    }
}
