/*
 * Renders a five-step effort scale as a row of tappable CESItemView cells, records which cell was
 * tapped, and reports the answer as a ViewComponentModel. setAttributes must run first: it loads
 * the values, the reverse and caption flags, the theme, title, errors, required flag and legend,
 * then builds the cells. A tap stores the element's index and label, recolors the row up to the
 * tapped cell, shows a caption, and calls the view model. getData checks the required rule, shows
 * an error if nothing was picked, and maps the stored label through values before handing the
 * model to its callback.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.ces

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.invisible
import com.oblanor.oblanor_android_sdk.core.ex.setLabelUI
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.CustomerEffortScoreComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.ViewComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

@SuppressLint("ViewConstructor")
internal class CustomerEffortScoreComponent(
    context: Context,
    val viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int
) :
    ViewComponent(context) {

    /**
     * Maps element index strings "1" to "5" onto the five levels. Any other string, or a null
     * index, finds no entry, and provideCesItemView then builds a blank cell with no symbol and no
     * bar.
     */
    sealed interface CESSymbols {
        object VeryMuchEffort : CESSymbols
        object MuchEffort : CESSymbols
        object Neutral : CESSymbols
        object LittleEffort : CESSymbols
        object VeryLittleEffort : CESSymbols

        companion object {
            val map = mapOf(
                "1" to VeryMuchEffort,
                "2" to MuchEffort,
                "3" to Neutral,
                "4" to LittleEffort,
                "5" to VeryLittleEffort
            )
        }
    }

    /**
     * Holds the symbol text and the starting gray bar for one cell. graphic is null only for an
     * index that is not in CESSymbols.map.
     */
    data class CESItemLayout(
        val symbol: String,
        val graphic: Drawable?
    )

    /**
     * Inflated with attachToRoot set to true, so building the component already adds its layout to
     * viewGroup.
     */
    val binding: CustomerEffortScoreComponentBinding =
        CustomerEffortScoreComponentBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            true
        )

    override var isComponentAttachedToPage: Boolean = false

    override var canComponentShowErrors: Boolean = false

    private val listOfLabelsTextViews = ArrayList<AppCompatTextView>()

    override var isComponentVisible: Boolean = false


    private var values: List<Values> = emptyList()
    /**
     * Stays null until the first tap; checkNoRequiredValueIsEmptyOrNull treats null as no answer.
     * A tap on an element whose index is null stores "", which still counts as answered.
     */
    private var indexSelected: String? = null
    private var textSelected: String? = null
    /**
     * Written only by checkNoRequiredValueIsEmptyOrNull and sent as
     * isSelectionRequiredAndItsEmptyOrNull. It keeps its last value while the component is not
     * required or not visible.
     */
    private var isRatingNull = false

    private var showCaptions = false
    /**
     * Read both when the cells are built and when they are recolored, so it must be set before
     * setViews runs.
     */
    private var isReversed = false
    /**
     * Gray bars for cells that are not selected: a start cap, a middle piece and an end cap.
     */
    private val startNotSelectedBar = ContextCompat.getDrawable(context, R.drawable.ces_start_gray_bar)
    private val notSelectedBar = ContextCompat.getDrawable(context, R.drawable.ces_gray_bar)
    private val endNotSelectedBar = ContextCompat.getDrawable(context, R.drawable.ces_end_gray_bar)

    /**
     * Selected end-cap bars for the first and last positions; the middle positions are tinted with
     * plain colors instead.
     */
    private val selectedHateDrawable = ContextCompat.getDrawable(context, R.drawable.selected_hate_bar_rating_red)
    private val reversedSelectedHateDrawable = ContextCompat.getDrawable(context, R.drawable.reversed_selected_hate_bar_rating_red)
    private val selectedLoveDrawable = ContextCompat.getDrawable(context, R.drawable.seletec_love_bar_rating_green)
    private val reversedSelectedLoveDrawable = ContextCompat.getDrawable(context, R.drawable.reversed_selected_love_bar_rating_green)

    /**
     * Symbol and bar colors applied by position in animateSelection; gray is used for every cell
     * after the tapped one.
     */
    private val orangeColor = resources.getColor(R.color.selected_dislike_red)
    private val yellowColor = resources.getColor(R.color.selected_neutral_yellow)
    private val lightGreenColor = resources.getColor(R.color.selected_like_green)
    private val redColor = resources.getColor(R.color.selected_hate_red)
    private val greenColor = resources.getColor(R.color.selected_love_green)
    private val grayColor = resources.getColor(R.color.gray_400)


    private var ratingData: ViewComponentModel? = null
    /**
     * Keeps the last non-null Errors passed in; a later null argument does not clear it.
     */
    private var errors: Errors? = null

    private var isRatingSelectedRequired = false

    override fun resetView() {
    }

    /**
     * Validation runs first so isRatingNull is up to date before it goes into the model. The model
     * is assigned just above, so the non-null assertion holds.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()

        ratingData = ViewComponentModel(
            layoutID = layoutID,
            isSingleSelectionView = true,
            isNumericType = true,
            indexesList = null,
            labelsList = null,
            numericOrIndexRating = indexSelected,
            textRating = provideTextRating(),
            isSelectionRequiredAndItsEmptyOrNull = isRatingNull
        )
        data(ratingData!!)
    }

    /**
     * The extension reports visibility through the callback. The method returns the field, which
     * holds whatever value the callback last set.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
            viewModel = viewModel,
            layoutID = layoutID,
            rootView = binding.root,
            isHiddenOnInit = isHiddenOnInit
        ) {
            isComponentVisible = it
        }
        return isComponentVisible
    }

    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        // The tooltip opens on a long click, so a plain tap is forwarded as a long click and also
        // opens it.
        binding.ivTooltip.setOnClickListener { binding.ivTooltip.performLongClick() }
    }

    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        title: String,
        theme: com.oblanor.oblanor_android_sdk.domain.model.Theme?
    ) {
        // Order matters: values, isReversed and showCaptions are set before setViews, because
        // building the cells reads isReversed to choose the end caps.
        listOfLabelsTextViews.clear()
        this.values = layoutProperties?.values ?: emptyList()
        this.isReversed = layoutProperties?.reverseScore ?: false
        this.showCaptions = layoutProperties?.showCaptions ?: false
        setTheme(theme)
        setTitle(title, layoutProperties?.required)
        setErrorData(errors)
        setRequiredProperties(layoutProperties)
        setLegend(layoutProperties?.legend)
        setViews(layoutProperties?.elements)
    }

    /**
     * indexClicked is the cell's position in the row, not the element's index. In reversed mode
     * position 0 holds element "5". Example, not reversed, tap at position 2: position 0 turns red
     * with the selected start drawable, 1 orange, 2 yellow, and each of them bounces; then 3 gets
     * the gray middle bar and 4 the gray end cap. Positions above 4 are not colored by the first
     * loop, because the when has no else branch.
     */
    private fun animateSelection(indexClicked: Int) {
        val hateSelectedDrawable =
            (if (isReversed) reversedSelectedLoveDrawable else selectedHateDrawable)
        val loveSelectedDrawable =
            (if (isReversed) reversedSelectedHateDrawable else selectedLoveDrawable)

        // Color every item up to the clicked one, then gray out the rest
        for (i in 0..indexClicked) {
            val view: CESItemView = (binding.llViews.getChildAt(i) as CESItemView)
            if (isReversed) {
                when (i) {
                    0 -> {
                        view.setSymbolColor(greenColor)
                        view.setGraphicColor(hateSelectedDrawable)
                    }
                    1 -> {
                        view.setSymbolColor(lightGreenColor)
                        view.setGraphicColor(lightGreenColor)
                    }
                    2 -> {
                        view.setSymbolColor(yellowColor)
                        view.setGraphicColor(yellowColor)
                    }
                    3 -> {
                        view.setSymbolColor(orangeColor)
                        view.setGraphicColor(orangeColor)
                    }
                    4 -> {
                        view.setSymbolColor(redColor)
                        view.setGraphicColor(loveSelectedDrawable)
                    }
                }
                view.bounce()
            } else {
                when (i) {
                    0 -> {
                        view.setSymbolColor(redColor)
                        view.setGraphicColor(hateSelectedDrawable)
                    }
                    1 -> {
                        view.setSymbolColor(orangeColor)
                        view.setGraphicColor(orangeColor)
                    }
                    2 -> {
                        view.setSymbolColor(yellowColor)
                        view.setGraphicColor(yellowColor)
                    }
                    3 -> {
                        view.setSymbolColor(lightGreenColor)
                        view.setGraphicColor(lightGreenColor)
                    }
                    4 -> {
                        view.setSymbolColor(greenColor)
                        view.setGraphicColor(loveSelectedDrawable)
                    }
                }
                view.bounce()
            }
        }
        // (0 until childCount).last is childCount - 1, so only the final cell gets the end cap.
        // Position 0 never reaches this loop, because indexClicked is at least 0.
        for (i in (indexClicked + 1) until binding.llViews.childCount) {
            val view: CESItemView = (binding.llViews.getChildAt(i) as CESItemView)
            if (i == (0 until binding.llViews.childCount).last) {
                view.setSymbolColor(grayColor)
                view.setGraphicColor(endNotSelectedBar)
            } else {
                view.setSymbolColor(grayColor)
                view.setGraphicColor(notSelectedBar)
            }
        }
    }

    private fun provideCesItemView(element: Element): CESItemView {
        // In reversed mode the caps swap, so the cell placed first still gets the start cap and
        // the last cell gets the end cap. Example: elements "1".."5" reversed put "5" first, with
        // startNotSelectedBar.
        val cesItemLayout = when(CESSymbols.map[element.index]) {
            CESSymbols.VeryMuchEffort -> {
                CESItemLayout(
                    symbol = "--",
                    graphic = if (isReversed) endNotSelectedBar else startNotSelectedBar
                )
            }
            CESSymbols.MuchEffort -> {
                CESItemLayout(
                    symbol = "-",
                    graphic = notSelectedBar
                )
            }
            CESSymbols.Neutral -> {
                CESItemLayout(
                    symbol = "0",
                    graphic = notSelectedBar
                )
            }
            CESSymbols.LittleEffort -> {
                CESItemLayout(
                    symbol = "+",
                    graphic = notSelectedBar
                )
            }
            CESSymbols.VeryLittleEffort -> {
                CESItemLayout(
                    symbol = "++",
                    graphic = if (isReversed) startNotSelectedBar else endNotSelectedBar
                )
            }
            null -> {
                CESItemLayout(
                    symbol = "",
                    graphic = null
                )
            }
        }
        return CESItemView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT
            ).apply {
                // Weight 1 for each cell, together with weightSum equal to the element count in
                // setViews, gives all cells the same width.
                weight = 1f
            }
            setTextSymbol(cesItemLayout.symbol)
            setGraphicColor(cesItemLayout.graphic)
            tag = element.index ?: ""
            setOnClickListener {
                // Stores the raw index and label; the label is later looked up in values by
                // provideTextRating.
                indexSelected = element.index ?: ""
                textSelected = element.label ?: ""
                // The position is read from the row at tap time, so it matches the on-screen order
                // after a reversal.
                val indexClicked = binding.llViews.indexOfChild(it)

                animateSelection(indexClicked)

                showLabels(element.label, indexClicked)

                viewModel.checkCurrentPageComponentsVisibility()

                viewModel.shouldAutoPost(index)
            }
        }
    }

    /**
     * With no values configured, returns the label itself. Otherwise returns the defaultValue of
     * the entry whose viewerValue equals the label. Example: values [{viewerValue "Easy",
     * defaultValue "e1"}] and a tap on "Easy" gives "e1"; no match, or no tap yet, gives "".
     */
    private fun provideTextRating(): String {
        return if (values.isEmpty()) {
            textSelected ?: ""
        } else {
            val correspondingRatingValueText =
                values.find { it.viewerValue == textSelected }?.defaultValue
            correspondingRatingValueText ?: ""
        }
    }

    private fun checkNoRequiredValueIsEmptyOrNull() {
        // Nothing is checked unless the rating is required and the component is visible, so a
        // hidden required rating never shows an error.
        if (isRatingSelectedRequired && checkComponentVisibility()) {
            if (indexSelected == null) {
                // The error text appears only if Errors carries a non-empty required message and
                // canComponentShowErrors is true. The also block runs even when errors is null, so
                // isRatingNull still becomes true.
                errors?.let {
                    if (!it.required.isNullOrEmpty() && canComponentShowErrors) {
                        binding.tvError.text = it.required
                        binding.tvError.visible()
                        binding.tvError.slideInLeft()
                    }
                }.also { isRatingNull = true }
            } else {
                // hide the error once a rating is selected
                if (binding.tvError.visibility == View.VISIBLE)
                    binding.tvError.invisible()
                isRatingNull = false
            }
        }
    }

    private fun setErrorData(nullableErrors: com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors?) {
        // A null argument keeps the errors stored earlier.
        nullableErrors?.let {
            errors = it
        }
    }

    private fun setViews(originalElements: List<Element>?) {
        // Old cells are removed first, so calling setAttributes again does not add duplicates. A
        // null list leaves the row empty.
        binding.llViews.removeAllViews()
        val elements = originalElements ?: return
        val viewsToAdd =
            if (isReversed) elements.reversed() else elements
        binding.llViews.weightSum = elements.size.toFloat()
        viewsToAdd.forEach {
            binding.llViews.addView(provideCesItemView(it))
        }
    }

    private fun showLabels(textLabel: String?, clickedIndex: Int) {
        // A caption is shown only when showCaptions is on and the tapped element has a label. It
        // is placed over the tapped cell, with an arrow.
        if (textLabel == null) return
        if (showCaptions) {
            binding.clViewsContainer.setLabelUI(
                labelText = textLabel,
                labelTextView = binding.textLabel,
                itemView = binding.llViews.getChildAt(clickedIndex),
                itemViewsContainer = binding.llViews,
                shouldShowArrow = true
            )
        }
    }

    private fun setTitle(title: String, isRequired: Boolean?) {
        // A required title gets " *" added; an empty title hides the title view whether it is
        // required or not.
        if (isRequired == true) {
            if (title.isEmpty()) binding.tvTitle.gone() else binding.tvTitle.setTextWithLineBreaker("$title *")
        } else {
            if (title.isEmpty()) binding.tvTitle.gone() else binding.tvTitle.setTextWithLineBreaker(
                title
            )
        }
    }

    private fun setRequiredProperties(layoutProperties: LayoutProperties?) {
        // Null layoutProperties keeps the earlier flag, while a null required value resets it to
        // false.
        layoutProperties?.let {
            isRatingSelectedRequired = it.required ?: false
        }
    }

    private fun setLegend(legend: Legend?) {
        // A null legend returns early, so the legend container is never made visible by this
        // method.
        val inflatedLegend = legend ?: return
        binding.clLegendComponent.visible()
        inflatedLegend.let {
            binding.apply {
                tvLegendHigh.text = it.legendHigh
                tvLegendLow.text = it.legendLow
            }
        }
    }

    private fun setTheme(theme: Theme?) {
        // The theme only sets the error text color; a null theme leaves that color as it was.
        val loadedTheme = theme ?: return

        binding.apply {
            tvError.setTextColor(loadedTheme.requiredMarkColor)
        }
    }

}
