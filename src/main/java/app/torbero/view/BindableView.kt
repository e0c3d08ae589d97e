/*
 * A ConstraintLayout whose only content is the placeholder layout, inflated with this view as
 * parent when it is built from code or XML.
 */
package app.torbero.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PlaceholderBinding

class BindableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PlaceholderBinding = PlaceholderBinding.inflate(LayoutInflater.from(context), this)
}
