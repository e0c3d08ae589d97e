/*
 * Shows one drink with its title, category tag, description, allergens and up to two priced units.
 * bindDrink fills the texts and hides empty ones, then calls bindPriceUnit for unit slots 0 and 1.
 * Each slot either reports amount changes as drink order items or forwards info taps, depending on
 * whether the drink can be ordered. Both handlers read the listener fields only when they fire, so
 * the setters may be called before or after binding.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view.TorbeRoLegacyOrderPriceContainer

import app.databinding.TorbeRoLegacyPriceBinding
import app.foodorder.DrinkDisplay
import app.foodorder.OrderItem
import app.resources2.Colors
import app.resources2.Drawables

class DrinkOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = 
        TorbeRoLegacyPriceBinding.inflate(LayoutInflater.from(context), this)

    private val activeTextColor = ResourcesCompat.getColor(resources, Colors.textPrimary, null)

    private val inactiveTextColor = ResourcesCompat.getColor(resources, Colors.textInactive, null)

    /**
     * Drawable resource ids, applied later with setBackgroundResource.
     */
    private val activeBackground: Int = Drawables.tagBackground

    private val inactiveBackground: Int = Drawables.tagInactiveBackground

    private var infoClickListener: (() -> Unit)? = null

    private var amountChangeListener: ((OrderItem) -> Unit)? = null

    /**
     * Optional texts are hidden when null or blank, but their text is still assigned.
     */
    fun bindDrink(drink: DrinkDisplay) {
        binding.valueSecond.text = drink.title
        binding.labelFirst.isVisible = !drink.category.title.isNullOrBlank()
        binding.labelFirst.text = drink.category.title

        binding.labelSecond.isVisible = !drink.description.isNullOrBlank()
        binding.labelSecond.text = drink.description

        binding.valueFirst.isVisible = !drink.allergens.isNullOrBlank()
        binding.valueFirst.text = drink.allergens

        // Only the first two units are shown; with one unit, slot 1 is hidden, and any further
        // units are not displayed.
        bindPriceUnit(binding.priceContainer, drink, 0)
        bindPriceUnit(binding.secondPriceContainer, drink, 1)

        // A drink that is not orderable but has displayWithoutOrderOption set still gets the
        // active colours, while its price slots take the info-tap branch.
        val isAvailable = drink.isAvailableForOrder || drink.displayWithoutOrderOption

        val textColor = if (isAvailable) activeTextColor else inactiveTextColor
        val titleBackground = if (isAvailable) activeBackground else inactiveBackground
        binding.valueSecond.setTextColor(textColor)
        binding.labelFirst.setTextColor(textColor)
        binding.labelFirst.setBackgroundResource(titleBackground)
        binding.labelSecond.setTextColor(textColor)
        binding.valueFirst.setTextColor(textColor)

    }

    /**
     * Sets the visibility and data of one price slot, then wires its callbacks. The callbacks are
     * assigned even when the slot has no unit and stays hidden.
     */
    private fun bindPriceUnit(
        priceView: TorbeRoLegacyOrderPriceContainer,
        drink: DrinkDisplay,
        unitIndex: Int,
    ) {
        val unit = drink.units.getOrNull(unitIndex)
        priceView.isVisible = unit != null
        unit?.let { drinkUnit ->
            priceView.setData(
                drinkUnit.title,
                drinkUnit.price,
                drinkUnit.amount,
                drink.isAvailableForOrder,
                drink.displayWithoutOrderOption,
            )
        }

        // Exactly one callback is non-null afterwards, which clears the handler left by a previous
        // drink when the view is reused.
        if (drink.isAvailableForOrder == true) {
            // The unit title is sent as the item's unit. It is null when no unit exists at this
            // index.
            priceView.amountChanged = { amount ->
                amountChangeListener?.invoke(
                    OrderItem.DrinkItem(
                        internalName = drink.internalName,
                        name = drink.title,
                        unit = unit?.title,
                        amount = amount,
                    )
                )
            }
            priceView.infoClicked = null
        } else {
            priceView.amountChanged = null
            priceView.infoClicked = {
                infoClickListener?.invoke()
            }
        }
    }

    /**
     * Passing null silences info taps without rebinding.
     */
    fun setInfoClickListener(callback: (() -> Unit)?) {
        infoClickListener = callback
    }

    /**
     * Each amount change sends a new DrinkItem built from the drink bound at that time.
     */
    fun setAmountChangeListener(callback: ((OrderItem) -> Unit)?) {
        amountChangeListener = callback
    }
}
