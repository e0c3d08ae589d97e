/*
 * A multi-select form question that shows its options either as checkboxes stacked in a vertical
 * layout or as themed Material chips, plus an optional extra option that reveals a free-text
 * field. setTheme must run before setAttributes draws anything, because the checkbox and chip
 * builders read lateinit color lists that only setTheme assigns. Each click rebuilds the selected
 * labels and ids from the checked state of every child, updates the free-text field and asks the
 * view model to recheck page visibility. getData checks the required rule, then passes a
 * ViewComponentModel with ids, labels, the extra flag and the typed text to its callback.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.survey.IconLookup
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.CheckboxComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.customviews.SingleLineInput
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.font.FontAwesomeChip
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * The class has no standard view constructor, so it can only be built in code with a parent, view
 * model and layout id.
 */
@SuppressLint("ViewConstructor")
internal class CheckboxComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
) : ViewComponent(context) {

    /**
     * Set in init and kept current by the callback in checkComponentVisibility.
     */
    override var isComponentVisible = false
    /**
     * Only written when the selection is required and the component is visible; otherwise it keeps
     * its last value, starting as false.
     */
    private var isSelectionNull = false
    /**
     * Reassigned for each checked child during a click. The extra option is added last, so the
     * value left after the loop is true exactly when the extra is checked.
     */
    private var isOptionExtraSelected = false

    /**
     * checkNoRequiredValueIsEmptyOrNull only shows the required message while this is true.
     */
    override var canComponentShowErrors = false
    private var errors: Errors? = null
    private var showAsButtons = false
    private var isSelectionRequired = false

    private var hasOptionExtra = false
    /**
     * These five lists are assigned only by setTheme with a non-null theme; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var customChipStrokeColor: ColorStateList
    private lateinit var customChipBackgroundColor: ColorStateList
    private lateinit var radioButtonBackgroundColor: ColorStateList
    private lateinit var chipTextColor: ColorStateList
    private lateinit var customRippleColor: ColorStateList
    /**
     * Parallel lists in child order: labels come from each view's tag and ids from its view id as
     * text. Both are rebuilt on every click and cleared by resetView.
     */
    private val labelsSelectedList: MutableList<String> = mutableListOf()
    private val indexesSelected: MutableList<String> = mutableListOf()
    private var optionExtraLabel: String? = null
    /**
     * Set to the element count plus one when an extra option is drawn (3 elements give 4), and
     * back to 0 by resetView.
     */
    private var optionExtraIndex: Int = 0


    private val checkBoxLabelsFontFamily = ResourcesCompat.getFont(context, R.font.opensans_regular)
    private var checkBoxData: ViewComponentModel? = null
    override var isComponentAttachedToPage = false

    /**
     * Inflated with attachToParent true, so the layout joins viewGroup as soon as the component is
     * constructed.
     */
    val binding: CheckboxComponentBinding =
        CheckboxComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    /**
     * Holds the latest text from the wired free-text field; resetView sets it back to null.
     */
    private var input: String? = null

    /**
     * Runs after the property initializers above, so binding.root already exists when the
     * visibility check reads it.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * A null errors argument leaves the stored errors and the error text unchanged.
     */
    private fun setErrorAttributes(errors: Errors?) {
        errors?.let {
            this.errors = errors
            binding.tvError.text = it.required
        }
    }

    /**
     * Hides the free-text field only when the unchecked child is the extra option and the field is
     * currently showing.
     */
    private fun shouldHide(
        singleLineInput: SingleLineInput,
        isOtherOptionSelected: Boolean
    ) {
        if (isOtherOptionSelected && singleLineInput.isVisible) {
            gone(singleLineInput)
        }
    }

    /**
     * When shouldBeRecreated is false, nothing is redrawn and the existing boxes and listeners
     * stay in place; missing elements return early in both cases.
     */
    private fun drawAsCheckboxes(shouldBeRecreated: Boolean, properties: LayoutProperties) {
        properties.elements ?: return
        val binding = binding
        if (shouldBeRecreated) {
            resetView()
            gone(binding.chipGroup)
            visible(binding.llCheckBoxes)
            // A missing element index gives the box id 0.
            properties.elements.forEach { element ->
                binding.llCheckBoxes.addView(provideCheckBox(element.index?.toInt() ?: 0, element))
            }
            // Unlike the chip path, the first extra element is used as given, without sorting by
            // index.
            val element = properties.extraElements?.firstOrNull()
            if (properties.optionExtra == true && element != null) {
                optionExtraLabel = element.label
                optionExtraIndex = properties.elements.size + 1
                binding.llCheckBoxes.addView(provideCheckBox(optionExtraIndex, element))
                binding.etOtherOptionCheckBoxes.defineHint(element.placeholder)
                hasOptionExtra = true
                // Only typed text is tracked here; it reaches getData through the input field.
                binding.etOtherOptionCheckBoxes.textChangedListener {
                    input = it
                }
            }

            // Listeners are attached after every child, extra included, is added, so each box runs
            // the same full recompute.
            for (i in 0 until binding.llCheckBoxes.childCount) {
                val view = binding.llCheckBoxes.getChildAt(i) as CheckBox
                view.setOnClickListener {

                    // The selection is rebuilt from scratch rather than toggled, so the lists
                    // always follow child order.
                    labelsSelectedList.clear()
                    indexesSelected.clear()
                    isOptionExtraSelected = false


                    for (index in 0 until binding.llCheckBoxes.childCount) {
                        val checkBox =
                            binding.llCheckBoxes.getChildAt(index) as CheckBox

                        if (checkBox.isChecked) {
                            labelsSelectedList.add(checkBox.tag.toString())
                            indexesSelected.add(checkBox.id.toString())
                            binding.tvError.rolloutError(binding.root)
                            isOptionExtraSelected = checkBox.id == optionExtraIndex
                            // Visibility follows the box text matching the stored extra label,
                            // while the flag above follows the id. Since the extra comes last, the
                            // field ends up visible only when the extra is checked.
                            if (checkBox.text.toString() == optionExtraLabel) {
                                visible(binding.etOtherOptionCheckBoxes)
                            } else {
                                gone(binding.etOtherOptionCheckBoxes)
                            }
                        }
                        // This sits inside the child loop, so a click with 4 children triggers 4
                        // visibility checks.
                        viewModel.checkCurrentPageComponentsVisibility()
                    }
                    // The loop only touches the field for checked boxes, so this hides it when
                    // nothing is checked.
                    if (labelsSelectedList.isEmpty()) gone(binding.etOtherOptionCheckBoxes)

                }
            }
        }
    }


    /**
     * Same flow as the checkbox path, but using FontAwesomeChip children in chipGroup, with the
     * etOtherOptionChip field for free text.
     */
    private fun drawAsButtons(shouldBeRecreated: Boolean, properties: LayoutProperties) {
        val elements = properties.elements ?: return
        val binding = binding
        if (shouldBeRecreated) {
            resetView()
            gone(binding.llCheckBoxes)
            visible(binding.chipGroup)
            elements.forEach { element ->
                binding.chipGroup.addView(provideFontAwesomeChip(element.index?.toInt() ?: 0, element))
            }
            // sortedBy places elements with a null index first, so one of those is picked before
            // any indexed element.
            val element = properties.extraElements
                ?.sortedBy { it.index?.toInt() }
                ?.firstOrNull()

            if (properties.optionExtra == true && element != null) {
                optionExtraIndex = elements.size + 1

                binding.chipGroup.addView(provideFontAwesomeChip(optionExtraIndex, element))

                // The hint of the free-text input is taken from the same extra element
                val et = element

                binding.etOtherOptionChip.defineHint(et.placeholder)
                hasOptionExtra = true
                binding.etOtherOptionChip.textChangedListener {
                    input = it
                }
            }

            for (i in 0 until binding.chipGroup.childCount) {
                val view = binding.chipGroup.getChildAt(i) as FontAwesomeChip
                view.setOnClickListener {

                    labelsSelectedList.clear()
                    indexesSelected.clear()
                    isOptionExtraSelected = false

                    for (index in 0 until binding.chipGroup.childCount) {
                        val chip =
                            binding.chipGroup.getChildAt(index) as FontAwesomeChip

                        if (chip.isChecked) {
                            labelsSelectedList.add(chip.tag.toString())
                            indexesSelected.add(chip.id.toString())
                            binding.tvError.rolloutError(binding.root)
                            isOptionExtraSelected = chip.id == optionExtraIndex
                            // A checked extra chip reveals the field, and an unchecked extra chip
                            // hides it through shouldHide in the else branch.
                            if (chip.id == optionExtraIndex) {
                                visible(binding.etOtherOptionChip)
                            }
                        } else {
                            shouldHide(
                                binding.etOtherOptionChip,
                                chip.id == optionExtraIndex
                            )
                        }
                        viewModel.checkCurrentPageComponentsVisibility()
                    }
                    if (labelsSelectedList.isEmpty()) gone(binding.etOtherOptionCheckBoxes)
                }
            }
        }
    }

    /**
     * The view id doubles as the option index reported in indexesSelected, and the tag carries the
     * label reported in labelsSelectedList.
     */
    private fun provideCheckBox(index: Int, element: Element): CheckBox {
        return CheckBox(context).apply {
            id = index
            tag = element.label
            setTextColor(getColorResource(this.context, R.color.text_black))
            // Requires setTheme to have run, since this list is lateinit.
            buttonTintList = radioButtonBackgroundColor
            text = element.label
            typeface = checkBoxLabelsFontFamily
        }
    }

    /**
     * The chip drawable comes from the Material Choice chip style, so each chip is checkable on
     * tap.
     */
    private fun provideFontAwesomeChip(index: Int, element: Element): FontAwesomeChip {
        val attrStyle = com.google.android.material.R.style.Widget_MaterialComponents_Chip_Choice

        val chipDrawable = ChipDrawable.createFromAttributes(context, null, 0, attrStyle)

        return FontAwesomeChip(context).apply {
            setChipDrawable(chipDrawable)
            id = index
            tag = element.label

            // The string resource combines the icon looked up by name with the label; a missing
            // icon passes an empty name to IconLookup.
            text = this.context.getString(
                R.string.text_and_icon_placeholder,
                IconLookup.getIcon(
                    element.icon ?: ""
                ), element.label
            )
            // The shape, fill, stroke, text and ripple colors all come from the lists built in
            // setTheme, so the checked and unchecked looks switch with the chip's checked state.
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(8f)
            chipBackgroundColor = customChipBackgroundColor
            chipStrokeWidth = 1f
            chipStrokeColor = customChipStrokeColor
            setTextColor(chipTextColor)
            rippleColor = customRippleColor
        }
    }

    /**
     * Returns the field after the helper returns, so the result reflects the callback only if the
     * helper invokes it before returning.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            this,
            viewModel,
            layoutID,
            binding.root,
            isHiddenOnInit
        ) {
            isComponentVisible = it
        }
        return isComponentVisible
    }


    /**
     * Runs only when a selection is required and the component is visible. Otherwise
     * isSelectionNull keeps its previous value.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        val binding = binding
        if (isSelectionRequired && checkComponentVisibility()) {

            val isSelectionEmpty = (labelsSelectedList.isEmpty())
            if (isSelectionEmpty) {
                // The message is shown only when it is non-empty and error display is enabled, but
                // the empty-selection flag is set either way.
                if (errors?.required?.isNotEmpty() == true && canComponentShowErrors) {
                    binding.tvError.text = errors?.required
                    visible(binding.tvError)
                    binding.tvError.slideInLeft()
                }
                isSelectionNull = true
            } else {
                if (binding.tvError.isVisible) {
                    // isInvisible keeps the error's layout space, unlike gone.
                    binding.tvError.isInvisible = true
                }
                isSelectionNull = false
            }
        }
    }


    /**
     * Validation runs first so the empty-selection flag sent in the model matches the current
     * selection.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()
        checkBoxData = ViewComponentModel(
            layoutID,
            indexesSelected,
            labelsSelectedList,
            null,
            null,
            isSelectionRequiredAndItsEmptyOrNull = isSelectionNull,
            isOptionExtraSelected = isOptionExtraSelected,
            singleInput = input,
            isSingleSelectionView = false,
            isNumericType = false
        )
        data.invoke(checkBoxData!!)
    }

    /**
     * A plain tap is routed to performLongClick, so tapping triggers the same long-press behavior
     * setTooltip installs.
     */
    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * Clears the selection, the children of both containers, the extra-option bookkeeping and the
     * typed text. hasOptionExtra, isOptionExtraSelected and the free-text fields' visibility are
     * left as they were.
     */
    override fun resetView() {
        indexesSelected.clear()
        labelsSelectedList.clear()
        binding.chipGroup.removeAllViews()
        binding.llCheckBoxes.removeAllViews()
        optionExtraLabel = null
        optionExtraIndex = 0
        input = null
    }

    /**
     * Errors are applied before drawing. A null layoutProperties leaves the required and
     * button-mode settings as they were and draws nothing; missing required and showAsButton
     * values count as false.
     */
    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        shouldBeRecreated: Boolean
    ) {
        setErrorAttributes(errors)
        layoutProperties?.let {
            this.isSelectionRequired = layoutProperties.required ?: false
            this.showAsButtons = layoutProperties.showAsButton ?: false

            if (showAsButtons) {
                drawAsButtons(shouldBeRecreated, layoutProperties)
            } else {
                drawAsCheckboxes(shouldBeRecreated, layoutProperties)
            }
        }
    }

    /**
     * A null theme does nothing, leaving the lateinit color lists unassigned.
     */
    fun setTheme(theme: Theme?) {
        theme?.let { theme ->
            customChipBackgroundColor = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
                intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#FFFFFF")
            )

            radioButtonBackgroundColor = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
                intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#727272")
            )

            customChipStrokeColor = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
                intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#727272")
            )

            // Checked chips show white text on the selected-control background, and unchecked
            // chips use gray text on a white background.
            chipTextColor = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to getColorFromHexString("#FFFFFF"),
                intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#727272")
            )

            customRippleColor = colorStateListOf(
                intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
                intArrayOf(-android.R.attr.state_checked) to theme.selectedControlColor
            )

            // The empty state array matches any state, and it is listed after the focused entry so
            // a focused field still takes the theme color.
            val stateList = colorStateListOf(
                intArrayOf(android.R.attr.state_focused) to theme.selectedControlColor,
                intArrayOf() to getColorFromHexString("#BDBDBD")
            )


            binding.etOtherOptionCheckBoxes.setBoxStrokeColor(stateList)
            binding.etOtherOptionChip.setBoxStrokeColor(stateList)
            binding.etOtherOptionCheckBoxes.setHintColor(getColorFromHexString("#BDBDBD"))
            binding.etOtherOptionChip.setHintColor(getColorFromHexString("#BDBDBD"))

            binding.tvError.setTextColor(theme.requiredMarkColor)
        }
    }

    /**
     * Required titles get " *" appended. An empty title hides the title view whether or not it is
     * required.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker("$title *")
            } else {
                gone(binding.tvTitle)
            }
        } else {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker(title)
            } else {
                gone(binding.tvTitle)
            }
        }
    }

}
