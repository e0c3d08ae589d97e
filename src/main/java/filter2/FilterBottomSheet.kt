/*
 * Shows a bottom sheet dialog with one labeled toggle for excluding items unavailable for order.
 * Every toggle change is reported as a new FilterSelection through the constructor callback.
 * bindText fills the labels and installs that listener, so changes are reported only after it has
 * been called. applySelection pushes outside state into the toggle.
 */
package filter2

import android.content.Context
import android.view.LayoutInflater
import app.R
import app.databinding.ToggleRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import torbero.filter.FilterSelection
import legacyorder2.TorbeRoLegacyOrderText

class FilterBottomSheet(context: Context, private val onFiltersChanged: (FilterSelection) -> Unit)
    : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    private val binding = ToggleRowBinding.inflate(LayoutInflater.from(context))

    private var text: TorbeRoLegacyOrderText? = null

    init {
        setContentView(binding.root)
    }

    fun bindText(text: TorbeRoLegacyOrderText) {
        this.text = text
        binding.valueText.text = text.filtersHeader

        bindContent(text)
    }

    fun applySelection(filterSelection: FilterSelection) {
        if (binding.toggle.isChecked() != filterSelection.excludeUnavailableForOrder) {
            binding.toggle.setChecked(filterSelection.excludeUnavailableForOrder)
        }
    }

    private fun bindContent(text: TorbeRoLegacyOrderText) {
        binding.subtitleText.text = text.filtersAvailableForOrderTitle
        binding.titleText.text = text.filtersAvailableForOrderDescription
        // Each change builds a FilterSelection from the toggle value alone.
        binding.toggle.setOnCheckedChangeListener { isChecked ->
            onFiltersChanged(FilterSelection(isChecked))
        }
    }

}
