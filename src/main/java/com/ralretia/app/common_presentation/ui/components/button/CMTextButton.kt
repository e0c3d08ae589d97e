package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.viewbinding.ImageLabelBinding
import design.R

/**
 * A horizontal layout consisting of text and optionally an icon.
 * The entire spanned area is clickable and has press feedback.
 * The current text is available as [text].
 */
class CMTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ImageLabelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the chevron is only loaded when a button asks for it.
     */
    private val chevron: Drawable? by lazy { ContextCompat.getDrawable(context, R.drawable.ic_chevron) }
    private val defaultTint = ContextCompat.getColor(context, R.color.text_primary)

    private val touchListener = PressFeedbackListener(this)

    init {
        orientation = HORIZONTAL

        applyAttributes(attrs)
        setOnTouchListener(touchListener)
    }

    /**
     * Parses xml attribute set and assign them to view properties.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CMTextButton, 0, 0)

        // Tint is read as a raw color int, falling back to the primary text color.
        setTint(a.getInt(R.styleable.CMTextButton_cmButtonTextColor, defaultTint))
        updateChevron(a.getBoolean(R.styleable.CMTextButton_cmButtonTextHasChevron, false))
        setIcon(a.getDrawable(R.styleable.CMTextButton_cmButtonSrc))
        a.recycle()
    }

    /**
     * Show a chevron at the end of the label when requested.
     */
    private fun updateChevron(cmButtonTextHasChevron: Boolean) {
        // Without the flag, the label's compound drawables are left untouched.
        if (!cmButtonTextHasChevron) return

        binding.label.apply {
            setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null)
        }
    }

    /**
     * Set the icon shown with the text; the icon is hidden when there is none.
     */
    private fun setIcon(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
        // GONE rather than INVISIBLE, so a text-only button takes no space for the icon.
        binding.icon.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    /** Current text of the button. */
    var text: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    /**
     * Set button tint.
     *
     * @param tint Tint to use.
     */
    fun setTint(tint: Int) {
        binding.label.setTextColor(tint)
        // Text, compound drawables such as the chevron, and the icon all share one color.
        TextViewCompat.setCompoundDrawableTintList(binding.label, ColorStateList.valueOf(tint))
        binding.icon.imageTintList = ColorStateList.valueOf(tint)
    }
}
