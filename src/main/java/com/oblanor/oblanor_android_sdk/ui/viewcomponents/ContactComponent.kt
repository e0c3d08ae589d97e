/*
 * Builds a contact section (title dropdown, first and last name, email, phone, alternate phone)
 * inside the given parent and collects its values for the form. setAttributes shows only the
 * configured fields, records which of them are required and stores the error texts. It then calls
 * initCollectors, which in business-only mode collects the view model's email validation events
 * and renders them through animateEmailValidation. getData runs checkNoRequiredValueIsEmptyOrNull
 * first, so the required flag in the returned ViewComponentModel reflects the current input.
 * Because of this, setAttributes has to run before getData, or no field counts as required.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.ContactComponentBinding
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ContactData
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * The constructor takes form-specific arguments instead of the standard view constructors, which
 * is what this lint suppression covers.
 */
@SuppressLint("ViewConstructor")
internal class ContactComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String

) : ViewComponent(context) {
    /**
     * Holds the model built by the latest getData call and is replaced on every call.
     */
    private var contactData: ViewComponentModel? = null

    /**
     * Inflating with attachToParent set to true adds the layout to viewGroup as soon as the
     * component is constructed.
     */
    val binding: ContactComponentBinding =
        ContactComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
    /**
     * First assigned in init and then updated by the visibility callback in
     * checkComponentVisibility.
     */
    override var isComponentVisible: Boolean
    /**
     * Assigned only by setAttributes when it receives non-null errors; reads are guarded by
     * isErrorsInitialised, because reading an unset lateinit throws.
     */
    private lateinit var errors: Errors
    /**
     * Assigned only when setTheme receives a non-null theme.
     */
    private lateinit var editTextColorStateList: ColorStateList
    /**
     * Result of the last validation pass; true means at least one field is empty, badly formatted
     * or failed business email validation.
     */
    private var isARequiredFieldEmptyOrNull: Boolean = false
    private var isTitleRequired: Boolean = false
    /**
     * When true, the first name field alone holds the whole name and getData reports it as name
     * instead of first and last name.
     */
    private var isNameCombined: Boolean = false
    private var isNameRequired: Boolean = false
    private var isEmailRequired: Boolean = false
    private var isPhoneRequired: Boolean = false
    private var isAlternatePhoneRequired: Boolean = false
    private var isBusinessEmailValidationRequired: Boolean = false
    override var isComponentAttachedToPage: Boolean = false
    /**
     * When false, validation still sets the flag but writes no error text into the fields.
     */
    override var canComponentShowErrors: Boolean = false


    init {
        // Evaluated once at construction; the helper's callback can change the value later.
        isComponentVisible = checkComponentVisibility()
    }


    /**
     * Returns isComponentVisible as it stands once the helper returns, so the result includes the
     * callback's update only if the helper calls it before returning.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            this,
            viewModel,
            layoutID,
            binding.root,
            isHiddenOnInit
        ) { isVisible ->
            isComponentVisible = isVisible

        }
        return isComponentVisible
    }

    override fun resetView() {
    }

    /**
     * Every call also passes the email text to viewModel.setNotificationEmail, whichever name mode
     * applies.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        this.checkNoRequiredValueIsEmptyOrNull()

        if (isNameCombined) {
            // Combined mode: firstName and lastName are sent as null and the joined text goes in
            // name.
            contactData =
                ViewComponentModel(
                    this@ContactComponent.layoutID,
                    null,
                    null,
                    null,
                    null,
                    isARequiredFieldEmptyOrNull,
                    contactData = ContactData(
                        alternatePhone = binding.etAlternatePhoneNumber.text.toString(),
                        email = binding.etEmail.text.toString().also {
                            viewModel.setNotificationEmail(it)
                        },
                        firstName = null,
                        lastName = null,
                        name = listOf(binding.etFirstName.text.toString(), binding.etLastName.text.toString())
                            .filter { it.isNotEmpty() }.joinToString(" "),
                        phone = binding.etPhoneNumber.text.toString(),
                        title = binding.atvPersonTitle.text.toString(),
                        isRequired = isARequiredFieldEmptyOrNull,
                        isCombined = isNameCombined,
                    )
                )
            data.invoke(contactData as ViewComponentModel)
        } else {
            // Separate mode: both name fields are sent as typed and name is null, so empty fields
            // are sent as empty strings.
            contactData =
                ViewComponentModel(
                    this@ContactComponent.layoutID,
                    null,
                    null,
                    null,
                    null,
                    isARequiredFieldEmptyOrNull,
                    contactData = ContactData(
                        alternatePhone = binding.etAlternatePhoneNumber.text.toString(),
                        email = binding.etEmail.text.toString().also {
                            viewModel.setNotificationEmail(it)
                        },
                        firstName = binding.etFirstName.text.toString(),
                        lastName = binding.etLastName.text.toString(),
                        name = null,
                        phone = binding.etPhoneNumber.text.toString(),
                        title = binding.atvPersonTitle.text.toString(),
                        isRequired = isARequiredFieldEmptyOrNull,
                        isCombined = isNameCombined,
                    )
                )
            data.invoke(contactData as ViewComponentModel)
        }
    }

    /**
     * Checks run only while the component is visible; when it is hidden, the flag keeps its
     * previous value. Each check runs in turn without stopping early, so every shown field gets
     * its error state updated in a single pass.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        if (checkComponentVisibility()) {
            // Reset first so that each check below can only set the flag, never clear it.
            isARequiredFieldEmptyOrNull = false

            if (isTitleRequired) {
                // The title error goes on the surrounding TextInputLayout rather than on the
                // dropdown text view.
                if (binding.atvPersonTitle.text.toString().isEmpty() && isTitleRequired) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.tilPersonTitleDropDown.error = errors.required
                    }
                    isARequiredFieldEmptyOrNull = true
                } else {
                    binding.tilPersonTitleDropDown.error = null
                }
            }
            if (isNameRequired) {
                // Only the first name field is checked, even when the last name field is shown
                // separately.
                if (binding.etFirstName.text.toString().isEmpty() && isNameRequired) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etFirstName.error = errors.required
                    }
                    isARequiredFieldEmptyOrNull = true
                } else {
                    binding.etFirstName.error = null
                }
            }
            if (isEmailRequired) {
                if (binding.etEmail.text.toString().isEmpty() && isEmailRequired) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etEmail.error = errors.required
                    }
                    isARequiredFieldEmptyOrNull = true
                } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString())
                        .matches()
                ) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etEmail.error = errors.invalid_email
                    }
                    isARequiredFieldEmptyOrNull = true
                } else {
                    binding.etEmail.error = null
                }
            }
            // Applies even when email is not required; ORing keeps earlier failures. No field
            // error is set here, because animateEmailValidation shows the business email message.
            if (isBusinessEmailValidationRequired) {
                isARequiredFieldEmptyOrNull = isARequiredFieldEmptyOrNull || !viewModel.isEmailValidated
            }
            if (isPhoneRequired) {
                if (binding.etPhoneNumber.text.toString().isEmpty() && isPhoneRequired) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etPhoneNumber.error = errors.required
                    }
                    isARequiredFieldEmptyOrNull = true
                } else if (!Patterns.PHONE.matcher(binding.etPhoneNumber.text.toString())
                        .matches()
                ) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etPhoneNumber.error = errors.invalid_phone
                    }
                    isARequiredFieldEmptyOrNull = true
                } else {
                    binding.etPhoneNumber.error = null
                }
            }
            // Same empty and format rules as the main phone field, but for the alternate number.
            if (isAlternatePhoneRequired) {
                if (binding.etAlternatePhoneNumber.text.toString().isEmpty() && isAlternatePhoneRequired) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etAlternatePhoneNumber.error = errors.required
                    }
                    isARequiredFieldEmptyOrNull = true
                } else if (!Patterns.PHONE.matcher(binding.etAlternatePhoneNumber.text.toString())
                        .matches()
                ) {
                    if (isErrorsInitialised() && canComponentShowErrors) {
                        binding.etAlternatePhoneNumber.error = errors.invalid_phone
                    }
                    isARequiredFieldEmptyOrNull = true
                } else {
                    binding.etAlternatePhoneNumber.error = null
                }
            }
        }
    }

    internal fun animateEmailValidation(status: MainFormDialogViewModel.ValidationEmailEvent) {
        // Loading events that arrive while the email field lacks focus are ignored; results are
        // always shown.
        if (binding.etEmail.hasFocus() || status != MainFormDialogViewModel.ValidationEmailEvent.Loading) {
            // Loading shows the spinner, clears any old error and hides the check mark, so the
            // previous result is not left on screen.
            if (status == MainFormDialogViewModel.ValidationEmailEvent.Loading) {
                visible(binding.pbEmailLoader)
                binding.etEmail.error = null
                gone(binding.ivEmailValidatedCheck)
            } else if (status == MainFormDialogViewModel.ValidationEmailEvent.NotValid) {
                gone(binding.pbEmailLoader)
                gone(binding.ivEmailValidatedCheck)
                // This message is shown whether or not canComponentShowErrors is set.
                binding.etEmail.error = context.getString(R.string.not_valid_business_email)
            } else if (status == MainFormDialogViewModel.ValidationEmailEvent.Validated) {
                gone(binding.pbEmailLoader)
                binding.etEmail.error = null
                visible(binding.ivEmailValidatedCheck)
            }
        }
    }

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        // A plain tap triggers the view's long-click handling, so what setTooltip bound to long
        // press also runs on tap.
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * With a null theme nothing is styled and editTextColorStateList stays uninitialised.
     */
    fun setTheme(theme: Theme?) {
        theme?.let { _theme ->
            editTextColorStateList = colorStateListOf(
                intArrayOf(android.R.attr.state_focused) to _theme.selectedControlColor,
                intArrayOf() to getColorFromHexString("#BDBDBD")
            )
            binding.tilPersonTitleDropDown.setBoxStrokeColorStateList(editTextColorStateList)
            binding.tilPersonTitleDropDown.setHintTextColor(editTextColorStateList)
            binding.tilPersonTitleDropDown.setBoxBackgroundColor(getColorFromHexString("#FFFFFF"))

            binding.atvPersonTitle.setDropDownBackgroundDrawable(
                AppCompatResources.getDrawable(context, R.drawable.dropdown_background)
            )

            val editTexts = listOf(
                binding.etFirstName,
                binding.etLastName,
                binding.etEmail,
                binding.etPhoneNumber,
                binding.etAlternatePhoneNumber
            )
            // Only the plain text fields get this styling; the title dropdown is styled through
            // its TextInputLayout above.
            for (editText in editTexts) {
                editText.setHintTextColor(getColorFromHexString("#BDBDBD"))
                editText.setBackgroundTintList(editTextColorStateList)
            }
        }
    }

    /**
     * Required titles get " *" appended, e.g. "Contact" becomes "Contact *"; an empty title hides
     * the view in both cases.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        if (isRequired == true) {
            if (title.isNotEmpty())
                binding.tvTitle.setTextWithLineBreaker("$title *")
            else
                gone(binding.tvTitle)
        } else {
            if (title.isNotEmpty())
                binding.tvTitle.setTextWithLineBreaker(title)
            else
                gone(binding.tvTitle)
        }
    }

    private fun getTitlesArrayAdapter(context: Context, titles: List<String>): ArrayAdapter<String> {
        val adapter =
            ArrayAdapter<String>(context, R.layout.drop_down_generic_item, titles)
        return adapter
    }

    /**
     * Only elements with show == true become visible and set a required flag, and a null required
     * counts as false. Fields left out of the list keep their layout defaults and are never
     * required.
     */
    fun setAttributes(
        contactElements: List<FormNomenclatureStandardization.ContactElements>?,
        errors: Errors?,
        businessOnly: Boolean
    ) {
        // Set before the null check, so business email validation can be active even when the
        // element list is null.
        isBusinessEmailValidationRequired = businessOnly
        contactElements?.let { elements: List<FormNomenclatureStandardization.ContactElements> ->
            errors?.let {
                this@ContactComponent.errors = it
            }
            for (el in elements) {
                when (el) {
                    is FormNomenclatureStandardization.ContactElements.AlternatePhone -> {
                        if (el.show == true) {
                            binding.etAlternatePhoneNumber.hint = el.placeholder ?: ""
                            visible(binding.etAlternatePhoneNumber)
                            isAlternatePhoneRequired = el.required ?: false
                        }
                    }
                    is FormNomenclatureStandardization.ContactElements.Email -> {
                        if (el.show == true) {
                            visible(binding.etEmail)
                            binding.etEmail.hint = el.placeholder ?: ""
                            // Every text change sends the full current text to
                            // viewModel.validateEmail, whose events come back through
                            // initCollectors.
                            binding.etEmail.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable?) {
                                    viewModel.validateEmail(
                                        isBusinessEmailValidationActivated = businessOnly,
                                        email = s.toString()
                                    )
                                }

                            })
                            isEmailRequired = el.required ?: false
                        }
                    }
                    is FormNomenclatureStandardization.ContactElements.Name -> {
                        if (el.show == true) {
                            // Combined mode hides the last name field and uses the element's own
                            // placeholder on the first name field.
                            if (el.combine == true) {
                                isNameCombined = true
                                gone(binding.etLastName)
                                visible(binding.etFirstName)
                                binding.etFirstName.hint = el.placeholder
                            } else {
                                // Separate mode takes each placeholder from its sub-element,
                                // falling back to an empty hint.
                                binding.etFirstName.hint = el.subElements?.firstname?.placeholder ?: ""
                                binding.etLastName.hint =
                                    el.subElements?.lastname?.placeholder ?: ""
                                visible(binding.etFirstName)
                                visible(binding.etLastName)
                            }
                            isNameRequired = el.required ?: false
                        }
                    }
                    is FormNomenclatureStandardization.ContactElements.Phone -> {
                        if (el.show == true) {
                            binding.etPhoneNumber.hint = el.placeholder ?: ""
                            visible(binding.etPhoneNumber)
                            isPhoneRequired = el.required ?: false
                        }
                    }
                    is FormNomenclatureStandardization.ContactElements.Title -> {
                        if (el.show == true) {
                            binding.tilPersonTitleDropDown.hint = el.placeholder
                            visible(binding.tilPersonTitleDropDown)
                            // Null options give an empty dropdown, so the title cannot then be
                            // chosen from the list.
                            binding.atvPersonTitle.setAdapter(
                                getTitlesArrayAdapter(context, el.options ?: listOf())
                            )
                            isTitleRequired = el.required ?: false
                        }
                    }
                }
            }
        }
        // Called even when contactElements is null, so the business email collector still starts
        // in business-only mode.
        initCollectors()
    }

    /**
     * Runs only in business-only mode, and only if the view tree already has a lifecycle owner;
     * otherwise no events are collected.
     */
    private fun initCollectors() {
        if (isBusinessEmailValidationRequired) {
            this.binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // repeatOnLifecycle starts collecting each time the owner reaches STARTED and
                // cancels it when the owner falls below STARTED.
                this@ContactComponent.binding.root.findViewTreeLifecycleOwner()?.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    launch {
                        viewModel.emailValidationEvent
                            .collectLatest {
                                animateEmailValidation(it)
                            }
                    }


                }

            }
        }
    }

    /**
     * Guards every read of the lateinit errors, which setAttributes may never assign.
     */
    private fun isErrorsInitialised(): Boolean = this::errors.isInitialized
}
