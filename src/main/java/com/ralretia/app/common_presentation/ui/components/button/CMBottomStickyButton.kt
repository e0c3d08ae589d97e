/*
 * Wraps a CMButton with a description text, passing text, enabling, loading and carousel access
 * straight through to that button. The click lambda is kept in onClickAction and called from a
 * listener that setOnClick installs on the button, so getOnClick returns whatever was last passed
 * in.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.viewbinding.CmBottomStickyButtonBinding
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel

class CMBottomStickyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = CmBottomStickyButtonBinding.inflate(LayoutInflater.from(context), this)

    val button: CMButton by lazy {
        binding.stickyBottomButton
    }
    private var onClickAction: (() -> Unit)? = null

    fun getCarousel(): CMTextCarousel {
        return button.getCarousel()
    }

    fun getButtonText(): String? {
        return button.getText().toString()
    }

    fun setButtonText(value: String?) {
        button.setText(value)
    }

    @Suppress("unused")
    fun getDescriptionText(): String? {
        return binding.stickyBottomDescription.text.toString()
    }

    fun setDescriptionText(value: String?) {
        // A null description hides the view and it takes no space; any non-null value, even an
        // empty one, shows it.
        binding.stickyBottomDescription.isVisible = value != null
        binding.stickyBottomDescription.text = value
    }

    @Suppress("unused")
    fun getOnClick(): (() -> Unit)? {
        return onClickAction
    }

    fun setOnClick(value: (() -> Unit)?) {
        onClickAction = value
        // A listener is installed even when value is null; tapping then does nothing.
        button.setOnClickListener {
            value?.invoke()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }

    fun setLoading(isLoading: Boolean) {
        button.setLoading(isLoading)
    }

    private companion object

}
