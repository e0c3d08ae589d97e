/*
 * A form field for free-text answers: it inflates a text area layout into the given parent, keeps
 * the typed text in input, and reports that text with a required-but-empty flag through getData.
 * Typing is tracked only after setAttributes receives non-null layout properties, because that is
 * where the text watcher is attached and the required flag is read. setTheme and setTitle only
 * style the bound views. Visibility is recomputed on every validation, and error text appears only
 * once canComponentShowErrors has been set true from outside.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.TextAreaComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

@SuppressLint("ViewConstructor")
internal class TextAreaComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    ) :
    ViewComponent(context) {
    /**
     * Inflated with attachToRoot true, so the layout joins viewGroup as soon as the component is
     * constructed.
     */
    val binding: TextAreaComponentBinding =
        TextAreaComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
    private var isSelectionRequired = false
    private var isSelectionNull = false
    private var input: String? = null
    private var errors: Errors? = null
    /**
     * Assigned only when setTheme receives a non-null theme.
     */
    private lateinit var boxStrokeColor: ColorStateList
    private var textAreaData: ViewComponentModel? = null
    override var isComponentVisible: Boolean = false
    override var isComponentAttachedToPage: Boolean = false
    override var canComponentShowErrors: Boolean = false

    init {
        // Initializers run in declaration order, so binding already exists when the visibility
        // check reads binding.root.
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * Acts only for required, visible fields; otherwise isSelectionNull keeps its previous value.
     * For example, a required field with input null sets the flag true, and after typing "abc" the
     * next call hides the error and sets it false.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        if (this.isSelectionRequired && checkComponentVisibility()) {
            if ((input.isNullOrEmpty()) && isSelectionRequired) {
                //if value is null and required set error
                errors?.required?.let {
                    // An empty message, or errors not yet allowed, still marks the field as
                    // missing without showing any text.
                    if (it.isNotEmpty() && canComponentShowErrors) {
                        binding.tvError.text = it
                        binding.tvError.visible()
                        binding.tvError.slideInLeft()
                    }
                }
                isSelectionNull = true
            } else {
                if (binding.tvError.isVisible) {
                    binding.tvError.gone()
                }
                isSelectionNull = false
            }
        }
    }

    /**
     * Returns the field after the call, so the result reflects the callback only if it ran during
     * the call.
     */
    override fun checkComponentVisibility(): Boolean {
        this.checkViewComponentVisibility(
            viewModel = viewModel,
            layoutID = layoutID,
            rootView = binding.root,
            isHiddenOnInit = isHiddenOnInit,
        ) { isComponentVisible = it }
        return isComponentVisible
    }

    override fun getData(data: (viewComponent: ViewComponentModel) -> Unit) {
        // Validation runs first so the packed flag matches the current input.
        checkNoRequiredValueIsEmptyOrNull()
        // Only textRating carries the answer; the index, label and numeric slots stay null for
        // this component.
        this.textAreaData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = null,
            textRating = this.input,
            isSelectionRequiredAndItsEmptyOrNull = this.isSelectionNull,
            isSingleSelectionView = true,
        )
        this.textAreaData?.let { data(it) }
    }

    override fun resetView() {}

    /**
     * A tap is forwarded as performLongClick, so tap and long press behave the same.
     */
    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
    ) {
        errors?.let { errorsToSet ->
            this.errors = errorsToSet
        }

        layoutProperties?.let { layoutPropertiesToSet ->
            layoutPropertiesToSet.value?.let {
                binding.etInputText.setText(it)
                // Reads the text back from the view to keep input in step with the prefilled
                // value; the watcher is attached later, so prefilling triggers no visibility
                // recheck.
                input = binding.etInputText.text?.toString()
            }
            layoutPropertiesToSet.placeholder?.let {
                // A placeholder of "false" is treated as no placeholder.
                if (it != "false") {
                    binding.etInputText.hint = it
                }
            }

            // A null required flag makes the field optional.
            isSelectionRequired = layoutPropertiesToSet.required ?: false

            binding.etInputText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Non-empty text is stored, the error is rolled out and the page's visibility
                // rules are rechecked; clearing the field sets input to null without a recheck, so
                // validation then sees the answer as missing.
                override fun afterTextChanged(text: Editable?) {
                    text?.let { sequence ->
                        if (sequence.toString().isNotEmpty()) {
                            input = sequence.toString()
                            binding.tvError.rolloutError(binding.root)
                            viewModel.checkCurrentPageComponentsVisibility()
                        } else {
                            input = null
                        }
                    }
                }
            })
        }
    }

    /**
     * The border uses the theme's selectedControlColor only when focused and a fixed hex color in
     * every other state, and the same fixed color is used for the hint. A null theme changes
     * nothing.
     */
    fun setTheme(theme: Theme?) {
        theme?.let { themeToSet ->
            boxStrokeColor = colorStateListOf(
                Pair(
                    intArrayOf(android.R.attr.state_focused),
                    themeToSet.selectedControlColor
                ),
                Pair(intArrayOf(), getColorFromHexString("#BDBDBD")),
            )
            binding.tilInputText.setBoxStrokeColorStateList(boxStrokeColor)
            binding.etInputText.setHintTextColor(getColorFromHexString("#BDBDBD"))
            binding.tvError.setTextColor(themeToSet.requiredMarkColor)

        }
    }

    /**
     * A null isRequired counts as not required; required titles get " *" appended, and an empty
     * title hides the title view either way.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker(title.plus(" *"))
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
