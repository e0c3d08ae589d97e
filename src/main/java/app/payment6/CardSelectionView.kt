package app.payment6

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import payment.display.model.CardDisplay
import app.resources2.Colors
import app.ui.binding.RadioOptionBinding
import com.adyen.checkout.core.Environment
import app.payment.model.PaymentCard

/**
 * View displaying a single payment card.
 *
 * Shows the card holder name and the masked card digits, reports clicks to a
 * selection callback and greys the card out when it is expired.
 */
class CardSelectionView(
    context: Context,
    private val environment: Environment,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first use, so the color is only looked up once a card is shown expired.
     */
    private val disabledTextColor by lazy {
        ContextCompat.getColor(context, Colors.disabledText)
    }
    /**
     * The two-argument inflate adds the layout's views directly to this layout.
     */
    private val binding: RadioOptionBinding = RadioOptionBinding.inflate(LayoutInflater.from(context), this)

    // Initial appearance, restored when a non-expired card is shown.
    private val defaultValueTextColors = binding.valueText.textColors
    private val defaultCaptionTextColors = binding.captionText.textColors
    private val defaultIconColorFilter = binding.iconView.colorFilter
    private val defaultIconImageAlpha = binding.iconView.imageAlpha
    private val defaultLabelVisibility = binding.labelText.visibility

    /**
     * Returns the view binding for direct access to child views.
     */
    val viewBinding: RadioOptionBinding
        get() = binding

    /**
     * Sets the disabled/greyed out state for expired cards: greys out both texts and
     * the card image and shows the expired label.
     */
    private fun setDisabledState(display: CardDisplay.Expired) = with(binding) {
        valueText.setTextColor(disabledTextColor)
        captionText.setTextColor(disabledTextColor)
        // Resolves to the private ImageView extension below.
        iconView.setDisabledState()
        labelText.text = display.label
        labelText.visibility = VISIBLE
    }

    /**
     * Applies a disabled visual state to an [ImageView]: full desaturation and a
     * reduced image alpha.
     */
    private fun ImageView.setDisabledState() {
        val matrix = ColorMatrix()
        // Saturation 0 turns every pixel grey.
        matrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(matrix)
        // imageAlpha runs from 0 to 255, so 75 leaves the image about 29% opaque.
        imageAlpha = 75
    }

    /**
     * Configures this view to display the card of [display].
     *
     * @param display The card display; expired cards are shown disabled
     * @param onCardSelected Callback invoked with the card when it is clicked
     */
    fun setCard(display: CardDisplay, onCardSelected: (PaymentCard) -> Unit) {
        val card = display.card

        binding.valueText.text = card.cardHolderName
        // Four mask dots precede the final digits, e.g. "•••• 1234".
        binding.captionText.text = "•••• ${card.finalDigits}"

        // Set up radio button click listener
        binding.radioButton.setOnClickListener {
            // Each setCard call replaces the listener, so only the latest card is reported.
            onCardSelected(card)
        }

        // Apply disabled state only when explicitly expired, otherwise restore the initial appearance
        if (display is CardDisplay.Expired) {
            setDisabledState(display)
        } else {
            binding.valueText.setTextColor(defaultValueTextColors)
            binding.captionText.setTextColor(defaultCaptionTextColors)
            binding.iconView.colorFilter = defaultIconColorFilter
            binding.iconView.imageAlpha = defaultIconImageAlpha
            binding.labelText.visibility = defaultLabelVisibility
        }
    }
}
