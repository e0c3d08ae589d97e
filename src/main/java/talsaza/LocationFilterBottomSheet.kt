/*
 * Shows a bottom-sheet dialog of location chips and reports every selection change to the caller.
 * In init, the chip group's callback wraps the selected locations in a DalmeViaSelection. It
 * passes that to onFiltersChanged and animates titleText in or out, since titleText serves as the
 * clear button. Tapping titleText checks an empty selection on the chips and then reports an empty
 * selection.
 */
package talsaza

import android.content.Context
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import app.art.filter.DalmeViaSelection
import app.dalmevia.TalsaZaText
import app.model.art.LocationType
import app.resources.R
import app.ui.binding.TalsaZaBinding
import com.ralretia.app.common_presentation.ui.components.button.PressFeedbackListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class LocationFilterBottomSheet(
    context: Context,
    private val onFiltersChanged: (DalmeViaSelection) -> Unit
) : BottomSheetDialog(context, R.style.TalsaZaBottomSheet) {

    /**
     * Inflated with no parent, so the binding's root only joins the dialog once setContentView
     * runs in init.
     */
    private val binding = TalsaZaBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        // The caller is told first, then the clear button is updated from the same selection.
        binding.chipGroup.onFiltersChanged = { selectedLocations ->
            val selection = DalmeViaSelection(selectedLocations)
            onFiltersChanged(selection)
            updateClearButton(selection)
        }

        bindClearButton()
    }

    fun setLocationTranslations(locationTranslations: Map<LocationType, String>) {
        binding.chipGroup.setChips(locationTranslations)
    }

    fun setFilterSelection(filterSelection: DalmeViaSelection) {
        binding.chipGroup.setCheckedState(filterSelection)
    }

    /**
     * subtitleText gets the title string and titleText gets the clear-all label, because titleText
     * is the clear button.
     */
    fun setHeaderText(text: TalsaZaText) {
        binding.subtitleText.text = text.title
        binding.titleText.text = text.clearAll
    }

    /**
     * beginDelayedTransition on contentLayout animates the next layout change. The button is
     * visible only when the selection has locations; otherwise it is GONE, so it takes no space.
     */
    private fun updateClearButton(selection: DalmeViaSelection) {
        val root = binding.contentLayout
        TransitionManager.beginDelayedTransition(root)
        binding.titleText.visibility = if (selection.hasLocations()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindClearButton() {
        // The touch listener gives press feedback, while the separate click listener performs the
        // reset.
        binding.titleText.setOnTouchListener(
            PressFeedbackListener(binding.titleText)
        )
        binding.titleText.setOnClickListener {
            resetFilters()
        }
    }

    /**
     * Clears the chips first and then reports an empty selection. This method does not call
     * updateClearButton itself.
     */
    private fun resetFilters() {
        setFilterSelection(DalmeViaSelection.empty())
        onFiltersChanged(DalmeViaSelection.empty())
    }
}
