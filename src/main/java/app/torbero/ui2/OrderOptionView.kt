/*
 * Shows one allergy option as a check box with a text label, and reports each check change to a
 * caller-supplied listener together with the allergy name. bindItem wires the views from an
 * AllergyFilterItem. The listener is read only when a change fires, so it can be set before or
 * after binding.
 */
package app.torbero.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.CheckBoxTextBinding
import app.menu.filter.AllergyFilterItem
import app.resources2.Colors

class OrderOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CheckBoxTextBinding = CheckBoxTextBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * This stays null until setOnCheckedListener is called, and check changes are not reported
     * until then.
     */
    private var checkedListener: ((String, Boolean) -> Unit)? = null

    fun bindItem(item: AllergyFilterItem) {
        binding.checkBox.borderUncheckedColor = ContextCompat.getColor(context, Colors.checkBoxBorderUnchecked)
        binding.label.text = item.allergyName
        // Tapping the label flips the check box, so the label acts as a larger touch target.
        binding.label.setOnClickListener { toggleCheckBox(binding, it) }
        binding.checkBox.setChecked(item.isChecked)
        binding.checkBox.setOnCheckedChangeListener { checked ->
            checkedListener?.invoke(item.allergyName, checked)
        }
    }

    private fun toggleCheckBox(binding: CheckBoxTextBinding, it: View) {
        binding.checkBox.setChecked(binding.checkBox.isChecked().not())
    }

    fun setOnCheckedListener(listener: ((String, Boolean) -> Unit)?) {
        checkedListener = listener
    }

}
