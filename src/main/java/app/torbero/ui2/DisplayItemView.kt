package app.torbero.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FilterTraitChipGroupBinding
import app.menu.filter.HeaderDisplay

class DisplayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FilterTraitChipGroupBinding = FilterTraitChipGroupBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Fills the three header texts and hands the trait list to the chip group.
     */
    fun bindDisplay(item: HeaderDisplay){
        binding.leftText.text = item.traitTitle
        binding.titleText.text = item.filterHeader
        binding.rightText.text = item.allergyTitle

        binding.traitChipGroup.setDisplays(item.traits)
    }

    /**
     * Sets the listener for chip selection/deselection events.
     *
     * @param listener A function that is called when a chip is selected
     *                 or deselected in the chip group.
     */
    fun setTraitListener(listener: ((String, Boolean) -> Unit)?){
        // The chip group holds the listener, not this view; null is passed through as given.
        binding.traitChipGroup.onTraitSelected = listener
    }

}
