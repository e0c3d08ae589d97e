/*
 * A single-choice chip question: setTheme builds the color state lists, setAttributes fills the
 * chip group from layout elements, and a checked-state listener records the chosen label and
 * 1-based position, then asks the view model to recheck page visibility and possible auto-posting.
 * getData validates a required selection and hands a ViewComponentModel to its callback. setTitle
 * sets isSelectionRequired, which validation reads. The lateinit colors must be set by setTheme
 * with a non-null theme before setAttributes creates chips, or reading them throws
 * UninitializedPropertyAccessException.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.survey.IconLookup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.CategoriesComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.font.FontAwesomeChip
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import com.google.android.material.shape.ShapeAppearanceModel

@SuppressLint("ViewConstructor")
internal class CategoryComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int
) : ViewComponent(context) {
    /**
     * Inflated with attachToParent true, so the layout is added straight into viewGroup. Being
     * declared above the init block, it is ready when init runs the visibility check.
     */
    val binding = CategoriesComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    override var isComponentVisible = false
    private var textRating: String? = null
    private var indexRating: Int? = null
    private var isSelectionNull: Boolean = false
    private lateinit var chipBackgroundColor: ColorStateList
    private lateinit var chipStrokeColor: ColorStateList
    private lateinit var textColor: ColorStateList
    private lateinit var rippleColor: ColorStateList
    private var errors: Errors? = null
    private var isSelectionRequired = false
    override var isComponentAttachedToPage = false
    override var canComponentShowErrors = false
    private var categoryData: ViewComponentModel? = null
    private var values: List<Values> = emptyList()

    init {
        // Runs after all property initializers above, so binding and the visibility flags already
        // exist.
        isComponentVisible = checkComponentVisibility()
    }

    private fun checkNoRequiredValueIsNullOrEmpty() {
        // When the question is not required or is hidden, nothing runs and isSelectionNull keeps
        // its previous value.
        if (isSelectionRequired && checkComponentVisibility()) {
            if ((textRating.isNullOrEmpty()) && isSelectionRequired) {
                // The error is shown only when a required message exists and
                // canComponentShowErrors is set; isSelectionNull is still set to true otherwise.
                if (!errors?.required.isNullOrEmpty() && canComponentShowErrors) {
                    binding.tvError.text = errors?.required
                    binding.tvError.visible()
                    binding.tvError.slideInLeft()
                }
                isSelectionNull = true
            } else {
                if (binding.tvError.isVisible) {
                    // Made invisible rather than gone, so the error row keeps its space.
                    binding.tvError.isInvisible = true
                }
                isSelectionNull = false
            }
        }
    }

    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsNullOrEmpty()
        // With nothing selected, indexRating.toString() yields the text "null", not a null value.
        categoryData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = indexRating.toString(),
            textRating = provideSelectedText(),
            isSelectionRequiredAndItsEmptyOrNull = isSelectionNull,
            singleInput = null,
            isSingleSelectionView = true,
            isNumericType = false
        )
        // categoryData was assigned just above, so the non-null assertion cannot fail here.
        data.invoke(categoryData!!)
    }

    // Maps the selected label to its default value when the question defines values.
    private fun provideSelectedText(): String {
        if (values.isEmpty()) {
            return textRating ?: ""
        } else {
            // singleOrNull gives null for no match or several matches, so both become "". Example:
            // values [viewerValue "Yes" → defaultValue "1"] and textRating "Yes" give "1".
            return values.singleOrNull { it.viewerValue == textRating }?.defaultValue ?: ""
        }
    }

    override fun resetView() {
        // Only chips and the selection are cleared; values, errors and theme colors remain.
        binding.chipGroup.removeAllViews()
        textRating = null
        indexRating = null
    }

    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        shouldBeRecreated: Boolean
    ) {
        // When shouldBeRecreated is false the call changes nothing.
        if (shouldBeRecreated) {
            resetView()
            // A null errors argument keeps any previously stored errors.
            errors?.let {
                this.errors = it
            }
            layoutProperties?.let { properties ->
                values = properties.values
                // map is used only for its side effect; missing icon or label becomes an empty
                // string.
                properties.elements?.map { element ->
                    binding.chipGroup
                        .addView(
                            createCustomChip(
                                element.icon ?: "",
                                element.label ?: ""
                            )
                        )
                }
                // Setting the listener again replaces the previous one, so recreation leaves a
                // single listener.
                binding.chipGroup.setOnCheckedStateChangeListener { group, _ ->
                    textRating = null
                    indexRating = null
                    // Remembers the checked chip's label and its 1-based position
                    for (i in 0 until group.childCount) {
                        // The cast holds because createCustomChip is the only code that adds
                        // children to this group.
                        val view = group.getChildAt(i) as FontAwesomeChip
                        if (view.isChecked) {
                            // The tag holds the plain label, not the icon-decorated chip text,
                            // which is what provideSelectedText matches. Checking the third chip
                            // gives indexRating 3.
                            this.textRating = view.tag.toString()
                            this.indexRating = i + 1
                        }
                    }
                    // The error is hidden first, then visibility is rechecked, then auto-posting
                    // is considered for this component's index.
                    binding.tvError.rolloutError(binding.root)
                    viewModel.checkCurrentPageComponentsVisibility()
                    viewModel.shouldAutoPost(index)
                }
            }
        }
    }

    private fun createCustomChip(icon: String, text: String): Chip {
        val chip = FontAwesomeChip(context)
        // Built from the Choice chip style, which makes the chip checkable inside the group.
        val drawable = ChipDrawable.createFromAttributes(
            context,
            null,
            0,
            com.google.android.material.R.style.Widget_MaterialComponents_Chip_Choice
        )
        chip.apply {
            setChipDrawable(drawable)
            tag = text
            val textCategory = this.context.getString(
                R.string.text_and_icon_placeholder,
                IconLookup.getIcon(icon),
                text
            )
            this.text = textCategory
            shapeAppearanceModel =
                ShapeAppearanceModel().withCornerSize(8f)
            // The qualified receiver is needed because inside apply the bare name would refer to
            // the chip's own property.
            this.chipBackgroundColor = this@CategoryComponent.chipBackgroundColor
            this.chipStrokeColor = this@CategoryComponent.chipStrokeColor
            chipStrokeWidth = 1f
            this.setTextColor(this@CategoryComponent.textColor)
            this.rippleColor = this@CategoryComponent.rippleColor
        }

        return chip
    }

    override fun checkComponentVisibility(): Boolean {
        // The callback stores the result in isComponentVisible, which this method then returns.
        checkViewComponentVisibility(
            this,
            viewModel,
            layoutID,
            binding.root,
            isHiddenOnInit
        ) { isVisible ->
            isComponentVisible = isVisible
        }
        // Reflects the callback's value only if checkViewComponentVisibility calls it before
        // returning; otherwise the previous value is returned.
        return isComponentVisible
    }

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        // A tap triggers the long-click path so the tooltip appears without a long press.
        binding.ivTooltip.setOnClickListener { binding.ivTooltip.performLongClick() }
    }

    fun setTheme(theme: Theme?) {
        // A null theme leaves the lateinit colors unset.
        theme?.let {
            // Checked chips take the theme's selected color, unchecked chips a fixed white.
            this.chipBackgroundColor = colorStateListOf(
                intArrayOf(
                    android.R.attr.state_checked
                ) to theme.selectedControlColor,
                intArrayOf(
                    -android.R.attr.state_checked
                ) to "#FFFFFF".getColorFromHexString(),
            )
            this.chipStrokeColor = colorStateListOf(
                intArrayOf(
                    android.R.attr.state_checked
                ) to theme.selectedControlColor,
                intArrayOf(
                    -android.R.attr.state_checked
                ) to "#727272".getColorFromHexString(),
            )

            this.textColor = colorStateListOf(
                intArrayOf(
                    android.R.attr.state_checked
                ) to "#FFFFFF".getColorFromHexString(),
                intArrayOf(
                    -android.R.attr.state_checked
                ) to "#727272".getColorFromHexString(),
            )
            // Both states use the same color, so the ripple never depends on checked state.
            this.rippleColor = colorStateListOf(
                intArrayOf(
                    android.R.attr.state_checked
                ) to theme.selectedControlColor,
                intArrayOf(
                    -android.R.attr.state_checked
                ) to theme.selectedControlColor
            )
            // The error text uses the theme's required-mark color.
            binding.tvError.setTextColor(theme.requiredMarkColor)
        }
    }

    fun setTitle(title: String, isRequired: Boolean?) {
        // A null isRequired counts as not required.
        isSelectionRequired = isRequired == true
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                // A trailing asterisk marks the question as required; an empty title hides the
                // title view in either branch.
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
