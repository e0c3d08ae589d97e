/*
 * Renders a three-choice rating as a single-select row of icon chips and reports the chosen
 * element's value and its 1-based position to the form. setTheme must supply the chip colors
 * before setAttributes builds the chips, because chip creation reads those lateinit color lists. A
 * selection in the chip group stores textRating and indexRating, then asks the view model to
 * recheck page visibility and possibly auto-post. getData first applies the required rule, which
 * may show the required error text and sets isRatingNull. It then passes a ViewComponentModel
 * built from that state to the callback.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.oblanor.oblanor_android_sdk.R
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
import com.oblanor.oblanor_android_sdk.databinding.GoalCompletionRateComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.font.FontAwesomeChip
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import app.survey.IconLookup

@SuppressLint("ViewConstructor")
internal class GoalCompletionRateComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int
) : ViewComponent(context) {
    /**
     * Inflated and attached to viewGroup on construction, and declared before isComponentVisible
     * so that the visibility check in that initializer can reach binding.root.
     */
    val binding = GoalCompletionRateComponentBinding
        .inflate(LayoutInflater.from(context), viewGroup, true)
    private var textRating: String? = null
    private var indexRating: String? = null
    /**
     * Set only by the required check, so it keeps its last value while the component is optional
     * or hidden.
     */
    private var isRatingNull = false
    private var isRatingSelectedRequired = false
    private var isReverseScore = false
    private var values: List<Values> = listOf()
    private var errors: Errors? = null

    private lateinit var customChipStrokeColor: ColorStateList
    private lateinit var rippleColor: ColorStateList
    private lateinit var textColor: ColorStateList
    /**
     * Holds the last model handed out by getData.
     */
    private var data: ViewComponentModel? = null
    override var isComponentAttachedToPage: Boolean = false
    override var canComponentShowErrors: Boolean = false
    /**
     * Evaluated once during construction; the helper's callback can overwrite it later, and
     * checkComponentVisibility returns whatever it holds after the call.
     */
    override var isComponentVisible: Boolean = checkComponentVisibility()


    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(this@GoalCompletionRateComponent, viewModel, layoutID, binding.root, isHiddenOnInit
        ) {
            isComponentVisible = it
        }
        return isComponentVisible
    }

    override fun getData(data: (ViewComponentModel) -> Unit) {
        // Validation runs first so that isRatingNull in the model reflects the current selection.
        checkNoRequiredValueIsEmptyOrNull()
        data.invoke(
            ViewComponentModel(
                layoutID,
                null,
                null,
                indexRating,
                textRating,
                isRatingNull,
                false,
                null,
                true,
                false
            ).also { this.data = it })
    }

    /**
     * Clears the chips and the selection but leaves isRatingNull, errors and the group's listener
     * as they were; setAttributes rebuilds the chips and the listener afterwards.
     */
    override fun resetView() {
        binding.gcrChipGroup.removeAllViews()
        textRating = null
        indexRating = null
    }

    private fun checkNoRequiredValueIsEmptyOrNull() {
        // Nothing is checked for optional or hidden components, so isRatingNull keeps its previous
        // value in those cases.
        if (isRatingSelectedRequired && checkComponentVisibility()) {
            if (textRating.isNullOrEmpty() && isRatingSelectedRequired) {
                val errorText = errors
                // isRatingNull still becomes true when no message is shown, for example when
                // canComponentShowErrors is false or the required text is empty.
                if (errorText?.required != null && errorText.required?.isNotEmpty() == true && canComponentShowErrors) {
                    binding.tvError.apply {
                        text = errorText.required
                        visible()
                        slideInLeft()
                    }
                }
                isRatingNull = true
            } else {
                if (binding.tvError.isVisible) {
                    // INVISIBLE rather than gone keeps the error line's space in the layout.
                    binding.tvError.visibility = View.INVISIBLE
                }
                isRatingNull = false
            }
        }
    }

    private fun setErrorAttributes(errors: Errors?) {
        // A null errors argument returns early and keeps the previously stored errors.
        this.errors = errors ?: return
    }


    fun setAttributes(prop: LayoutProperties?, errors: Errors?, shouldBeRecreated: Boolean) {
        // When false, the call does nothing and leaves the existing chips and listener in place.
        if (shouldBeRecreated) {
            resetView()
            setErrorAttributes(errors)
            // A null prop returns right after the reset and leaves the group empty; a null
            // elements list does the same below.
            prop ?: return
            values = prop.values
            isReverseScore = prop.reverseScore ?: false
            isRatingSelectedRequired = prop.required ?: false
            // Indexes 0 to 2 are read directly, so elements needs at least three entries, or an
            // IndexOutOfBoundsException is thrown.
            val elements = prop.elements ?: return


            if (isReverseScore) {
                // Reverse score shows the chips from the last element to the first
                for (i in 2 downTo 0) {
                    val label = elements[i].label ?: ""
                    val icon = elements[i].icon ?: ""
                    // The chip id stays i rather than the display slot, so the listener maps ids
                    // to elements the same way in both orders.
                    val chip = provideCustomChip(label, icon, i)
                    binding.gcrChipGroup.addView(chip)
                }

                binding.gcrChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                    val checkedElement = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener
                    textRating = when (checkedElement) {
                        0 -> {
                            elements[0].value ?: ""
                        }

                        1 -> {
                            elements[1].value ?: ""
                        }

                        2 -> {
                            elements[2].value ?: ""
                        }

                        else -> {
                            null
                        }
                    }
                    // The index is the element position plus one, not the display slot: in reverse
                    // order the first chip shown has id 2 and yields "3".
                    indexRating = when (checkedElement) {
                        0 -> {
                            "1"
                        }

                        1 -> {
                            "2"
                        }

                        2 -> {
                            "3"
                        }

                        else -> {
                            null
                        }
                    }
                    // Both view model calls run after the two fields are updated, so they see the
                    // new selection.
                    viewModel.checkCurrentPageComponentsVisibility()
                    viewModel.shouldAutoPost(index)
                }
            } else {
                for (i in 0..2) {
                    val label = elements[i].label ?: ""
                    val icon = elements[i].icon ?: ""
                    val chip = provideCustomChip(label, icon, i)
                    binding.gcrChipGroup.addView(chip)
                }

                binding.gcrChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                    val checkedElement = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener
                    textRating = when (checkedElement) {
                        0 -> {
                            elements[0].value ?: ""
                        }

                        1 -> {
                            elements[1].value ?: ""
                        }

                        2 -> {
                            elements[2].value ?: ""
                        }

                        else -> {
                            null
                        }
                    }
                    indexRating = when (checkedElement) {
                        0 -> {
                            "1"
                        }

                        1 -> {
                            "2"
                        }

                        2 -> {
                            "3"
                        }

                        else -> {
                            null
                        }
                    }

                    viewModel.checkCurrentPageComponentsVisibility()
                    viewModel.shouldAutoPost(index)
                }
            }
            // An error still visible from before is passed, together with the root view, to
            // rolloutError.
            if (binding.tvError.isVisible) {
                rolloutError(binding.tvError, binding.root)
            }
        }
    }

    private fun provideCustomChip(textLabel: String, iconKey: String, index: Int): FontAwesomeChip {
        val themeAttr = com.google.android.material.R.style.Widget_MaterialComponents_Chip_Choice
        val chipDrawable = ChipDrawable.createFromAttributes(
            context, null, 0, themeAttr
        )
        val fontAwesomeChip = FontAwesomeChip(context)
        // The id equals the element index, which the checked-state listener relies on.
        fontAwesomeChip.id = index
        fontAwesomeChip.setChipDrawable(chipDrawable)
        // Formats the icon glyph from IconLookup and the label into the placeholder string; tag
        // keeps the plain label.
        fontAwesomeChip.text = fontAwesomeChip.resources.getString(
            R.string.text_and_icon_placeholder,
            IconLookup.getIcon(iconKey),
            textLabel
        )
        fontAwesomeChip.tag = textLabel
        fontAwesomeChip.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(4F)
        // This reads the lateinit colors, so setTheme with a non-null theme must run before any
        // chip is built, or an UninitializedPropertyAccessException is thrown.
        fontAwesomeChip.chipBackgroundColor = customChipStrokeColor
        fontAwesomeChip.setTextColor(textColor)
        fontAwesomeChip.rippleColor = rippleColor
        return fontAwesomeChip
    }

    fun setTheme(theme: Theme?) {
        // A null theme returns without setting the color lists, so chips can't be created
        // afterwards.
        theme ?: return
        // Checked chips take the theme's selected color as their background; unchecked chips use a
        // fixed color.
        customChipStrokeColor = colorStateListOf(
            intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
            intArrayOf(-android.R.attr.state_checked) to "#BDBDBD".getColorFromHexString()
        )
        textColor = colorStateListOf(
            intArrayOf(android.R.attr.state_checked) to "#FFFFFF".getColorFromHexString(),
            intArrayOf(-android.R.attr.state_checked) to "#212121".getColorFromHexString()
        )
        // The ripple uses the same theme color in both states.
        rippleColor = colorStateListOf(
            intArrayOf(android.R.attr.state_checked) to theme.selectedControlColor,
            intArrayOf(-android.R.attr.state_checked) to theme.selectedControlColor
        )
        binding.tvError.setTextColor(theme.requiredMarkColor)
    }

    fun setTitle(title: String, isRequired: Boolean?) {
        // Required titles get a trailing " *"; an empty title hides the view in either case.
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

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        // A tap is forwarded to performLongClick, so tapping triggers the same handling as a long
        // press.
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }
}
