/*
 * Renders a two-choice thumbs rating on a form page and tracks which thumb the user picked.
 * setAttributes reads two elements from the layout properties: the first is the positive choice
 * and the second is the negative one. It sets their values, labels and icons and installs the
 * click listeners, so clicks do nothing until it has run. A click stores the pick in indexSelected
 * and textRating, then asks the view model to re-check page visibility and possibly auto-post.
 * getData checks the required rule against the current pick, then sends a ViewComponentModel to
 * the caller.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.ThumbsComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import app.survey.IconLookup

@SuppressLint("ViewConstructor")
internal class ThumbsComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int,

    ) : ViewComponent(context) {
    /**
     * Inflated with attachToRoot true, so the thumbs layout is added to viewGroup rather than to
     * this ConstraintLayout itself.
     */
    val binding: ThumbsComponentBinding =
        ThumbsComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
    /**
     * Set only by setErrorsAttributes with a non-null argument; readers check isInitialized before
     * using it.
     */
    private lateinit var errors: Errors
    /**
     * Taken from layoutProperties.required in setAttributes; while false, validation is skipped
     * entirely.
     */
    private var isRatingSelectedRequired = false
    /**
     * Result of the last validation, sent as isSelectionRequiredAndItsEmptyOrNull; keeps its
     * previous value whenever validation is skipped.
     */
    private var isRatingNull = false
    private var data: ViewComponentModel? = null

    private var positiveValue = ""
    private var negativeValue = ""
    private var positiveLabel = ""
    private var negativeLabel = ""
    /**
     * "1" for positive, "2" for negative, null until a thumb is pressed; textRating holds the
     * matching element value.
     */
    private var indexSelected: String? = null
    private var textRating: String? = null
    override var canComponentShowErrors = false
    override var isComponentVisible = false
    override var isComponentAttachedToPage = false

    /**
     * Evaluated once at construction; later updates come through checkComponentVisibility.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }


    /**
     * Runs only when the component is required and currently visible. Example: required, no thumb
     * pressed, textRating null: the flag becomes true. The message is shown only if errors holds a
     * non-empty required text and canComponentShowErrors is true, and it slides in only if it was
     * hidden.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() = with(binding) {
        if (isRatingSelectedRequired && checkComponentVisibility()) {
            if (textRating.isNullOrEmpty() && isRatingSelectedRequired) {
                if (this@ThumbsComponent::errors.isInitialized) {
                    errors.required?.let {
                        if (it.isNotEmpty() && canComponentShowErrors) {
                            binding.tvError.text = errors.required
                            if (binding.tvError.visibility != VISIBLE) {
                                binding.tvError.visible()
                                binding.tvError.slideInLeft()
                            }
                        }

                    }
                }
                isRatingNull = true
            } else {
                // A pick exists, so any visible error is hidden and the flag is cleared.
                if (binding.tvError.visibility == VISIBLE) {
                    binding.tvError.gone()
                }
                isRatingNull = false

            }
        }
    }

    private fun setErrorsAttributes(errors: Errors?) {
        if (errors != null) this.errors = errors
    }

    private fun setLabels(positiveLabel: String, negativeLabel: String) {
        binding.thumbPositive.setLabel(positiveLabel)
        binding.thumbNegative.setLabel(negativeLabel)
        binding.thumbPositive.showLabel()
        binding.thumbNegative.showLabel()
        // Widens the spacer between the two thumbs, done only when captions are shown.
        binding.thumbSpacer.layoutParams.width = 16
    }


    /**
     * Passes a callback to the shared visibility helper that stores the result in
     * isComponentVisible, then returns whatever that field holds after the call.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewModel,
            layoutID,
            binding.root, isHiddenOnInit
        ) {
            isComponentVisible = it
        }
        return isComponentVisible
    }

    override fun resetView() {

    }

    /**
     * Validates first so isRatingNull matches the current pick, then stores the model in the data
     * field and hands that same instance to the callback.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) = with(this) {
        checkNoRequiredValueIsEmptyOrNull()

        this@ThumbsComponent.data = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = indexSelected,
            textRating = textRating,
            isSelectionRequiredAndItsEmptyOrNull = isRatingNull
        )
        data.invoke(this@ThumbsComponent.data!!)

    }

    /**
     * A plain tap calls performLongClick, so any long-click behaviour on the icon also runs on a
     * tap.
     */
    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    fun setAttributes(layoutProperties: LayoutProperties?, errors: Errors?) {
        setErrorsAttributes(errors)


        // Index 0 is positive and index 1 is negative; a missing value, label or icon becomes "".
        // With fewer than two elements the indexing throws, the catch prints the trace, and every
        // step after the failing line is skipped, including the listeners.
        if (layoutProperties != null && layoutProperties.elements != null) {
            isRatingSelectedRequired = layoutProperties.required ?: false
            with(binding) {
                try {
                    positiveValue =
                        layoutProperties.elements[0].value
                            ?: ""
                    negativeValue =
                        layoutProperties.elements[1].value
                            ?: ""
                    positiveLabel =
                        layoutProperties.elements[0].label
                            ?: ""
                    negativeLabel =
                        layoutProperties.elements[1].label
                            ?: ""
                    // Captions appear only when showCaptions is exactly true; null counts as off.
                    if (layoutProperties.showCaptions == true) {

                        setLabels(positiveLabel, negativeLabel)
                    }
                    val positiveIcon =
                        layoutProperties.elements[0].icon
                            ?: ""
                    val negativeIcon =
                        layoutProperties.elements[1].icon
                            ?: ""

                    thumbPositive.setIcon(IconLookup.getIcon(positiveIcon))
                    thumbNegative.setIcon(IconLookup.getIcon(negativeIcon))
                    // Both thumbs start unselected.
                    thumbPositive.setUnselectedPositive()
                    thumbNegative.setUnselectedNegative()

                    // Pressing negative first deselects positive if needed. If negative was not
                    // already selected, it records "2" with negativeValue, selects negative,
                    // triggers the view-model checks for this index and rolls out a visible error.
                    // Pressing an already selected thumb changes nothing, so a tap never clears a
                    // pick.
                    binding.thumbNegative.setOnClickListener {
                        if (binding.thumbPositive.isThumbSelected()) {
                            binding.thumbPositive.setUnselectedPositive()
                        }
                        if (!binding.thumbNegative.isThumbSelected()) {
                            indexSelected = "2"
                            textRating = negativeValue

                            binding.thumbNegative.setSelectedNegative()
                            viewModel.checkCurrentPageComponentsVisibility()
                            viewModel.shouldAutoPost(index)
                            if (tvError.visibility == VISIBLE) {
                                binding.tvError.rolloutError(root)

                            }
                        }
                    }
                    // Mirrors the negative listener, recording "1" with positiveValue.
                    binding.thumbPositive.setOnClickListener {
                        if (binding.thumbNegative.isThumbSelected()) {
                            binding.thumbNegative.setUnselectedNegative()
                        }
                        if (!binding.thumbPositive.isThumbSelected()) {
                            textRating = positiveValue
                            indexSelected = "1"
                            binding.thumbPositive.setSelectedPositive()
                            viewModel.checkCurrentPageComponentsVisibility()
                            viewModel.shouldAutoPost(index)
                            if (tvError.visibility == VISIBLE) {
                                binding.tvError.rolloutError(root)
                            }
                        }
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }




    /**
     * A null theme leaves the error text colour unchanged.
     */
    fun setTheme(theme: Theme?) {
        theme?.let {
            binding.tvError.setTextColor(theme.requiredMarkColor)

        }
    }

    /**
     * Example: title "Rate us" with isRequired true shows "Rate us *". A null isRequired counts as
     * not required. An empty title hides the title view in every case.
     */
    fun setTitle(title: String, isRequired: Boolean?) = with(binding) {

        if (isRequired == true) {
            if (title.isNotEmpty()) {
                tvTitle.setTextWithLineBreaker("$title *")
            } else {
                tvTitle.gone()
            }

        } else {
            if (title.isNotEmpty()) {
                tvTitle.setTextWithLineBreaker(title)
            } else {
                tvTitle.gone()
            }

        }
    }

}
