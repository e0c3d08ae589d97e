/*
 * Shows a two-line header: bindDisplay puts the hotel name in the first text and the page title in
 * the second, taking both from an ElbeBexHeaderDisplay.
 */
package app.torbero.elbebex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TwoTextViewBinding
import app.dining.pickup.ElbeBexHeaderDisplay

class TorbeRoSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view as its parent when the view is constructed.
     */
    val viewBinding = TwoTextViewBinding.inflate(LayoutInflater.from(context), this)



    fun bindDisplay(display: ElbeBexHeaderDisplay) = with(viewBinding) {

        firstText.setText(display.hotelName)
        secondText.setText(display.pageTitle)
    }

}
