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
    /**
     * Inflating with this as parent puts the layout's views directly inside this ConstraintLayout.
     */
    private val binding = PriceCheckoutBinding.inflate(LayoutInflater.from(context), this)

    private var selectionListener: ((OrderItem) -> Unit)? = null
    private var infoListener: (() -> Unit)? = null

    private val activeColor = ResourcesCompat.getColor(resources, Colors.textActive, null)
    private val inactiveColor = ResourcesCompat.getColor(resources, Colors.textInactive, null)

    private val activeBackground = Drawables.tagBackgroundActive
    private val inactiveBackground = Drawables.tagBackgroundInactive

    /**
     * The listener is read when an event fires, so it can be set before or after bindFood.
     */
    fun setOnSelectionListener(listener: ((OrderItem) -> Unit)?) {
        selectionListener = listener
    }

    fun bindFood(food: FoodDisplay) {
        binding.taxText.text = food.title
        binding.torbeRoOrderFoodTag.isVisible = !food.category.name.isNullOrBlank()
        binding.torbeRoOrderFoodTag.text = food.category.name
        binding.priceContainer.setData(
            priceWithOffer = null,
            priceWithoutOffer = food.price,
            amount = food.amount,
            availableForOrder = food.isAvailableForOrder,
            displayWithoutOrderOption = food.isDisplayWithoutOrderOption,
        )

        binding.torbeRoOrderFoodDescription.isVisible = !food.description.isNullOrBlank()
        binding.torbeRoOrderFoodDescription.text = food.description
        binding.torbeRoOrderFoodType.isVisible = food.types.isNotEmpty()
        binding.torbeRoOrderFoodType.text = food.types.joinToString(", ")
        binding.torbeRoOrderFoodAllergens.isVisible = !food.allergens.isNullOrBlank()
        binding.torbeRoOrderFoodAllergens.text = food.allergens
        binding.checkBox.isVisible = food.supplement != null
        binding.checkBox.text = food.supplement?.title
        binding.checkBox.isChecked = food.supplement?.isChecked ?: false

        if (food.isAvailableForOrder) {
            // Listeners are replaced on every bind so they capture the current food. The else
            // branch clears them so a reused view never reports a previously bound item.
            binding.checkBox.setOnCheckChangeListener { isChecked ->
                selectionListener?.invoke(
                    OrderItem.FoodItem(
                        id = food.internalName,
                        title = food.title,
                        description = food.description,
                        amount = food.amount,
                        isChecked = isChecked,
                    )
                )
            }
        } else {
            binding.checkBox.setOnCheckChangeListener(null)
        }
        if (food.isAvailableForOrder) {
            // On an amount change, isChecked comes from the bound food's supplement, not from the
            // checkbox's current state.
            binding.priceContainer.setAmountChanged { amount ->
                selectionListener?.invoke(
                    OrderItem.FoodItem(
                        id = food.internalName,
                        title = food.title,
                        description = food.description,
                        amount = amount,
                        isChecked = food.supplement?.isChecked,
                    )
                )
            }
            // Only one of the two price callbacks is active: amount changes while orderable, info
            // taps otherwise.
            binding.priceContainer.setInfoClicked(null)
        } else {
            binding.priceContainer.setAmountChanged(null)
            binding.priceContainer.setInfoClicked { infoListener?.invoke() }
        }

        // Display-only items keep active styling. With available=false and displayWithout=true,
        // colours are active but no selection is reported.
        val isForOrderOption = food.isAvailableForOrder || food.isDisplayWithoutOrderOption
        val textColor = if (isForOrderOption) activeColor else inactiveColor
        val backgroundDrawable = if (isForOrderOption) activeBackground else inactiveBackground

        binding.taxText.setTextColor(textColor)
        binding.torbeRoOrderFoodTag.setTextColor(textColor)
        binding.torbeRoOrderFoodTag.setBackgroundResource(backgroundDrawable)

        binding.torbeRoOrderFoodDescription.setTextColor(textColor)
        binding.torbeRoOrderFoodType.setTextColor(textColor)
        binding.torbeRoOrderFoodAllergens.setTextColor(textColor)
        binding.checkBox.setTextColor(textColor)

        // Selecting is allowed only for orderable items that are not display-only. With
        // available=true and displayWithout=true, this is false.
        val isForOrder = food.isAvailableForOrder && !food.isDisplayWithoutOrderOption
        binding.checkBox.setCheckBoxEnabled(
            on = isForOrder,
            displayWithoutOrderOption = food.isDisplayWithoutOrderOption,
        )
    }

    /**
     * Read at tap time, so bindFood does not need to run again after this changes.
     */
    fun setOnInfoListener(listener: (() -> Unit)?) {
        infoListener = listener
    }
}
