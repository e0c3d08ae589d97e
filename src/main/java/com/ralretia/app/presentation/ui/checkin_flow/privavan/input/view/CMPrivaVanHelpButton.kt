/*
 * A floating help button made of an icon and a text label. When its scroll view scrolls, the label
 * shrinks and fades out while the icon grows and fades in. A tap on either part calls the same
 * clickListener, and no tap does anything until that listener is set.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.input.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView
import app.ui.binding.FabBinding

class CMPrivaVanHelpButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent adds the layout as its children.
     */
    private val binding = FabBinding.inflate(LayoutInflater.from(context), this)
    var clickListener: (() -> Unit)? = null

    init {
        binding.scrollFab.animationListener = ::onAnimate
        binding.imageFab.setOnClickListener { clickListener?.invoke() }
        binding.labelText.setOnClickListener { clickListener?.invoke() }
    }

    var text: CharSequence
        get () = binding.labelText.text
        set(value) { binding.labelText.text = value }

    fun attachScrollView(scrollView: CMNestedScrollView) {
        binding.scrollFab.attachToScrollView(scrollView)
    }

    /**
     * At a fraction of 0 the label shows fully and the icon is hidden. At 0.25 the label is at
     * 0.75 scale and alpha and the icon at 0.25. Only the horizontal scale changes.
     */
    private fun onAnimate(fraction: Float) {
        binding.labelText.scaleX = 1-fraction
        binding.labelText.alpha = 1-fraction
        binding.imageFab.scaleX = fraction
        binding.imageFab.alpha = fraction
    }
}
