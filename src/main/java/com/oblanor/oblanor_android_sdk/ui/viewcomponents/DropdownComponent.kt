/*
 * Renders a single-choice dropdown form field and reports the choice back to the form. The
 * options, hint, required flag and an optional "extra" free-text option all come from layout
 * properties. setAttributes fills the adapter and installs a text watcher. The watcher records the
 * chosen label, resolves its element index, shows or hides the extra input, and then calls the
 * view model's page-visibility check and shouldAutoPost. getData checks the required rule, maps
 * the label to a stored value through values, and passes a ViewComponentModel to the callback.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.DropDownComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * Drop Down Component
 */
@SuppressLint("ViewConstructor")
internal class DropdownComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index : Int
) : ViewComponent(context) {

    val binding =  DropDownComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
    private var values: List<Values> = emptyList()
    private var dropdownData: ViewComponentModel? = null

    private lateinit var errors: Errors
    private var isTextSelectedRequired = false
    private var textIsEmptyOrNull = false
    private var stringSelected: String? = null
    private var elementExtraLabel: String = ""
    override var canComponentShowErrors: Boolean = false
    /**
     * Computed during construction by calling checkComponentVisibility; binding is declared above,
     * so binding.root is already inflated when that runs.
     */
    override var isComponentVisible: Boolean = checkComponentVisibility()
    override var isComponentAttachedToPage: Boolean = false
    private var indexSelected : String? = null
    var input : String? = null

    /**
     * Acts only when the field is required, and then sets textIsEmptyOrNull from the current
     * dropdown text. The flag is set even when the error message is not shown, so getData reports
     * an empty required field regardless. The message needs both errors to have been supplied and
     * canComponentShowErrors to be true. For a non-required field the flag keeps its previous
     * value, false by default.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        val binding = binding

        if (isTextSelectedRequired) {
            if (binding.actvDropDown.text.toString().isEmpty() && isTextSelectedRequired) {
                if (::errors.isInitialized && canComponentShowErrors) {
                    binding.tilDropDown.error = errors.required
                    binding.tilDropDown.isErrorEnabled = true
                }
                textIsEmptyOrNull = true
            } else {
                textIsEmptyOrNull = false
                binding.tilDropDown.error = null
                binding.tilDropDown.isErrorEnabled = false
            }
        }
    }

    override fun resetView() {
    }

    private fun getGenericDropDownAdapter(
        context: Context,
        mappedOptions: List<String>
    ): ArrayAdapter<String> {

        val adapter = ArrayAdapter(
            context,
            R.layout.drop_down_generic_item,
            mappedOptions
        )
        // Sets the component's own background to white each time an adapter is built, not the
        // adapter's items.
        setBackgroundColor(Color.WHITE)
        return adapter
    }

    /**
     * A null errors argument leaves the lateinit field as it was. A null layoutProperties leaves
     * the whole view unchanged, with no options and no text watcher.
     */
    fun setAttributes(layoutProperties: LayoutProperties?, errors: Errors?) {
        errors?.let {
            this.errors = errors
        }
        layoutProperties?.let {
            this.values = layoutProperties.values

            //placeholder
            if ((layoutProperties.placeholder.orEmpty()).isNotEmpty()) {
                binding.tilDropDown.hint = layoutProperties.placeholder
            } else {
                binding.tilDropDown.hint = null
            }

            // the dropdown options
            if (!layoutProperties.elements.isNullOrEmpty()) {
                // Elements are known to be non-empty here; each label maps to one option, and null
                // labels become empty strings.
                val mappedOptions = (layoutProperties.elements ?: run {
                    layoutProperties.elements
                })?.map { it.label ?: "" }?.toMutableList()

                // Only the first extra element is used: its label is appended as the last option,
                // and its placeholder becomes the hint of the single-line input. For example,
                // elements "A" and "B" with extra "Other" give the options A, B, Other.
                if (layoutProperties.optionExtra == true) {
                    val extraElement = layoutProperties.extraElements?.firstOrNull()
                    val elementExtra = extraElement?.label ?: ""
                    binding.singleLineInput.defineHint(extraElement?.placeholder ?: "")
                    elementExtraLabel = elementExtra
                    mappedOptions?.add(elementExtra)
                }

                binding.actvDropDown.setAdapter(
                    mappedOptions?.let {
                        getGenericDropDownAdapter(
                            context,
                            it
                        )
                    }
                )
            } else {
                // With no elements, the whole input layout is hidden and no adapter is set.
                gone(binding.tilDropDown)
            }

            //Other
            isTextSelectedRequired = layoutProperties.required ?: false
            // Each call to setAttributes adds another watcher; earlier ones stay attached.
            binding.actvDropDown.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //no-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    //no-op
                }

                override fun afterTextChanged(editable: Editable?) {

                    // Matches the shown label back to an element. If no element or more than one
                    // has that label, this becomes null.
                    indexSelected = layoutProperties.elements?.filter {
                        it.label == binding.actvDropDown.text.toString()
                    }?.singleOrNull()?.index?.toString()


                    // Keeps the raw shown label; provideStringSelected later maps it to a stored
                    // value.
                    stringSelected = editable.toString()
                    // Only a non-empty selection clears an error; clearing the text leaves any
                    // shown error in place.
                    if ((stringSelected ?:"").isNotEmpty()){
                        binding.tilDropDown.error=null
                        binding.tilDropDown.isErrorEnabled = false
                    }
                    // Choosing the extra option shows the free-text box and copies its text into
                    // input on every change. Any other choice hides the box, but input keeps its
                    // last value.
                    if (layoutProperties.optionExtra == true && stringSelected == elementExtraLabel) {
                        visible(binding.singleLineInput)
                        binding.singleLineInput.textChangedListener {
                            input = it
                        }
                    } else {
                        gone(binding.singleLineInput)
                    }
                    // Runs after the local selection state has been updated.
                    viewModel.checkCurrentPageComponentsVisibility()
                    viewModel.shouldAutoPost(index)
                }
            })
        }
    }

    // set the theme for the view components
    fun setTheme(theme: Theme?) {
        // A null theme leaves all styling unchanged. The stroke uses selectedControlColor while
        // focused and a fixed grey otherwise, and the same colours apply to the extra input.
        theme?.let { themeInner ->

            val colorStates: ColorStateList = colorStateListOf(
                intArrayOf(android.R.attr.state_focused) to themeInner.selectedControlColor,
                intArrayOf() to getColorFromHexString("#BDBDBD")

            )
            binding.tilDropDown.setBoxStrokeColorStateList(colorStates)
            binding.tilDropDown.setBoxBackgroundColor(getColorFromHexString("#FFFFFF"))
            binding.actvDropDown.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.dropdown_background
                )
            )
            binding.tvError.setTextColor(themeInner.requiredMarkColor)
            binding.singleLineInput.setBoxStrokeColor(colorStates)
            binding.singleLineInput.setHintColor(getColorFromHexString("#BDBDBD"))
        }
    }
    /**
     * A required field with a non-empty title gets " *" appended, so "Color" becomes "Color *". An
     * empty title hides the title view whether or not the field is required.
     */
    fun setTitle(title:String,isRequired: Boolean?){
        if (isRequired==true){
            if (title.isNotEmpty()){
                binding.tvTitle.setTextWithLineBreaker("$title *")
            }else{
                gone(binding.tvTitle)
            }
        }else if (title.isNotEmpty()){
            binding.tvTitle.setTextWithLineBreaker(title)
        }else{
            gone(binding.tvTitle)
        }

    }
    /**
     * Delegates to checkViewComponentVisibility, whose callback writes isComponentVisible; the
     * method then returns that field as it stands after the call.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewComponent = this,
            viewModel = viewModel,
            layoutID = layoutID,
            rootView = binding.root,
            isHiddenOnInit = isHiddenOnInit
        ) { visible -> isComponentVisible = visible }

        return isComponentVisible
    }

    /**
     * When values exist, the selected label is matched against viewerValue, and exactly one match
     * yields its defaultValue. For example, viewerValue "Yes" with defaultValue "1" turns "Yes"
     * into "1"; zero or several matches give "". Without values, the raw label is returned, or ""
     * if nothing is selected.
     */
    private fun provideStringSelected(): String {
        return if (values.isNotEmpty()) {
            (values.filter {
                it.viewerValue == stringSelected
            }.singleOrNull()?.defaultValue ?: "")
        } else {
            stringSelected ?: ""
        }
    }
    fun initTooltipLogic(tooltipText: String?) {

        binding.ivTooltip.run {
            setTooltip(this, tooltipText)
        }
        // A plain tap is forwarded as a long click, so the tooltip also opens on a tap.
        binding.ivTooltip.setOnClickListener {

            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * Runs the required check first so the empty-required flag matches the current text.
     * numericOrIndexRating is null when no single element had the shown label.
     * isOptionExtraSelected also needs a non-empty extra label, so an empty selection cannot match
     * an empty extra label.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()
        dropdownData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = indexSelected,
            textRating = provideStringSelected(),
            isSelectionRequiredAndItsEmptyOrNull = this.textIsEmptyOrNull,
            isOptionExtraSelected = elementExtraLabel.isNotEmpty() && stringSelected == elementExtraLabel,
            singleInput = this.input,
            isSingleSelectionView = true,
            isNumericType = false
        )
        data(dropdownData!!)
    }
}
