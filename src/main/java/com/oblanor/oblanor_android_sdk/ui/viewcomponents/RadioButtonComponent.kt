/*
 * Renders one single-choice question either as a group of selectable chips or as a standard radio
 * group, depending on the layout properties it is given. setTheme fills the color state lists, and
 * setAttributes then builds the option views, adds the optional extra "other" option with its text
 * field and attaches a checked listener. The listener records the chosen label and a one-based
 * index and asks the view model to re-evaluate page visibility and auto-posting. getData later
 * runs the required-value check and packs the label, mapped value, index and extra text into a
 * ViewComponentModel for the caller.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.colorStateListOf
import com.oblanor.oblanor_android_sdk.core.ex.getColorFromHexString
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.rolloutError
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.setTooltip
import com.oblanor.oblanor_android_sdk.core.ex.slideInLeft
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Element
import com.oblanor.oblanor_android_sdk.data.models.deployment.submodels.Errors
import com.oblanor.oblanor_android_sdk.databinding.RadioButtonComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.model.Theme
import com.oblanor.oblanor_android_sdk.domain.model.Values
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.font.FontAwesomeChip
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel
import app.survey.IconLookup

@SuppressLint("ViewConstructor")
internal class RadioButtonComponent(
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
	 * Declared before the init block because property initializers and init blocks run in source
	 * order, and checkComponentVisibility needs binding.root.
	 */
	val binding = RadioButtonComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

	private val radioButtonLabelsFontFamily = ResourcesCompat.getFont(context, R.font.opensans_regular)
	/**
	 * These four lists are only assigned in setTheme with a non-null theme, so setTheme must run
	 * before setAttributes builds any chip or radio button, or reading them throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var chipAndRadioButtonBackgroundColor: ColorStateList
	private lateinit var chipAndRadioButtonStrokeColor: ColorStateList
	private lateinit var textColor: ColorStateList
	private lateinit var chipRippleColor: ColorStateList

	override var isComponentVisible = false
	private var values: List<Values> = listOf()
	/**
	 * Assigned only when setAttributes receives non-null errors, which is why
	 * checkNoRequiredValueIsEmptyOrNull guards it with isInitialized.
	 */
	private lateinit var errors: Errors

	override var canComponentShowErrors = false
	private var isRatingSelectedRequired = false

	override var isComponentAttachedToPage = false

	private var hasOptionExtra = false

	private var extraElementLabel: String? = null
	private var stringSelected: String? = null
	private var indexSelected: String? = null
	private var input: String? = null
	/**
	 * Set by checkNoRequiredValueIsEmptyOrNull and reported by getData as
	 * isSelectionRequiredAndItsEmptyOrNull; it stays false for optional or hidden components.
	 */
	private var isStringNull = false
	private var viewComponentModel: ViewComponentModel? = null

	init {
		isComponentVisible = checkComponentVisibility()
	}


	/**
	 * The check is done only for a required, visible component; otherwise isStringNull keeps its
	 * previous value. The error text is shown only if a required message exists and
	 * canComponentShowErrors is true, but the flag is set either way.
	 */
	private fun checkNoRequiredValueIsEmptyOrNull() {
		if (isRatingSelectedRequired && checkComponentVisibility()) {
			if (!stringSelected.isNullOrEmpty() || !isRatingSelectedRequired) {
				if (binding.tvError.isVisible) binding.tvError.gone()
				isStringNull = false
			} else {
				if (::errors.isInitialized) {
					if (!errors.required.isNullOrEmpty() && canComponentShowErrors) {
						binding.tvError.text = errors.required
						binding.tvError.visible()
						binding.tvError.slideInLeft()
					}
				}
				isStringNull = true
			}
		}

	}


	private fun provideFontAwesomeChip(index: Int, item: Element): FontAwesomeChip {
		val chipDrawable = ChipDrawable.createFromAttributes(
			context,
			null,
			0,
			com.google.android.material.R.style.Widget_MaterialComponents_Chip_Choice
		)
		val chip = FontAwesomeChip(context)
		chip.setChipDrawable(chipDrawable)
		// The id is the element's position, and the checked listeners turn it into the one-based
		// indexSelected.
		chip.id = index
		// The tag keeps the bare label because the displayed text also carries the icon glyph, and
		// the listener reads the tag to get stringSelected.
		chip.tag = item.label
		chip.text =
			chip.context.getString(
				R.string.text_and_icon_placeholder,
				IconLookup.getIcon(item.icon ?: ""),
				item.label
			)
		chip.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(8.0f)
		chip.chipBackgroundColor = chipAndRadioButtonBackgroundColor
		chip.chipStrokeColor = chipAndRadioButtonStrokeColor
		chip.setTextColor(textColor)
		chip.chipStrokeWidth = 1f
		chip.rippleColor = chipRippleColor
		return chip
	}

	private fun provideRadioButton(index: Int, element: Element): RadioButton {
		val radioButton = RadioButton(context)
		radioButton.id = index
		radioButton.tag = element.label
		radioButton.buttonTintList = chipAndRadioButtonStrokeColor
		radioButton.text = element.label
		// Label color comes from a fixed resource, not from the theme, unlike the button tint
		// above.
		radioButton.setTextColor(getColorResource(radioButton.context, R.color.black))
		radioButton.typeface = radioButtonLabelsFontFamily
		return radioButton
	}

	/**
	 * Maps the selected label to a stored value. With no configured values the label itself is
	 * returned. Otherwise exactly one entry whose viewerValue equals the label must exist. For
	 * example, values [{viewerValue "Yes", defaultValue "1"}] with "Yes" selected give "1". No
	 * match or two or more matches give "".
	 */
	private fun provideTextSelected(): String {
		val selectedValues = values
		var indexSelectedDefaultValue: Values? = null
		if (selectedValues.isEmpty()) {
			// this is getting the item label
			return stringSelected ?: ""
		} else {
			var indexOfValue = 0
			selectedValues.forEach { item ->
				if (item.viewerValue == stringSelected) {
					indexOfValue++
					if (indexOfValue == 1) {
						indexSelectedDefaultValue = item
					} else {
						// more than one match: there is no single default value
						indexSelectedDefaultValue = null
						return@forEach
					}

				}
			}
		}
		return indexSelectedDefaultValue?.defaultValue ?: ""
	}

	/**
	 * The extension reports visibility through the callback, which is the only thing that updates
	 * isComponentVisible here; the method returns the field as it stands afterwards.
	 */
	override fun checkComponentVisibility(): Boolean {
		checkViewComponentVisibility(
			viewModel,
			layoutID,
			binding.root,
			isHiddenOnInit
		) { isComponentVisible = it }
		return isComponentVisible
	}

	override fun getData(data: (ViewComponentModel) -> Unit) {
		// Runs first so isStringNull reflects the current selection before it is copied into the
		// model.
		checkNoRequiredValueIsEmptyOrNull()
		viewComponentModel = ViewComponentModel(
			layoutID = layoutID,
			indexesList = null,
			labelsList = null,
			isSingleSelectionView = true,
			textRating = provideTextSelected(),
			numericOrIndexRating = indexSelected,
			isNumericType = false,
			isSelectionRequiredAndItsEmptyOrNull = isStringNull,
			singleInput = input
		)

		data.invoke(viewComponentModel!!)
	}

	fun initTooltipLogic(tooltipText: String?) {
		binding.ivTooltip.setTooltip(tooltipText)
		// Forwards a plain tap to the long-click handling so the tooltip also appears on a normal
		// click.
		binding.ivTooltip.setOnClickListener { binding.ivTooltip.performLongClick() }
	}

	override fun resetView() {
		with(binding) {
			chipGroup.removeAllViews()
			// Clearing the check before removing the buttons leaves no checked id behind for the
			// rebuilt buttons. hasOptionExtra and values are not reset here.
			radioGroup.clearCheck()
			radioGroup.removeAllViews()
		}
		stringSelected = null
		indexSelected = null
		extraElementLabel = null
		input = null
	}

	private fun setErrorAttributes(errors: Errors?) {
		errors?.let {
			this.errors = it
			binding.tvError.text = it.required
		}

	}

	/**
	 * values and the required flag are updated on every call, but the option views and listeners
	 * are rebuilt only when shouldBeRecreated is true.
	 */
	fun setAttributes(layoutProperties: LayoutProperties?, errors: Errors?, shouldBeRecreated: Boolean) {
		setErrorAttributes(errors)
		layoutProperties?.let { restProperties ->
			values = restProperties.values
			isRatingSelectedRequired = restProperties.required ?: false
			restProperties.elements?.let { elements ->
				if (restProperties.showAsButton == true) {
					// this means that this radio button should be rendered as FontAwesomeChipGroup
					if (shouldBeRecreated) {
						resetView()
						binding.radioGroup.gone()
						binding.chipGroup.visible()
						elements.forEachIndexed { index, item ->
							binding.chipGroup.addView(provideFontAwesomeChip(index, item))
						}

						if (restProperties.optionExtra == true) {
							// there is an extra field that should be handled like
							// a text field to have its own value if someone selects this element

							val output = restProperties.extraElements?.get(0) ?: return
							extraElementLabel = output.label
							// The extra option's id is elements.size. With 3 elements, ids 0–2
							// are used and the extra chip gets 3, so it reports "4".
							binding.chipGroup
								.addView(provideFontAwesomeChip(elements.size, output))
							binding.etOtherOptionChip.defineHint(output.placeholder)
							hasOptionExtra = true
							binding.etOtherOptionChip.textChangedListener { text ->
								input = text
							}
						}
						// Scans every chip, so if more than one reports checked the last one wins.
						// The cast holds because only FontAwesomeChip instances are added to
						// chipGroup.
						binding.chipGroup.setOnCheckedStateChangeListener { groupWhichIsChecked, _ ->
							var anItemIsOnSelectedState = false
							for (i in 0 until groupWhichIsChecked.childCount) {
								val chip = groupWhichIsChecked.getChildAt(i) as FontAwesomeChip
								if (chip.isChecked) {
									stringSelected = chip.tag.toString()
									// increase +1 it because ids start from zero
									indexSelected = (chip.id + 1).toString()
									binding.tvError.rolloutError(binding.root)
									// The extra text field is shown only while the extra option,
									// matched by its label, is the selected chip.
									if (chip.tag.toString() == extraElementLabel) {
										binding.etOtherOptionChip.visible()
									} else {
										binding.etOtherOptionChip.gone()
									}
									anItemIsOnSelectedState = true
								}
							}

							// Deselecting the last chip clears the selection, so a required check
							// in getData will then flag it as empty.
							if (!anItemIsOnSelectedState) {
								stringSelected = null
								indexSelected = null
							}

							viewModel.checkCurrentPageComponentsVisibility()
							// Here index is the component's constructor index, not the element
							// position used in forEachIndexed above.
							viewModel.shouldAutoPost(index)
						}
					}
				} else {
					// this means that this radio button should be rendered as radio buttons group
					if (shouldBeRecreated) {
						resetView()
						binding.chipGroup.gone()
						binding.radioGroup.visible()

						elements.forEachIndexed { index, item ->
							binding.radioGroup.addView(provideRadioButton(index, item))
						}
						if (restProperties.optionExtra == true) {
							// there is an extra field that should be handled like
							// a text field to have its own value if someone selects this element

							val element = restProperties.extraElements?.get(0) ?: return
							extraElementLabel = element.label
							binding.radioGroup
								.addView(provideRadioButton(elements.size, element))
							binding.etOtherOptionsRadioGroup.defineHint(element.placeholder)
							hasOptionExtra = true
							binding.etOtherOptionsRadioGroup.textChangedListener { text ->
								input = text
							}
						}

						// Unlike the chip path, the view model is notified only when some button
						// is checked, so the -1 callback from clearCheck changes nothing.
						binding.radioGroup.setOnCheckedChangeListener { groupWhichIsChecked, checkedIndex ->
							for (i in 0 until groupWhichIsChecked.childCount) {
								val radioButton = groupWhichIsChecked.getChildAt(i) as RadioButton
								if (radioButton.isChecked) {
									stringSelected = radioButton.tag.toString()
									// increase +1 it because ids start from zero
									indexSelected = (radioButton.id + 1).toString()
									binding.tvError.rolloutError(binding.root)

									// This path matches the extra option by the button's text,
									// which for radio buttons is the plain label.
									if (radioButton.text.toString() == extraElementLabel) {
										binding.etOtherOptionsRadioGroup.visible()
									} else {
										binding.etOtherOptionsRadioGroup.gone()
									}

									viewModel.checkCurrentPageComponentsVisibility()
									viewModel.shouldAutoPost(index)
								}
							}
						}
					}
				}
			}

		}
	}


	/**
	 * A null theme leaves the lateinit color lists unassigned.
	 */
	fun setTheme(theme: Theme?) {
		theme?.let {
			chipAndRadioButtonBackgroundColor = colorStateListOf(
				intArrayOf(android.R.attr.state_checked) to it.selectedControlColor,
				intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#FFFFFF")
			)
			chipAndRadioButtonStrokeColor = colorStateListOf(
				intArrayOf(android.R.attr.state_checked) to it.selectedControlColor,
				intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#727272")
			)
			textColor = colorStateListOf(
				intArrayOf(android.R.attr.state_checked) to getColorFromHexString("#FFFFFF"),
				intArrayOf(-android.R.attr.state_checked) to getColorFromHexString("#727272")
			)
			chipRippleColor = colorStateListOf(
				intArrayOf(android.R.attr.state_checked) to it.selectedControlColor,
				intArrayOf(-android.R.attr.state_checked) to it.selectedControlColor
			)

			// A ColorStateList picks the first matching state set, so the focused entry must come
			// before the empty set that matches any state.
			val etBoxStrokeState = colorStateListOf(
				intArrayOf(android.R.attr.state_focused) to it.selectedControlColor,
				intArrayOf() to getColorFromHexString("#BDBDBD"),
			)

			binding.etOtherOptionsRadioGroup.setBoxStrokeColor(etBoxStrokeState)
			binding.etOtherOptionsRadioGroup.setHintColor(getColorFromHexString("#BDBDBD"))
			binding.etOtherOptionChip.setBoxStrokeColor(etBoxStrokeState)
			binding.etOtherOptionChip.setHintColor(getColorFromHexString("#BDBDBD"))

			// Error text uses the theme's required-mark color so it matches the asterisk added by
			// setTitle.
			binding.tvError.setTextColor(it.requiredMarkColor)
		}
	}

	/**
	 * A required title gets " *" appended. An empty title hides the view whether or not the
	 * question is required.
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

}
