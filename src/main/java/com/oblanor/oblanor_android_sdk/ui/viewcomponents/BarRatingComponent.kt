package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.BarRatingComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

private const val TAG = "BarRatingComponent.kt"

/**
 * a five-bar rating control: clicking a bar stores a rating from 1 to 5 and recolors the bars,
 * getData reports that rating to the caller, and a required check can show an error text when no
 * bar was picked while the component is visible.
 */
@SuppressLint("ViewConstructor")
internal class BarRatingComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
    private val index: Int,
) : ViewComponent(context), View.OnClickListener {
    /**
     * the binding is inflated with attachToParent set to true, so the component's views are added
     * to viewGroup as soon as the object is constructed.
     */
    val binding = BarRatingComponentBinding.inflate(
        LayoutInflater.from(context),
        viewGroup, true
    )
    /**
     * filled by initListeners in the container's child order, so index 0 is the hate bar and the
     * last index is the love bar; onClick relies on that order to choose drawables instead of
     * plain colors for the two end bars.
     */
    private val listOfViews = mutableListOf<View>()
    /**
     * null until a bar is clicked, then 1 to 5; getData turns null into an empty string.
     */
    private var rating: Int? = null
    /**
     * taken from layoutProperties.required in setAttributes, with null read as false; while false,
     * the required check does nothing at all.
     */
    private var isRatingSelectedRequired = false
    /**
     * sent as the error flag in the model from getData; it is only recomputed while the component
     * is required and visible, so otherwise it keeps its last value.
     */
    private var isRatingNull: Boolean = false
    /**
     * only the two end bars use drawables; the middle bars get plain colors from getSelectedColors
     * and getNotSelectedColors.
     */
    private val selectedHateDrawable =
        AppCompatResources.getDrawable(context, R.drawable.selected_hate_bar_rating_red)
    private val notSelectedHateDrawable =
        AppCompatResources.getDrawable(context, R.drawable.not_selected_hate_bar_rating_red)
    private val selectedLoveDrawable =
        AppCompatResources.getDrawable(context, R.drawable.seletec_love_bar_rating_green)
    private val notSelectedLoveDrawable =
        AppCompatResources.getDrawable(context, R.drawable.not_selected_love_bar_rating_green)
    private var errors: Errors? = null
    override var isComponentVisible: Boolean = false
    override var isComponentAttachedToPage: Boolean = false
    /**
     * the required check shows its error text only while this is true; nothing in this class sets
     * it.
     */
    override var canComponentShowErrors: Boolean = false
    /**
     * holds the last model built by getData.
     */
    private var ratingData: ViewComponentModel? = null

    /**
     * property initializers and init blocks run in declaration order, so binding already exists
     * when the visibility check reads binding.root.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * if the component is required and visible, a null rating sets isRatingNull and shows the
     * required message, but only when that message is not empty and errors may be shown; a chosen
     * rating clears the flag and hides a visible error.
     */
    private fun checkNoRequiredValueIsEmptyOrNull() {
        if (isRatingSelectedRequired) {
            if (checkComponentVisibility()) {
                if (rating == null) {
                    if (!errors?.required.isNullOrEmpty() && canComponentShowErrors) {
                        logging(TAG, "is true")
                        binding.tvError.text = errors?.required

                        visible(binding.tvError)
                        binding.tvError.slideInLeft()
                    }
                    isRatingNull = true
                } else {
                    isRatingNull = false
                    if (binding.tvError.visibility == View.VISIBLE) {
                        gone(binding.tvError)
                    }
                }
            }
        }
    }

    /**
     * maps a bar index to its unselected color: 1 is red, 2 is yellow, and any other index is
     * green, so index 3 gives the green like color; index 0 never reaches here from onClick
     * because the hate bar uses a drawable.
     */
    private fun getNotSelectedColors(index: Int): Int {
        when (index) {
            1 -> return resources.getColor(R.color.not_selected_dislike_red)
            2 -> return resources.getColor(R.color.not_selected_neutral_yellow)
            else -> return resources.getColor(R.color.not_selected_like_green)
        }
    }

    /**
     * same mapping as getNotSelectedColors but with the selected colors, for example index 2 gives
     * the selected yellow.
     */
    private fun getSelectedColors(index: Int): Int {
        when (index) {
            1 -> return resources.getColor(R.color.selected_dislike_red)
            2 -> return resources.getColor(R.color.selected_neutral_yellow)
            else -> return resources.getColor(R.color.selected_like_green)
        }
    }

    /**
     * collects the bar views of the container and registers this component as their click listener,
     * called from setAttributes right after the list was cleared
     */
    private fun initListeners() {
        // every child of the container is treated as a bar, so adding another child view to the
        // layout would also make it clickable and recolored.
        for (i in 0 until binding.llViewsContainer.childCount) {
            binding.llViewsContainer.getChildAt(i).let {
                listOfViews.add(it)
            }
        }
        listOfViews.forEach {
            it.setOnClickListener(this)
        }
    }

    /**
     * the legend is shown only when at least one of its two texts is non-empty; a null legend or
     * two empty texts leave the legend view as it is.
     */
    private fun setLegend(legend: Legend?) {
        legend?.let {
            if (legend.legendHigh?.isNotEmpty() == true || legend.legendLow?.isNotEmpty() == true) {
                visible(binding.clLegendComponent)
                binding.tvLegendHigh.text = legend.legendHigh
                binding.tvLegendLow.text = legend.legendLow
            }
        }
    }

    /**
     * the result is whatever isComponentVisible holds once the helper returns, so it reflects the
     * callback only if the helper has already invoked it by then.
     */
    override fun checkComponentVisibility(): Boolean {
        checkViewComponentVisibility(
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
     * runs the required check first so isRatingNull is current, then puts the rating string into
     * both value fields; a rating of 4 gives "4" twice, and no rating gives two empty strings.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        checkNoRequiredValueIsEmptyOrNull()
        val model = ViewComponentModel(
            layoutID,
            null,
            null,
            rating?.toString() ?: "",
            rating?.toString() ?: "",
            isRatingNull,
            false,
            null,
            true,
            true,
        )
        ratingData = model
        data(model)
    }

    /**
     * sets the tooltip text on the tooltip icon, a click on the icon shows it like a long press
     */
    fun initTooltipLogic(tooltipText: String?) {
        binding.ivTooltip.setTooltip(tooltipText)
        binding.ivTooltip.setOnClickListener {
            binding.ivTooltip.performLongClick()
        }
    }

    /**
     * marks the bars up to the clicked one (compared by their numeric tags) as selected,
     * the rest as not selected, and stores the rating from 1 to 5
     */
    override fun onClick(view: View?) {
        // each branch except viewHate compares every bar's tag with the clicked bar's tag: bars
        // with a greater tag are reset to unselected, and all others are selected and bounce. Tags
        // must parse as integers, otherwise toInt throws.
        when (view?.id) {
            // the hate branch does no tag comparison: only index 0 is selected, every other bar is
            // reset, and only the hate bar bounces.
            R.id.viewHate -> {
                listOfViews.forEachIndexed { index, view ->
                    if (index == 0) {
                        binding.viewHate.background = selectedHateDrawable
                    } else {
                        view.setBackgroundColor(getNotSelectedColors(index))
                        // the last bar first gets a plain color from setBackgroundColor, which
                        // this drawable then replaces, so the love bar always ends up with one of
                        // its two drawables.
                        if (index == listOfViews.lastIndex) {
                            binding.viewLove.background = notSelectedLoveDrawable
                        }
                    }
                }
                binding.viewHate.bounce()
                rating = 1
            }
            R.id.viewDislike -> {
                listOfViews.forEachIndexed { index, view ->
                    if (view.tag.toString()
                            .toInt() > binding.viewDislike.tag.toString().toInt()
                    ) {
                        if (index == 0) {
                            binding.viewHate.background = notSelectedHateDrawable
                        } else {
                            view.setBackgroundColor(getNotSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = notSelectedLoveDrawable
                            }
                        }
                    } else {
                        view.bounce()
                        if (index == 0) {
                            binding.viewHate.background = selectedHateDrawable
                        } else {
                            view.setBackgroundColor(getSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = selectedLoveDrawable
                            }
                        }
                    }
                }
                rating = 2
            }
            R.id.viewNeutral -> {
                listOfViews.forEachIndexed { index, view ->
                    if (view.tag.toString()
                            .toInt() > binding.viewNeutral.tag.toString().toInt()
                    ) {
                        if (index == 0) {
                            binding.viewHate.background = notSelectedHateDrawable
                        } else {
                            view.setBackgroundColor(getNotSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = notSelectedLoveDrawable
                            }
                        }
                    } else {
                        view.bounce()
                        if (index == 0) {
                            binding.viewHate.background = selectedHateDrawable
                        } else {
                            view.setBackgroundColor(getSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = selectedLoveDrawable
                            }
                        }
                    }
                }
                rating = 3
            }
            R.id.viewLike -> {
                listOfViews.forEachIndexed { index, view ->
                    if (view.tag.toString()
                            .toInt() > binding.viewLike.tag.toString().toInt()
                    ) {
                        if (index == 0) {
                            binding.viewHate.background = notSelectedHateDrawable
                        } else {
                            view.setBackgroundColor(getNotSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = notSelectedLoveDrawable
                            }
                        }
                    } else {
                        view.bounce()
                        if (index == 0) {
                            binding.viewHate.background = selectedHateDrawable
                        } else {
                            view.setBackgroundColor(getSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = selectedLoveDrawable
                            }
                        }
                    }
                }

                rating = 4
            }
            // the love branch also uses the tag test; if no tag is greater than the love bar's
            // tag, every bar ends up selected.
            R.id.viewLove -> {
                listOfViews.forEachIndexed { index, view ->
                    if (view.tag.toString()
                            .toInt() > binding.viewLove.tag.toString().toInt()
                    ) {
                        if (index == 0) {
                            binding.viewHate.background = notSelectedHateDrawable
                        } else {
                            view.setBackgroundColor(getNotSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = notSelectedLoveDrawable
                            }
                        }
                    } else {
                        view.bounce()
                        if (index == 0) {
                            binding.viewHate.background = selectedHateDrawable
                        } else {
                            view.setBackgroundColor(getSelectedColors(index))
                            if (index == listOfViews.lastIndex) {
                                binding.viewLove.background = selectedLoveDrawable
                            }
                        }
                    }
                }
                rating = 5
            }
        }
        // once a bar is picked, an error that is still showing is passed to rolloutError;
        // isRatingNull itself stays unchanged until the next getData.
        if (binding.tvError.visibility == View.VISIBLE) {
            binding.tvError.rolloutError(binding.root)
        }
        // after every click, including one on a view whose id matches no branch, the view model
        // rechecks the current page's component visibility and is asked whether to auto post for
        // this component's index.
        viewModel.checkCurrentPageComponentsVisibility()
        viewModel.shouldAutoPost(index)
    }

    /**
     * only empties the bar list; the listeners already set on the views stay, and initListeners
     * fills the list again, so without this clear the bars would be added twice.
     */
    override fun resetView() {
        listOfViews.clear()
    }

    /**
     * applies the error message, the required flag and the legend of this component,
     * nothing changes unless [shouldBeRecreated] is true
     */
    fun setAttributes(
        layoutProperties: LayoutProperties?,
        errors: Errors?,
        shouldBeRecreated: Boolean,
    ) {
        // everything below runs only on recreation, so calls with shouldBeRecreated false change
        // neither errors, required flag, legend nor listeners.
        if (shouldBeRecreated) {
            resetView()
            // a null errors argument keeps the previously stored errors.
            errors?.apply {
                this@BarRatingComponent.errors = errors
                if (required?.isNotEmpty() == true) {
                    binding.tvError.text = required
                }
            }
            layoutProperties?.let {
                isRatingSelectedRequired = it.required ?: false
                setLegend(layoutProperties.legend)
            }
            initListeners()
        }
    }

    /**
     * the theme only sets the error text color; a null theme changes nothing.
     */
    fun setTheme(theme: Theme?) {
        theme?.apply {
            binding.tvError.setTextColor(theme.requiredMarkColor)
        }
    }

    /**
     * a required title gets " *" appended, and an empty title hides the title view whether or not
     * it is required.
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
