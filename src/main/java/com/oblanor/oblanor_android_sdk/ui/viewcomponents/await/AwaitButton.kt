package com.oblanor.oblanor_android_sdk.ui.viewcomponents.await

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblanor.oblanor_android_sdk.databinding.AwaitButtonBinding

/**
 * The send button's stand-in while a form is being posted: a spinner, then a check mark once the
 * form is sent. Its background is a GradientDrawable, which the form tints with the theme colour.
 */
class AwaitButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val binding = AwaitButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = GradientDrawable().apply { cornerRadius = 4 * resources.displayMetrics.density }
        binding.ivCheck.visibility = View.GONE
        binding.pb.visibility = View.VISIBLE
    }

    fun setSentFormUX() {
        binding.pb.visibility = View.GONE
        binding.ivCheck.visibility = View.VISIBLE
    }
}
