/*
 * Renders a 0 to 10 score row inside a form page, keeps the chosen score and hands it to the form
 * as a ViewComponentModel. setAttributes builds the row, ascending or descending when reverseScore
 * is set. Every item's click listener stores the rating, calls animateSelection to highlight the
 * tapped position, then asks the view model whether to auto post. getData runs the required check
 * before packaging the rating, so errors appear when data is collected. listOfNumericItems is
 * shared by building and highlighting, and it must hold eleven entries before any tap is handled.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.npscomponent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutLeft
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.NetPromotorScoreComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.SeparatorComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewConstructor lint is suppressed because the only constructor takes form-specific arguments
 * rather than the (Context, AttributeSet) pair that layout inflation needs.
 */
@SuppressLint("ViewConstructor")
internal class NetPromoterScoreComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int
) :
    ViewComponent(context) {
    /**
     * Inflated with attachToParent true, so constructing the component already adds its layout to
     * viewGroup.
     */
    val binding =
        NetPromotorScoreComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)
    /**
     * Source of the required error message; setAttributes replaces it only when a non-null value
     * is passed.
     */
    private var errors: Errors? = null
    /**
     * Items in on-screen order; list position equals the shown number only when the row is not
     * reversed.
     */
    private val listOfNumericItems: MutableList<IndexAndNpsViewItem> = mutableListOf()
    private var rating: Int? = null
    private var isRatingSelectedRequired = false
    /**
     * Result of the last required check that ran, reported by getData; it keeps its old value
     * while that check is skipped.
     */
    private var isRatingNull = false
    private var numericRatingData: ViewComponentModel? = null
    /**
     * Loops run 0..maxScaleNumber, giving eleven items, which matches the weightSum of 11 set in
     * setAttributes.
     */
    private var maxScaleNumber = 10
    override var isComponentVisible: Boolean = false
    override var canComponentShowErrors: Boolean = false
    override var isComponentAttachedToPage: Boolean = false
    private var isReverseScore = false
    /**
     * The first and last backgrounds mark the two ends of the row and the common one the items
     * between; setTheme recolours them.
     */
    private val commonSelectedItemBackground: Drawable? = AppCompatResources.getDrawable(context, R.drawable.common_numeric_item_selected_background)
    private val firstSelectedItemBackground: Drawable? = AppCompatResources.getDrawable(context, R.drawable.first_numeric_item_selected_background)
    private val lastSelectedItemBackground: Drawable? = AppCompatResources.getDrawable(context, R.drawable.last_numeric_item_selected_background)
    private val selectedItemBackground: Drawable? = AppCompatResources.getDrawable(context, R.drawable.numeric_item_selected_background)

    /**
     * Runs after the field initializers above, so binding.root already exists when visibility is
     * checked.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * ratingValue is a list position, not a score. Example, reversed row: tapping 7 passes
     * position 3, which gets the common background, while tapping 10 passes 0 and gets the first
     * background.
     */
    private fun animateSelection(ratingValue: Int) {
        // Clears every item first so only one stays highlighted; this indexing throws if fewer
        // than eleven items were built.
        for (k in 0..maxScaleNumber) {
            listOfNumericItems[k].numericItem.itemBinding.root.background = null
            listOfNumericItems[k].numericItem.itemBinding.tvNumber.setTextColor(
                getColorFromHexString(
                    "#212121"
                )
            )
        }
        val bgForSelectedRating = when (ratingValue) {
            0 -> {
                firstSelectedItemBackground
            }

            maxScaleNumber -> {
                lastSelectedItemBackground
            }

            else -> {
                commonSelectedItemBackground
            }
        }
        listOfNumericItems[ratingValue].numericItem.itemBinding.root.background = bgForSelectedRating
        listOfNumericItems[ratingValue].numericItem.itemBinding.tvNumber.setTextColor(
            getColorFromHexString(
                "#FFFFFF"
            )
        )
        bounce(listOfNumericItems[ratingValue].numericItem.itemBinding.root)
        // The hide runs in the view's lifecycle scope so the 500 ms wait lets the roll-out finish
        // before the view becomes invisible; with no lifecycle owner the error stays shown.
        if (binding.tvError.visibility == View.VISIBLE) {
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                rolloutLeft(binding.tvError)
                delay(500L)
                binding.tvError.visibility = View.INVISIBLE
            }
        }
        // Runs on each tap, after the highlight, so the view model can re-evaluate which
        // components on the page are visible.
        viewModel.checkCurrentPageComponentsVisibility()
    }

    /**
     * Skipped entirely when the score is optional or the component is hidden. The message shows
     * only if errors has a non-empty required text and canComponentShowErrors is set, but
     * isRatingNull is updated either way.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        if (isRatingSelectedRequired && checkComponentVisibility()) {
            if (rating == null) {
                errors?.let {
                    if (!it.required.isNullOrEmpty() && canComponentShowErrors) {
                        binding.tvError.text = it.required
                        visible(binding.tvError)
                        slideInLeft(binding.tvError)
                    }
                }
                isRatingNull = true
            } else {
                if (binding.tvError.visibility == View.VISIBLE) {
                    gone(binding.tvError)
                }
                isRatingNull = false
            }
        }
    }

    private fun setLegend(legend: Legend?) {
        // The legend shows when either end has text, and a missing end gets a null text; with
        // neither, the container is left as it was.
        if (!legend?.legendHigh.isNullOrEmpty() || !legend?.legendLow.isNullOrEmpty()) {
            with(binding) {
                visible(clLegendComponent)
                tvLegendHigh.text = legend?.legendHigh
                tvLegendLow.text = legend?.legendLow
            }
        }
    }

    /**
     * The helper reports visibility through the callback. The return value is the field as it
     * stands afterwards, so it reflects the callback only if that runs before the helper returns.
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
     * Always invokes data exactly once, since the model is built just before.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()
        // Kotlin's toString on a null Int gives the text "null", so an unanswered score reaches
        // the model as that string; isRatingNull flags it only when the score is required.
        numericRatingData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = rating.toString(),
            textRating = rating.toString(),
            isSelectionRequiredAndItsEmptyOrNull = isRatingNull,
            singleInput = null,
            isSingleSelectionView = true,
            isNumericType = true
        )
        numericRatingData?.let { data.invoke(it) }
    }

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(text = tooltipText)
        // A plain tap is forwarded to performLongClick, so it triggers whatever long-click
        // behaviour setTooltip attached.
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * Removes items and separators alike and empties the list, so setAttributes can rebuild
     * without duplicates; the error text, legend and errors stay untouched.
     */
    override fun resetView() {
        rating = null
        binding.linearLayoutNumericRating.removeAllViews()
        listOfNumericItems.clear()
    }

    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        shouldBeRecreated: Boolean
    ) {
        // With shouldBeRecreated false nothing changes, including the required flag and the
        // legend.
        if (shouldBeRecreated) {
            resetView()
            errors?.let { this.errors = it }
            // Eleven equal weights, one per score item.
            binding.linearLayoutNumericRating.weightSum = 11f
            isReverseScore = layoutProperties?.reverseScore ?: false
            if (!isReverseScore) {
                for (k in 0..maxScaleNumber) {
                    val npsItemComponent =
                        NPSViewItemComponent(context, binding.linearLayoutNumericRating)
                    npsItemComponent.itemBinding.tvNumber.text = k.toString()
                    npsItemComponent.itemBinding.root.tag = "nps_$k"
                    // The score is read back from the item's own text, which in this ascending row
                    // equals its list position, so it also serves as the position for
                    // animateSelection.
                    npsItemComponent.itemBinding.root.setOnClickListener {
                        rating = npsItemComponent.itemBinding.tvNumber.text.toString().toInt()
                        animateSelection(rating ?: 0)
                        viewModel.shouldAutoPost(index)
                    }
                    // Separators go between items only, so the row holds eleven items and ten
                    // separators.
                    if (k != maxScaleNumber) {
                        SeparatorComponent(
                            npsItemComponent.context,
                            binding.linearLayoutNumericRating
                        )
                    }
                    listOfNumericItems.add(IndexAndNpsViewItem(k, npsItemComponent))
                }
            } else {
                // Descending row: position 0 holds 10 and position 10 holds 0, so position equals
                // 10 minus the score.
                for (k in maxScaleNumber downTo 0) {
                    val npsItemComponent =
                        NPSViewItemComponent(context, binding.linearLayoutNumericRating)
                    npsItemComponent.itemBinding.tvNumber.text = k.toString()
                    npsItemComponent.itemBinding.root.tag = "nps_$k"
                    if (k != 0) {
                        SeparatorComponent(
                            context,
                            binding.linearLayoutNumericRating
                        )
                    }
                    listOfNumericItems.add(IndexAndNpsViewItem(k, npsItemComponent))
                }
                // Listeners are attached in a second pass, once every item is in the list; the
                // score comes from the number text and the position from the tag.
                for (k in listOfNumericItems.indices.reversed()) {
                    val view = listOfNumericItems[k].numericItem.itemBinding.tvNumber
                    // The tag keeps the item's position in the list, which decides the highlighted item
                    view.tag = k.toString()
                    listOfNumericItems[k].numericItem.itemBinding.root.setOnClickListener {
                        rating = view.text.toString().toInt()
                        animateSelection(view.tag?.toString()?.toInt() ?: 0)
                        viewModel.shouldAutoPost(index)
                    }
                }
            }
            // Set after the row is built; read by checkNoRequiredValueIsEmptyOrNull.
            isRatingSelectedRequired = layoutProperties?.required ?: false
            setLegend(layoutProperties?.legend)
        }
    }

    fun setTheme(theme: Theme?) {
        // mutate lets the tint change these drawable instances without altering other users of the
        // same resources; the casts need each resource to load as a GradientDrawable. A null theme
        // leaves all colours as they are.
        theme?.let {
            (commonSelectedItemBackground?.mutate() as GradientDrawable).setColor(it.selectedControlColor)
            (firstSelectedItemBackground?.mutate() as GradientDrawable).setColor(it.selectedControlColor)
            (lastSelectedItemBackground?.mutate() as GradientDrawable).setColor(it.selectedControlColor)
            (selectedItemBackground?.mutate() as GradientDrawable).setColor(it.selectedControlColor)
            // The error text takes the required-mark colour.
            binding.tvError.setTextColor(it.requiredMarkColor)
        }
    }

    /**
     * A required title gets a trailing asterisk. An empty title is hidden either way, and a
     * non-empty one does not make an already hidden view visible again.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        with(binding.tvTitle) {
            if (isRequired == true) {
                if (title.isNotEmpty()) {
                    setTextWithLineBreaker(this, "$title *")
                } else {
                    gone(this)
                }
            } else {
                if (title.isNotEmpty()) {
                    setTextWithLineBreaker(this, title)
                } else {
                    gone(this)
                }
            }
        }
    }

    /**
     * index is the shown score, not the list position; the two differ in a reversed row.
     */
    data class IndexAndNpsViewItem(val index: Int, val numericItem: NPSViewItemComponent)
}
