/*
 * Shows a row of tappable stars for one form item, stores the tapped star as the rating and
 * reports it to the form's view model. setAttributes builds the stars from layout properties, and
 * each star's tap stores its element index, recolors the row through animateSelection and asks the
 * view model about auto-posting. getData validates first, then returns a ViewComponentModel
 * holding the rating and whether a required rating is still missing. resetView clears the stars
 * before any rebuild.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.starrating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setLabelUI
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.StarRatingComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

@SuppressLint("ViewConstructor")
internal class StarRatingComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int
) : ViewComponent(context) {

    val binding: StarRatingComponentBinding =
        StarRatingComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    private val yellowStarColor = getColorResource(context, R.color.yellow_stars)
    /**
     * Star count from layoutProperties.scale; it bounds the build loop in setAttributes and the
     * graying loops in animateSelection.
     */
    private var scale = 0
    /**
     * Null until a star is tapped and again after resetView; holds the tapped element's index, not
     * a child position.
     */
    private var rating: Int? = null
    private var isRatingRequired = false
    private var ratingData: ViewComponentModel? = null
    /**
     * Only refreshed while the rating is required and visible, so otherwise it keeps its last
     * value.
     */
    private var isRatingNull = false
    private var errors: Errors? = null
    private var showCaptions = false

    override var canComponentShowErrors: Boolean = false
    override var isComponentVisible: Boolean = false
    override var isComponentAttachedToPage: Boolean = false

    init {
        isComponentVisible = checkComponentVisibility()
    }

    private fun animateSelection(rating: Int, label: String) {
        if (showCaptions) {
            // The label is anchored to child rating - 1, falling back to the first child when
            // rating is 0.
            binding.clStars.setLabelUI(
                label,
                binding.textLabel,
                binding.linearLayoutStars.getChildAt(if (rating != 0) (rating - 1) else 0),
                binding.linearLayoutStars, true, 0
            )
            // Steps 0 and 1 both map to the first star
            for (i in 0..rating) {
                val childAt = binding.linearLayoutStars.getChildAt(if (i != 0) i - 1 else 0)
                if (childAt is StarViewItemComponent) {
                    childAt.starViewBinding.ivStar.setColorFilter(yellowStarColor)
                    bounce(childAt)
                }
            }

            // Grays children from position rating to scale - 1; with rating 3 and scale 5,
            // children 0 to 2 stay yellow and 3 and 4 turn gray.
            for (i in rating until scale) {
                val childAt = binding.linearLayoutStars.getChildAt(i)
                if (childAt is StarViewItemComponent) {
                    childAt.starViewBinding.ivStar.setColorFilter(getColorFromHexString("#BDBDBD"))
                }
            }
        } else {
            for (i in 0..rating) {
                val childAt = binding.linearLayoutStars.getChildAt(if (i != 0) i - 1 else 0)
                if (childAt is StarViewItemComponent) {
                    childAt.starViewBinding.ivStar.setColorFilter(yellowStarColor)
                    bounce(childAt)
                }
            }

            for (i in rating until scale) {
                val childAt = binding.linearLayoutStars.getChildAt(i)
                if (childAt is StarViewItemComponent) {
                    childAt.starViewBinding.ivStar.setColorFilter(getColorFromHexString("#BDBDBD"))
                }
            }
        }

        // Every tap re-runs the page-wide visibility check, then hands the error text to
        // rolloutError.
        viewModel.checkCurrentPageComponentsVisibility()
        binding.tvError.rolloutError(binding.root)
    }

    private fun checkNoRequiredValueIsEmptyOrNull() = with(binding) {

        // Validation is skipped when the rating is optional or the component is hidden;
        // checkComponentVisibility also refreshes isComponentVisible.
        if (isRatingRequired && checkComponentVisibility()) {

            if (rating == null) {

                // The message shows only if errors exist, their required text is non-empty and
                // errors may be shown; isRatingNull is set either way.
                errors?.let { errors ->

                    if (!errors.required.isNullOrEmpty() && canComponentShowErrors) {

                        tvError.text = errors.required
                        tvError.visible()
                        tvError.slideInLeft()
                    }
                }

                isRatingNull = true

            } else {

                // A selected rating hides any error left from an earlier failed check.
                if (tvError.visibility == View.VISIBLE) {
                    tvError.gone()
                }

                isRatingNull = false
            }
        }
    }

    private fun provideStar(elementIndex: Int): StarViewItemComponent {
        return StarViewItemComponent(context).apply {
            id = elementIndex
        }
    }

    private fun setLegend(legend: Legend?) {
        if (legend != null) {
            // The legend shows when its high or low text is non-empty; otherwise it keeps its
            // layout default.
            val shouldVisibleView =
                ((legend.legendHigh?.isNotEmpty() == true) || (legend.legendLow?.isNotEmpty() == true))
            if (shouldVisibleView) {
                binding.apply {
                    clLegendComponent.visible()
                    binding.tvLegendHigh.text = legend.legendHigh
                    binding.tvLegendLow.text = legend.legendLow
                }
            }
        }
    }

    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewModel = viewModel,
            layoutID = layoutID,
            rootView = binding.root,
            isHiddenOnInit = isHiddenOnInit,
            isVisible = { isVisible ->
                isComponentVisible = isVisible
            }
        )
        // The helper reports through the callback; this returns whatever isComponentVisible holds
        // once it finishes.
        return isComponentVisible
    }

    override fun getData(data: (ViewComponentModel) -> Unit) {
        // Runs first so isRatingNull matches the current rating before it is packaged.
        checkNoRequiredValueIsEmptyOrNull()
        ratingData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = rating.toString(),
            textRating = rating.toString(),
            isSelectionRequiredAndItsEmptyOrNull = isRatingNull,
            isSingleSelectionView = true,
        )
        data.invoke(
            ratingData!!
        )
    }

    fun initTooltipLogic(tooltipText: String?) = with(binding) {
        ivTooltip.setTooltip(tooltipText)
        // Forwards a plain tap to performLongClick, so taps reach the view's long-click handling.
        ivTooltip.setOnClickListener { ivTooltip.performLongClick() }
    }

    override fun resetView() {
        rating = null
        // Only the rating and star views are cleared; scale, errors, captions and the required
        // flag stay until setAttributes overwrites them.
        binding.linearLayoutStars.removeAllViews()
    }


    fun setAttributes(layoutProperties: LayoutProperties?, errors: Errors?, shouldBeRecreated: Boolean) {
        if (shouldBeRecreated) {

            resetView()
            // A missing scale returns right after the reset, leaving an empty star row and the
            // earlier settings in place.
            scale = layoutProperties?.scale ?: return
            // Null errors keep the previously stored errors.
            errors?.let { this.errors = it }
            showCaptions = layoutProperties?.showCaptions ?: false

            binding.linearLayoutStars.weightSum = scale.toFloat()

            for (i in 0 until scale) {

                // Absent elements or ones without an index are skipped, so fewer than scale stars
                // may be added.
                val elementIndex = layoutProperties.elements?.get(i)?.index?.toInt() ?: continue
                val label = layoutProperties.elements?.get(i)?.label ?: ""

                provideStar(elementIndex).apply {
                    starViewBinding.root.let {
                        // The rating is stored before animating so a later getData returns it; the
                        // view model then decides on auto-posting using this component's index.
                        it.setOnClickListener {
                            rating = elementIndex
                            animateSelection(elementIndex, label)
                            viewModel.shouldAutoPost(index)
                        }
                    }
                }.let(binding.linearLayoutStars::addView)
            }

            setLegend(layoutProperties?.legend)

            isRatingRequired = layoutProperties?.required
                ?: false

        }
    }

    fun setTheme(theme: Theme?) {
        theme?.let {
            // A null theme leaves the error text color as inflated.
            binding.tvError.setTextColor(theme.requiredMarkColor)
        }
    }

    fun setTitle(title: String, isRequired: Boolean?) {

        // Required titles get a trailing " *"; an empty title hides the title view in both
        // branches.
        if (isRequired == true) {

            if (title.isNotEmpty())
                binding.tvTitle.setTextWithLineBreaker("$title *")
            else
                binding.tvTitle.gone()

        } else {

            if (title.isNotEmpty())
                binding.tvTitle.setTextWithLineBreaker(title)
            else
                binding.tvTitle.gone()

        }

    }
}
