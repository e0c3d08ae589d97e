/*
 * Compound view that inflates ThumbItemBinding into itself and exposes an icon text, drawn in the
 * font_awesome font, and a title label. Callers set the icon and label text, hide or show the
 * label, and mark the thumb selected or unselected as positive or negative; each variant only
 * recolours the icon and updates one shared flag that isThumbSelected reads. Every setter calls
 * requestLayout afterwards.
 */
package com.oblanor.oblanor_android_sdk.ui.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.databinding.ThumbItemBinding

class ThumbView : ConstraintLayout {
    private val binding: ThumbItemBinding
    /**
     * Set true by both selected variants and false by both unselected ones; it does not record
     * whether positive or negative was used.
     */
    private var isSelected: Boolean = false

    /**
     * binding is assigned by the two-argument constructor this delegates to, so it is ready before
     * the icon font is set here.
     */
    constructor(context: Context) : this(context, null) {
        val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.font_awesome)
        binding.tvIcon.setTypeface(typeface)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = ThumbItemBinding.inflate(LayoutInflater.from(context), this, true)
        val typeface: Typeface? =
            ResourcesCompat.getFont(context, R.font.font_awesome)
        binding.tvIcon.setTypeface(typeface)
    }

    fun setIcon(iconString: String) {
        binding.tvIcon.text = iconString
        requestLayout()
    }

    fun labelGone() {
        gone(binding.tvTitle)
        requestLayout()
    }

    fun showLabel() {
        visible(binding.tvTitle)
        requestLayout()
    }

    fun setLabel(label: String) {
        binding.tvTitle.text = label
        requestLayout()
    }

    fun isThumbSelected(): Boolean {
        return isSelected
    }

    fun setSelectedPositive() {
        binding.tvIcon.setTextColor(resources.getColor(R.color.thumbs_positive_selected))
        isSelected = true
        requestLayout()
    }

    fun setUnselectedPositive() {
        binding.tvIcon.setTextColor(resources.getColor(R.color.thumbs_positive_unselected))
        isSelected = false
        requestLayout()
    }

    fun setSelectedNegative() {
        binding.tvIcon.setTextColor(resources.getColor(R.color.thumbs_negative_selected))
        isSelected = true
        requestLayout()
    }

    fun setUnselectedNegative() {
        binding.tvIcon.setTextColor(resources.getColor(R.color.thumbs_negative_unselected))
        isSelected = false
        requestLayout()
    }
}
