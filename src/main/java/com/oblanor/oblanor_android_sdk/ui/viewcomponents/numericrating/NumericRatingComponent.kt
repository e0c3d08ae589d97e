/*
 * Builds a row of numbered, tappable items from layout properties and keeps the rating the user
 * picked. setAttributes rebuilds the row, with one item per value from startScaleNumber to
 * maxScaleNumber, each stored in listOfNumericItems. A tap stores the value in rating.
 * animateSelection then highlights that item, using drawables that setTheme recolors, and hands
 * control to the view model. getData checks the required rule and reports the rating as a
 * ViewComponentModel, so the rating and flags it reads come from the latest setAttributes and
 * taps.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.numericrating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.oblanor.oblanor_android_sdk.databinding.NumericRatingComponentBinding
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
 * Numeric rating question inside the form dialog. It takes its visibility from the view model and
 * reports selection events back to it by its index.
 */
@SuppressLint("ViewConstructor")
internal class NumericRatingComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int,
) : ViewComponent(context) {

    /**
     * Starts false. Only when true does a missing required rating put the required error text on
     * screen.
     */
    override var canComponentShowErrors = false
    private var errors: Errors? = null
    override var isComponentAttachedToPage = false
    override var isComponentVisible = false
    /**
     * Taken from layoutProperties.required in setAttributes. Validation runs only when this is
     * true.
     */
    private var isRatingSelectedRequired = false
    /**
     * Highest value on the scale, which is also the last item created.
     */
    private var maxScaleNumber = 0
    private var numericRatingData: ViewComponentModel? = null
    /**
     * Items in scale order. When zero is included, a value's list position equals the value;
     * otherwise it is the value minus one.
     */
    private val listOfNumericItems: ArrayList<IndexAndNumericItem> = arrayListOf()
    /**
     * Null until an item is tapped, and reset to null by resetView.
     */
    private var rating: Int? = null
    /**
     * Updated only while the rating is required and the component is visible, so otherwise it
     * keeps its last value.
     */
    private var isRatingNull = false
    /**
     * Inflated with attachToRoot true, so the layout joins viewGroup as soon as the component is
     * constructed.
     */
    val binding: NumericRatingComponentBinding = NumericRatingComponentBinding.inflate(
        LayoutInflater.from(context), viewGroup, true
    )
    private var isZeroIncluded = false
    private var startScaleNumber = 1

    // drawables
    private val commonSelectedItemBackground = ContextCompat.getDrawable(
        context, R.drawable.common_numeric_item_selected_background
    )
    /**
     * The end-cap and common shapes are loaded once per component and reused for whichever item is
     * selected, so colors set by setTheme apply to every later selection.
     */
    private val firstSelectedItemBackground = ContextCompat.getDrawable(
        context, R.drawable.first_numeric_item_selected_background
    )
    private val lastSelectedItemBackground = ContextCompat.getDrawable(
        context, R.drawable.last_numeric_item_selected_background
    )
    private val selectedItemBackground = ContextCompat.getDrawable(
        context, R.drawable.numeric_item_selected_background
    )

    init {
        // Sets the starting visibility from the view model's rules and the hidden-on-init flag.
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * Clears every item back to plain dark text, then highlights the chosen one. With zero and max
     * 5 there are six items, so rating 3 uses position 3 and the common shape. Without zero and
     * max 5 there are five items, so rating 1 uses position 0 and the first end-cap.
     */
    private fun animateSelection(rating: Int) {
        // check if 0 is included
        if (isZeroIncluded) {
            // reset
            for (i in 0..maxScaleNumber) {
                // The range 0..maxScaleNumber covers all maxScaleNumber + 1 items that exist when
                // zero is included.
                listOfNumericItems[i].numericItem.numericItemBinding.root.background = null
                listOfNumericItems[i].numericItem.numericItemBinding.tvNumber.setTextColor(
                    getColorFromHexString(
                        "#212121"
                    )
                )
            }

            // set selected
            val rootView = listOfNumericItems[rating].numericItem.numericItemBinding.root
            // Rating 0 and the top rating get the end-cap shapes, and every other rating gets the
            // common selected shape.
            val background = when (rating) {
                // first
                0 -> firstSelectedItemBackground
                // last
                maxScaleNumber -> lastSelectedItemBackground
                // common
                else -> commonSelectedItemBackground
            }
            rootView.background = background
            listOfNumericItems[rating].numericItem.numericItemBinding.tvNumber.setTextColor(
                getColorFromHexString("#FFFFFF")
            )

            rootView.bounce()
        } else {
            // reset
            for (i in 0 until maxScaleNumber) {
                // Without zero the list holds exactly maxScaleNumber items, so an exclusive range
                // avoids running past the end.
                listOfNumericItems[i].numericItem.numericItemBinding.root.background = null
                listOfNumericItems[i].numericItem.numericItemBinding.tvNumber.setTextColor(
                    getColorFromHexString(
                        "#212121"
                    )
                )
            }

            // set selected
            val selectedItemIndex = if (rating == 0) 0 else rating - 1
            val rootView =
                listOfNumericItems[selectedItemIndex].numericItem.numericItemBinding.root
            // The when takes the first match. If the scale is just 1, rating 1 gets the first
            // end-cap, not the last.
            val background = when (rating) {
                // first
                1 -> firstSelectedItemBackground
                // last
                maxScaleNumber -> lastSelectedItemBackground
                // common
                else -> commonSelectedItemBackground
            }
            rootView.background = background
            listOfNumericItems[selectedItemIndex].numericItem.numericItemBinding.tvNumber.setTextColor(
                getColorFromHexString("#FFFFFF")
            )

            rootView.bounce()
        }
        // A new choice satisfies the required rule, so any visible error slides out.
        if (binding.tvError.isVisible) {
            // Runs in the lifecycle scope of the view tree's owner. If no owner is found, nothing
            // is launched and the error text stays on screen.
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                binding.tvError.rolloutLeft()
                // hide error txt after 0.5 second
                delay(500)
                binding.tvError.gone()
            }
        }

        // The new rating can change which components on the page are shown, and may trigger an
        // automatic post for this component's index.
        viewModel.checkCurrentPageComponentsVisibility()
        viewModel.shouldAutoPost(index)
    }

    /**
     * Sets isRatingNull and shows or hides the required error. It acts only when the rating is
     * required and the component is currently visible.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        if (isRatingSelectedRequired && checkComponentVisibility()) {
            if (rating == null) {
                val requiredErrorTxt = errors?.required
                // The flag is set even when no message can be shown, so getData still reports the
                // missing value.
                if ((!requiredErrorTxt.isNullOrEmpty()) && canComponentShowErrors) {
                    binding.tvError.text = requiredErrorTxt
                    binding.tvError.visible()
                    binding.tvError.slideInLeft()
                }
                isRatingNull = true
            } else {
                // remove error if visible
                if (binding.tvError.isVisible) {
                    binding.tvError.gone()
                }
                isRatingNull = false
            }
        }
    }

    /**
     * The legend block appears if either end label has text. The other label is still assigned,
     * possibly null.
     */
    private fun setLegend(legend: Legend?) {
        if (legend != null) {
            if ((!legend.legendHigh.isNullOrEmpty()) || (!legend.legendLow.isNullOrEmpty())) {
                binding.clLegendComponent.visible()

                binding.tvLegendHigh.text = legend.legendHigh
                binding.tvLegendLow.text = legend.legendLow
            }
        }
    }

    // region override methods

    override fun checkComponentVisibility(): Boolean {
        // The callback writes isComponentVisible, and that field is returned afterwards.
        checkViewComponentVisibility(
            this,
            viewModel, layoutID,
            binding.root,
            isHiddenOnInit
        ) { isVisible ->
            isComponentVisible = isVisible
        }

        return isComponentVisible
    }

    /**
     * Runs validation first so isRatingNull matches the current rating. With no rating, both
     * rating strings become "null" through Kotlin's nullable toString.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()

        numericRatingData = ViewComponentModel(
            layoutID = layoutID,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = rating.toString(),
            textRating = rating.toString(),
            isSelectionRequiredAndItsEmptyOrNull = isRatingNull,
            isNumericType = true
        )
        // The value was assigned just above, so it is not null here.
        data.invoke(numericRatingData!!)
    }

    /**
     * A tap is turned into a long click, so a normal tap also shows the tooltip.
     */
    fun initTooltipLogic(tooltipText: String?) {
        // set tooltip text
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            // show the tooltip
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * Removes every child of the row, separators included. maxScaleNumber, errors and the required
     * flag are left as they were.
     */
    override fun resetView() {
        rating = null
        isZeroIncluded = false
        startScaleNumber = 1

        // remove all views if exist
        binding.linearLayoutNumericRating.removeAllViews()
        listOfNumericItems.clear()
    }

    /**
     * Does nothing unless shouldBeRecreated is true. With no scale, the row is cleared and stays
     * empty.
     */
    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        shouldBeRecreated: Boolean
    ) {
        if (shouldBeRecreated) {
            resetView()

            if (layoutProperties?.scale == null) {
                return
            }

            // set pointers
            maxScaleNumber = layoutProperties.scale

            // A null errors argument keeps the messages from an earlier call.
            if (errors != null) {
                this.errors = errors
            }

            // start the scale from 0 if it is included
            if (layoutProperties.includeZero == true) {
                startScaleNumber = 0
                isZeroIncluded = true
            }
            // set linear layout weight
            binding.linearLayoutNumericRating.weightSum =
                if (isZeroIncluded) (maxScaleNumber + 1).toFloat() else maxScaleNumber.toFloat()
            // Example: scale 5 with includeZero gives items 0 to 5, a weightSum of 6 and five
            // separators.
            for (i in startScaleNumber..maxScaleNumber) {
                val numericItem =
                    NumericViewItemComponent(binding.root.context, binding.linearLayoutNumericRating)

                // set properties of numeric item
                numericItem.numericItemBinding.tvNumber.id = i
                // Tags and ids carry the scale value, so each item can be found by the number it
                // shows.
                numericItem.numericItemBinding.root.tag = "number_$i"
                numericItem.numericItemBinding.tvNumber.tag = i.toString()
                numericItem.numericItemBinding.tvNumber.text = i.toString()
                numericItem.numericItemBinding.root.setOnClickListener {
                    // The value is read back from the item's text, which was set to i above.
                    rating = numericItem.numericItemBinding.tvNumber.text.toString().toInt()
                    animateSelection(rating!!)
                }

                // add separator if it is not the last item
                if (i != maxScaleNumber) {
                    // Skipped after the last item, so separators fall only between numbers.
                    SeparatorComponent(context, binding.linearLayoutNumericRating)
                }

                // make element
                listOfNumericItems += IndexAndNumericItem(i, numericItem)
            }

            // A missing required flag is treated as not required.
            isRatingSelectedRequired = layoutProperties.required ?: false
            setLegend(layoutProperties.legend)
        }
    }


    /**
     * mutate gives these drawables their own state, so recoloring them leaves other users of the
     * same resources unchanged. A null theme changes nothing.
     */
    fun setTheme(theme: Theme?) {
        if (theme != null) {
            // set selected background
            (commonSelectedItemBackground?.mutate() as GradientDrawable).setColor(theme.selectedControlColor)
            (firstSelectedItemBackground?.mutate() as GradientDrawable).setColor(theme.selectedControlColor)
            (lastSelectedItemBackground?.mutate() as GradientDrawable).setColor(theme.selectedControlColor)

            // selected single background
            (selectedItemBackground?.mutate() as GradientDrawable).setColor(theme.selectedControlColor)

            // set error color
            binding.tvError.setTextColor(theme.requiredMarkColor)
        }
    }

    /**
     * A required title gets " *" appended. An empty title hides the title view whether or not it
     * is required.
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

    /**
     * Pairs a scale value with the view created for it.
     */
    data class IndexAndNumericItem(val index: Int, val numericItem: NumericViewItemComponent)

    // endregion
}
