/*
 * Shows one food entry in a checkout row and reports the guest's choices upward. bindFood copies a
 * FoodDisplay into the inflated views and hides empty fields. It wires the supplement checkbox and
 * the price container so that each change reaches the selection listener as an OrderItem.FoodItem.
 * Items that cannot be ordered send the price container's info click to the info listener instead.
 * Both listeners are read only when an event fires, so they can be set before or after binding.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.databinding.PriceCheckoutBinding
import app.foodorder.FoodDisplay
import app.foodorder.OrderItem
import app.resources2.Colors
import app.resources2.Drawables

class FoodOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PriceCheckoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read inside the callbacks at event time, so replacing it also affects rows that are already
     * bound.
     */
    private var selectionListener: ((OrderItem) -> Unit)? = null
    private var infoListener: (() -> Unit)? = null

    /**
     * Colours are resolved once, when the view is built, from the current resources.
     */
    private val activeColor = ResourcesCompat.getColor(resources, Colors.textActive, null)
    private val inactiveColor = ResourcesCompat.getColor(resources, Colors.textInactive, null)

    private val activeBackground = Drawables.tagBackgroundActive
    private val inactiveBackground = Drawables.tagBackgroundInactive

    fun setOnSelectionListener(listener: ((OrderItem) -> Unit)?) {
        selectionListener = listener
    }

    fun bindFood(food: FoodDisplay) {
        binding.taxText.text = food.title
        // Each field's visibility and text are set on every bind, so a reused view never keeps the
        // previous food's values.
        binding.labelText.isVisible = !food.category.title.isNullOrBlank()
        binding.labelText.text = food.category.title
        binding.priceContainer.setData(
            note = null,
            price = food.price,
            amount = food.amount,
            isAvailableForOrder = food.isAvailableForOrder,
            displayWithoutOrderOption = food.displayWithoutOrderOption,
        )

        binding.valueText.isVisible = !food.description.isNullOrBlank()
        binding.valueText.text = food.description
        binding.totalText.isVisible = food.types.isNotEmpty()
        binding.totalText.text = food.types.joinToString(", ")
        binding.discountText.isVisible = !food.allergens.isNullOrBlank()
        binding.discountText.text = food.allergens
        binding.checkBox.isVisible = food.supplement != null
        binding.checkBox.text = food.supplement?.title
        binding.checkBox.checked = food.supplement?.checked ?: false

        // Callbacks are replaced or cleared on every bind, so a recycled view never reports on an
        // earlier food. A checkbox change sends the new checked state with the food's bound
        // amount.
        if (food.isAvailableForOrder) {
            binding.checkBox.onCheckChangeListener = { isChecked ->
                selectionListener?.invoke(
                    OrderItem.FoodItem(
                        internalName = food.internalName,
                        name = food.title,
                        description = food.description,
                        amount = food.amount,
                        supplements = isChecked,
                    )
                )
            }
        } else {
            binding.checkBox.onCheckChangeListener = null
        }
        // An amount change sends the new amount with the supplement's checked state from the
        // FoodDisplay as bound, not the checkbox's current state.
        if (food.isAvailableForOrder) {
            binding.priceContainer.amountChanged = { amount ->
                selectionListener?.invoke(
                    OrderItem.FoodItem(
                        internalName = food.internalName,
                        name = food.title,
                        description = food.description,
                        amount = amount,
                        supplements = food.supplement?.checked,
                    )
                )
            }
            // Orderable rows take amount changes and no info clicks. Other rows drop amount
            // changes and forward info clicks.
            binding.priceContainer.infoClicked = null
        } else {
            binding.priceContainer.amountChanged = null
            binding.priceContainer.infoClicked = { infoListener?.invoke() }
        }

        // Example: isAvailableForOrder false with displayWithoutOrderOption true gives active
        // colours and background. Both false gives the inactive ones.
        val isForOrderOption = food.isAvailableForOrder || food.displayWithoutOrderOption
        val textColor = if (isForOrderOption) activeColor else inactiveColor
        val backgroundDrawable = if (isForOrderOption) activeBackground else inactiveBackground

        binding.taxText.setTextColor(textColor)
        binding.labelText.setTextColor(textColor)
        binding.labelText.setBackgroundResource(backgroundDrawable)

        binding.valueText.setTextColor(textColor)
        binding.totalText.setTextColor(textColor)
        binding.discountText.setTextColor(textColor)
        binding.checkBox.setTextColor(textColor)

        // Example: orderable with displayWithoutOrderOption true leaves the checkbox disabled and
        // drawn as a bullet. It is enabled only for orderable, non-display-only food.
        val isForOrder = food.isAvailableForOrder && !food.displayWithoutOrderOption
        binding.checkBox.setCheckBoxEnabled(
            enabled = isForOrder,
            disabledAsBullet = food.displayWithoutOrderOption,
        )
    }

    fun setOnInfoListener(listener: (() -> Unit)?) {
        infoListener = listener
    }
}
