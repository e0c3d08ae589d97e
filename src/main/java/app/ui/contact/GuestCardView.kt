/*
 * Shows a GuestCardItem's title and message in a vertical LinearLayout, with an optional action
 * button. The caller registers a listener with setClickListener and fills the card with
 * setDisplay. A tap on a button that carries an action puts the button into loading and passes the
 * action to the listener. The listener is read at tap time, so it can be set before or after
 * setDisplay.
 */
package app.ui.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.reservation.overview.OverviewAction
import app.resources2.Dimens
import app.ui.binding.RefreshButtonBinding
import app.ui.extensions.dpToPx
import app.ui.extensions.setAccessibilityLabel
import app.ui.style.TextViewStyler
import app.ui.binding.BindableProperty
import model.BindingModel
import stylebuilders.setTextSize as textSizePx
import cards.GuestCardItem

/**
 * Card view showing a title, a message and an optional action button.
 */
class GuestCardView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RefreshButtonBinding
    private var clickListener: ((OverviewAction) -> Unit)? = null

    init {
        binding = RefreshButtonBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        // setPadding replaces all four sides, so any left, top or right padding from attrs becomes
        // zero. Only the bottom keeps a value, taken from a dimension resource as whole pixels.
        this.setPadding(0, 0, 0, resources.getDimensionPixelOffset(Dimens.cardBottomPadding))
    }

    // region methods --------------------------------------------------------------------------------------------------

    fun setLoading(loading: Boolean) {
        binding.refreshButton.setLoading(loading)
    }

    // endregion

    // region util -----------------------------------------------------------------------------------------------------

    private fun setBodyStyle(display: GuestCardItem) {
        // Styles titleText only when the item has a textAppearance. Otherwise the title keeps its
        // current style, including one applied by an earlier setDisplay call on this view.
        display.textAppearance?.let {
            TextViewStyler(binding.titleText).bind(
                BindableProperty<BindingModel>()
                    .apply {
                        add(it)
                        textSizePx(dpToPx(2f).toInt())
                    }
                    .build()
            )
        }
    }

    private fun setButton(display: GuestCardItem) {
        if (display.button != null) {
            binding.refreshButton.setAccessibilityLabel(display.button.accessibilityAction)
            binding.refreshButton.apply {
                isVisible = true
                text = display.button.text
                // A tap does nothing when the button has no action. When it has one, loading is
                // switched on before the listener runs. Nothing in this class turns it off except
                // a call to setLoading.
                setOnClickListener {
                    display.button.action?.let {
                        setLoading(true)
                        clickListener?.invoke(it)
                    }
                }
            }
        } else {
            // isGone removes the button without keeping its space, so the card shrinks. A later
            // setDisplay with a button makes it visible again.
            binding.refreshButton.isGone = true
        }
    }

    // endregion

    // region binding --------------------------------------------------------------------------------------------------

    fun setClickListener(listener: ((OverviewAction) -> Unit)?) {
        clickListener = listener
    }

    fun setDisplay(display: GuestCardItem) {
        binding.apply {
            messageText.text = display.message
            titleText.text = display.title
            setButton(display)
            setBodyStyle(display)
        }
    }

    // endregion
}
