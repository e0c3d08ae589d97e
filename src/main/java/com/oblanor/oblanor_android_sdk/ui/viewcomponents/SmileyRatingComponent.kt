/*
 * Shows a row of tappable emoji images as a rating question in a form, remembers which image was
 * tapped as a 1-based rating, and reports it through getData. setAttributes must run with
 * shouldBeRecreated set before taps do anything, because it loads the values mapping, captions and
 * required flag and attaches a click listener to each image. A tap tints and bounces the chosen
 * image, clears a visible error, may show a caption, and asks the shared view model to recheck
 * page visibility and possibly auto-post. getData first checks the required rule, possibly showing
 * the required message, then builds a ViewComponentModel from the rating and a text value mapped
 * through values.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.rolloutLeft
import com.oblanor.oblanor_android_sdk.core.ex.setLabelUI
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.SmileRatingComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Legend
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor takes form-specific arguments instead of the standard view constructors, which
 * is why the ViewConstructor lint check is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class SmileyRatingComponent(
	context: Context,
	viewGroup: ViewGroup,
	override val layoutID: String,
	private val viewModel: MainFormDialogViewModel,
	private val isHiddenOnInit: Boolean,
	override val type: String,
	private val index: Int,
) : ViewComponent(context) {

	/**
	 * Inflating with attach set to true adds the layout to viewGroup as soon as the component is
	 * constructed.
	 */
	val binding: SmileRatingComponentBinding = SmileRatingComponentBinding.inflate(
		LayoutInflater.from(context), viewGroup, true
	)

	//the list of image views in the layout
	private val emojiList: ArrayList<AppCompatImageView> = arrayListOf()

	//the list of text views whose tag matches a rating and whose text is the viewer value of that rating
	private val textList: ArrayList<AppCompatTextView> = arrayListOf()

	/**
	 * The dislike image's starting color filter serves as the unselected tint for every image in
	 * animateSelection.
	 */
	private val defaultColor = binding.ivDislike.colorFilter

	//maps the viewer value of the selected rating to the default value that is sent with the data
	private var values: List<Values> = emptyList()

	/**
	 * Stays null until a tap; otherwise it is the tapped child position plus one. While null,
	 * rating.toString() yields the text "null".
	 */
	private var rating: Int? = null
	private var ratingData: ViewComponentModel? = null

	private var isRatingRequired = false
	/**
	 * Only checkNoValueRequiredIsEmptyOrNull changes this, and only when the rating is required
	 * and the component is visible; otherwise it keeps its last value.
	 */
	private var isRatingNull = false

	private var showCaptions = false

	private var errors: Errors? = null

	override var isComponentAttachedToPage: Boolean = false
	/**
	 * This runs during construction and depends on binding, which is declared above and therefore
	 * already initialized.
	 */
	override var isComponentVisible: Boolean = checkComponentVisibility()

	/**
	 * Returns the field as it stands once the helper returns, so it reflects the callback only if
	 * the helper invoked it before returning.
	 */
	override fun checkComponentVisibility(): Boolean {
		checkViewComponentVisibility(viewModel, layoutID, binding.root, isHiddenOnInit) {
			isComponentVisible = it
		}
		return isComponentVisible
	}

	/**
	 * The required message in tvError is shown only after this is set to true elsewhere.
	 */
	override var canComponentShowErrors = false

	/**
	 * Validation runs first so that isRatingNull is current when it is copied into the model.
	 */
	override fun getData(data: (ViewComponentModel) -> Unit) {
		checkNoValueRequiredIsEmptyOrNull()
		ratingData = ViewComponentModel(
			layoutID = layoutID,
			indexesList = null,
			labelsList = null,
			numericOrIndexRating = rating.toString(),
			textRating = provideTextRating(),
			isSelectionRequiredAndItsEmptyOrNull = isRatingNull,
			isOptionExtraSelected = false,
			singleInput = null,
			isSingleSelectionView = true,
			isNumericType = false
		)
		data(ratingData!!)
	}

	private fun checkNoValueRequiredIsEmptyOrNull() {
		val component = this.binding
		// A hidden or optional component is never flagged, so isRatingNull keeps its previous
		// value in those cases.
		if (isRatingRequired && checkComponentVisibility()) {
			if (this.rating == null) {
				errors?.let {
					// A missing rating is still marked null even when no message can be shown.
					if (!it.required.isNullOrEmpty() && canComponentShowErrors) {
						component.tvError.text = it.required
						component.tvError.visible()
						component.tvError.slideInLeft()
					}
				}
				isRatingNull = true
			} else {
				if (component.tvError.isVisible) {
					component.tvError.gone()
				}
				isRatingNull = false
			}
		}
	}

	/**
	 * Finds the text view whose tag equals the rating, then maps its text through values. For
	 * example, with rating 3, a view tagged "3" showing "Okay", and values holding viewerValue
	 * "Okay" with defaultValue "neutral", the result is "neutral". If no view matches, first
	 * throws, the exception is caught, and the text falls back to empty.
	 */
	private fun provideTextRating(): String {
		var ratingTextContent: String? = null
		try {
			//find the selected rating default value
			val selectedRatingView = textList.first {
				it.tag.toString() == rating.toString()
			}
			ratingTextContent = selectedRatingView.text.toString()
		} catch (_: Exception) {
		}

		//get the default value from the values list
		if (ratingTextContent == null) ratingTextContent = ""
		// With no values configured, the displayed text itself is returned.
		if (values.isEmpty()) return ratingTextContent
		// A non-empty values list with no matching viewerValue yields an empty string.
		return values.firstOrNull { it.viewerValue == ratingTextContent }?.defaultValue ?: ""
	}

	private fun setLegend(legend: Legend?) {
		if (legend == null) return
		// The legend is shown when either side has text; an empty side is still assigned as it is.
		if (legend.legendHigh.isNullOrEmpty() && legend.legendLow.isNullOrEmpty()) return
		with(binding) {
			clLegendComponent.visible()
			tvLegendHigh.text = legend.legendHigh
			tvLegendLow.text = legend.legendLow
		}
	}

	private fun animateSelection(imageClickedPosition: Int) {
		// Positions outside 0 to 4 are not in the map, so they fall to the null branch and use
		// white.
		val color = when(EmojiReactionEvent.map[imageClickedPosition]) {
			EmojiReactionEvent.Hate -> R.color.selected_hate_red
			EmojiReactionEvent.Dislike -> R.color.selected_dislike_red
			EmojiReactionEvent.Neutral -> R.color.selected_neutral_yellow
			EmojiReactionEvent.Like -> R.color.selected_like_green
			EmojiReactionEvent.Love -> R.color.selected_love_green
			null -> R.color.white
		}

		//reset the color of all the images to be no selected at the beginning
		binding.llSmilesImagesContainer.children.forEach { child ->
			if (child is AppCompatImageView) {
				// Every image is reset before the tapped one is tinted, so at most one image
				// appears selected.
				child.colorFilter = defaultColor
			}
		}

		(binding.llSmilesImagesContainer.getChildAt(imageClickedPosition) as AppCompatImageView).apply {
			setColorFilter(getColorResource(this@SmileyRatingComponent.context, color))
			bounce()
		}

		if(binding.tvError.isVisible){
			// The error rolls out and is removed 500 ms later; without a lifecycle owner on the
			// root, it stays visible.
			binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
				binding.tvError.rolloutLeft()
				delay(500)
				binding.tvError.gone()
			}
		}

	}

	private fun showLabels(label: String, viewClicked: View) {
		// Captions appear only when the layout properties enabled them.
		if (!showCaptions) return
		binding.clSmilesComponent.setLabelUI(
			labelText = label,
			labelTextView = binding.labelText,
			itemView = viewClicked,
			itemViewsContainer = binding.llSmilesImagesContainer,
			shouldShowArrow = true
		)
	}

	/**
	 * Only the two lists are cleared; the rating, click listeners and legend are kept.
	 */
	override fun resetView() {
		emojiList.clear()
		textList.clear()
	}

	fun setAttributes(
		layoutProperties: LayoutProperties?,
		errors: Errors?,
		shouldBeRecreated: Boolean
	){
		// When shouldBeRecreated is false, nothing at all is updated.
		if (shouldBeRecreated) {
			resetView()
			// With null properties the lists are cleared and no listeners are attached, so taps do
			// nothing.
			layoutProperties ?: return
			values = layoutProperties.values
			// Null errors keep any message set by an earlier call.
			errors?.let { this.errors = it }
			showCaptions = layoutProperties.showCaptions ?: false
			isRatingRequired = layoutProperties.required ?: false

			//add the listener to the image views for selection changes
			//it will results the changes of currently selected image view to unselected then select the one that is clicked.
			//In addition, set the value and the default value for the selected rating
			binding.llSmilesImagesContainer.childCount.let { childCount ->
				for (imageClickedPosition in 0 until childCount) {
					// Each listener captures its own loop position, so every child reports a fixed
					// rating.
					val imageView = binding.llSmilesImagesContainer.getChildAt(imageClickedPosition)
					imageView.setOnClickListener {
						// Ratings are 1-based while child positions are 0-based. Tapping the third
						// image (position 2, Neutral) stores rating 3, but animateSelection still
						// receives 2.
						rating = imageClickedPosition + 1
						//animate to be selected
						animateSelection(imageClickedPosition = imageClickedPosition)
						// The caption comes from the emoji entry at the same position as the
						// tapped image.
						val label = layoutProperties.emoji?.get(imageClickedPosition)?.label ?: ""
						showLabels(label, imageView)
						// Visibility is rechecked after every tap so that components depending on
						// this answer can update, and then the view model decides whether to post
						// for this index.
						viewModel.checkCurrentPageComponentsVisibility()
						viewModel.shouldAutoPost(index)
					}
				}
			}

			//set the legend for the smiles
			setLegend(layoutProperties.legend)

		}
	}

	fun setTitle(
		title: String,
		isRequired: Boolean?
	) {
		// A required question gets " *" appended, and an empty title hides the title view whether
		// or not it is required.
		if(isRequired == true){
			if(title.isEmpty()){
				binding.tvTitle.gone()
			} else {
				binding.tvTitle.setTextWithLineBreaker("$title *")
			}
		} else {
			if(title.isEmpty()){
				binding.tvTitle.gone()
			} else {
				binding.tvTitle.setTextWithLineBreaker(title)
			}
		}
	}

	fun setTheme(theme: Theme?) {
		theme?.let {
			// The error text takes the theme's required-mark color; a null theme leaves it
			// unchanged.
			binding.tvError.setTextColor(it.requiredMarkColor)
		}
	}

	fun initTooltipLogic(tooltipDescription: String?) {
		binding.ivTooltip.setTooltip(tooltipDescription)
		// A tap is forwarded as a long click so that the tooltip also opens on an ordinary tap.
		binding.ivTooltip.setOnClickListener {
			binding.ivTooltip.performLongClick()
		}
	}

	//the emoji reactions, keyed by their position in the images container
	sealed class EmojiReactionEvent {

		object Hate: EmojiReactionEvent()

		object Dislike: EmojiReactionEvent()

		object Neutral : EmojiReactionEvent()

		object Like : EmojiReactionEvent()

		object Love : EmojiReactionEvent()

		companion object{
			/**
			 * Keys are child positions in the images container, so the order of images in the
			 * layout decides which color each one gets.
			 */
			val map: HashMap<Int, EmojiReactionEvent> = hashMapOf(
				0 to Hate,
				1 to Dislike,
				2 to Neutral,
				3 to Like,
				4 to Love,
			)
		}

	}

}
