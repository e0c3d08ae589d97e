package com.oblanor.oblanor_android_sdk.ui.viewcomponents.ces

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.oblanor.oblanor_android_sdk.databinding.CesItemViewBinding

/**
 * One step of the customer-effort scale: its symbol ("--" to "++") over a bar.
 */
class CESItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val binding = CesItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTextSymbol(symbol: String) {
        binding.tvTextSymbol.text = symbol
    }

    fun setSymbolColor(color: Int) {
        binding.tvTextSymbol.setTextColor(color)
    }

    fun setGraphicColor(color: Int) {
        binding.graphic.setBackgroundColor(color)
    }

    /** The bar takes the given drawable; null leaves no bar. */
    fun setGraphicColor(drawable: Drawable?) {
        binding.graphic.background = drawable
    }
}
