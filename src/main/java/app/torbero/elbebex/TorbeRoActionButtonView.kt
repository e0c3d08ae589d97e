/*
 * Shows one footer button inside a ConstraintLayout: bindDisplay copies the label and enabled flag
 * from an ElbeBexFooterDisplay, and taps go through onButtonClicked to whatever listener
 * setClickListener stored.
 */
package app.torbero.elbebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CMButtonBinding
import app.dining.pickup.ElbeBexFooterDisplay

class TorbeRoActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding: CMButtonBinding = CMButtonBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Read only at tap time, so it may be set before or after bindDisplay; while it is null, taps
     * do nothing.
     */
    private var clickListener: (() -> Unit)? = null


    fun setClickListener(clickListener: (() -> Unit)?) {
        this.clickListener = clickListener
    }


    fun bindDisplay(display: ElbeBexFooterDisplay) = with(viewBinding) {
        button.setText(display.recentOrdersButton)
        button.isEnabled = display.enabled

        button.setOnClickListener(::onButtonClicked)
    }

    private fun onButtonClicked(view: View) {
        clickListener?.invoke()
    }

}
