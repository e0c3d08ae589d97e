/*
 * A constraint layout that, when constructed, inflates the SingleViewBinding layout into itself
 * and adds no other behaviour.
 */
package app.torbero.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SingleViewBinding

class LayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated views become children of this view, so they show wherever it is placed.
     */
    private val binding: SingleViewBinding = SingleViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

}
