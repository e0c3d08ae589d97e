package com.ralretia.app.presentation.ui.precheckin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.TextButtonBinding

/**
 * A composite view that shows either its enabled view or its clickable not-enabled view,
 * depending on enabled state.
 *
 * Wraps a [TextButtonBinding]. Enabled shows the enabled view; disabled shows the clickable one.
 */
class PreCheckinPermissionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout directly inside this FrameLayout.
     */
    private val binding = TextButtonBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: () -> Unit = {}
        set(value) {
            field = value
            // Only the not-enabled view gets the listener, so clicks do nothing while enabled.
            // Each assignment replaces the previous listener, and the default is never attached
            // until a value is set.
            binding.actionButton.setOnClickListener { value.invoke() }
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.actionButton.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.titleText.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setText(enabled: String, disabled: String) {
        binding.titleText.text = enabled
        binding.actionButton.text = disabled
    }
}
