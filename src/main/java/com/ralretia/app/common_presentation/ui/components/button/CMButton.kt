/*
 * Implements the app's main button as a FrameLayout over an inflated binding with a background
 * view, a label, a loading spinner and a text carousel. XML attributes are read once in init to
 * set background, colors, disabled alpha, icon and text, then updateStyle picks the carousel style
 * and spinner animation. The public setEnabled and setLoading both go through setEnabledInternal:
 * enabledState remembers the caller's choice so that loading can disable the button and later
 * restore it. Label color and alpha follow the resulting enabled state.
 */
package com.ralretia.app.common_presentation.ui.components.button

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources2.Colors
import app.resources2.Styleables
import app.resources2.Styles
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import app.ui.extensions.isNightMode
import app.viewbinding.CmButtonBinding

class CMButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CmButtonBinding = CmButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    /**
     * Last state passed to setEnabled; setLoading reads it but never writes it.
     */
    private var enabledState: Boolean = true
    /**
     * Alpha applied while disabled; the default of 1 means no fading unless the attribute sets a
     * value.
     */
    private var disabledAlpha: Float = 1f
    /** Also a property for the callers that assign it; the JVM names keep setText and getText below. */
    var text: CharSequence? = null
        @JvmName("getTextValue") get() = binding.label.text
        @JvmName("setTextValue") set(value) {
            field = value
            binding.label.text = value
        }
    private var icon: Drawable? = null
    private var iconPadding: Int = 0
    private var minHeight: Int = 0

    private val touchListener = PressFeedbackListener(this)
    private var tintColor = ContextCompat.getColor(context, Colors.dark)

    /**
     * True only when the XML style attribute is exactly Styles.inlineButton; it decides the
     * carousel style and spinner asset in updateStyle.
     */
    private val isInlineStyle = attrs?.styleAttribute == Styles.inlineButton
    /**
     * These hold color resource ids, not color ints; -1 means the attribute was absent, and
     * setTextColor then leaves the label color unchanged.
     */
    private var textColorDisabled: Int = 0
    private var textColorEnabled: Int = 0

    init {
        setOnTouchListener(touchListener)
        applyAttributes(attrs)

        // Reports the node as a Button and not as a heading.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                hostLayout: View,
                node: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(hostLayout, node)
                node.isHeading = false
                node.className = accessibilityClassName
            }
        })
    }

    fun setText(value: CharSequence?) {
        text = value
        binding.label.text = value
    }

    private fun setText(text: String?) {
        binding.label.text = text
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        with(context.theme.obtainStyledAttributes(attrs, Styleables.CMButton, 0, 0)) {
            // Missing resource attributes come back as -1, which setBackground, the tint check and
            // the icon check all treat as not set.
            setBackground(getResourceId(Styleables.CMButton_background, -1))
            getResourceId(Styleables.CMButton_tint, -1)
                .takeIf { it != -1 }
                ?.let { tintColor = ContextCompat.getColor(context, it) }
            textColorDisabled = getResourceId(Styleables.CMButton_textColorDisabled, -1)
            textColorEnabled = getResourceId(Styleables.CMButton_textColor, -1)
            disabledAlpha = getFloat(Styleables.CMButton_disabledAlpha, 1f)
            setIconPading(getDimensionPixelSize(Styleables.CMButton_iconPadding, 0))
            getResourceId(Styleables.CMButton_icon, -1)
                .takeIf { it != -1 }
                ?.let { drawableId ->
                    setIcon(ContextCompat.getDrawable(context, drawableId))
                }

            // The enabled color is applied first because the view starts enabled;
            // setEnabledInternal swaps in the disabled color later.
            setTextColor(textColorEnabled)
            setText(getString(Styleables.CMButton_text))
            updateStyle()
            recycle()
        }
    }

    /**
     * setInternalState is true from setEnabled and false from setLoading, so a loading phase never
     * overwrites enabledState.
     */
    private fun setEnabledInternal(value: Boolean, setInternalState: Boolean) {
        super.setEnabled(value)
        if (setInternalState) {
            enabledState = value
        }
        binding.background.isEnabled = value
        // isEnabled already reflects value here because super.setEnabled ran first.
        if (isEnabled) {
            setTextColor(textColorEnabled)
            alpha = 1f
        } else {
            setTextColor(textColorDisabled)
            alpha = disabledAlpha
        }
    }

    private fun updateStyle() {
        if (isInlineStyle) {
            binding.ralretiaButtonCarousel.setStyle(CMTextCarousel.Style.INLINE_BUTTON)
            binding.spinner.setAnimation("spinner_button.json")
        } else {
            binding.ralretiaButtonCarousel.setStyle(CMTextCarousel.Style.INLINE_BUTTON_SECONDARY)
            // The non-inline style picks the spinner asset by night mode; the inline style uses
            // the same asset in both modes.
            if (context.isNightMode) {
                binding.spinner.setAnimation("spinner_button.json")
            } else {
                binding.spinner.setAnimation("spinner_button_black.json")
            }
        }
    }

    private fun setTextColor(value: Int) {
        if (value == -1) return
        val color = ContextCompat.getColor(context, value)
        binding.label.setTextColor(color)
    }

    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    // region Public API

    fun getCarousel(): CMTextCarousel {
        return binding.ralretiaButtonCarousel
    }

    fun getIcon(): Drawable? {
        // setIcon fills only the left slot and clears the other three, so this returns that icon
        // when one is set.
        return binding.label.compoundDrawables.filterNotNull().firstOrNull()
    }

    fun getIconPading(): Int {
        return binding.label.compoundDrawablePadding
    }

    fun getMinHeight(): Int {
        return binding.background.minHeight
    }

    fun getText(): CharSequence? {
        return binding.label.text
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Night mode may have changed, so the spinner asset is chosen again.
        updateStyle()
    }

    fun setBackground(resourceId: Int) {
        if (resourceId == -1) return
        binding.background.background = ContextCompat.getDrawable(context, resourceId)
    }

    override fun setEnabled(enabled: Boolean) {
        setEnabledInternal(enabled, true)
    }

    fun setIcon(value: Drawable?) {
        icon = value
        binding.label.setCompoundDrawablesWithIntrinsicBounds(value, null, null, null)
    }

    fun setIconPading(value: Int) {
        iconPadding = value
        binding.label.compoundDrawablePadding = value
    }

    fun setLoading(loading: Boolean) {
        // Example: setEnabled(false), then setLoading(true), then setLoading(false) leaves the
        // button disabled, since the restore uses enabledState rather than true.
        val enabledState = this.enabledState
        setEnabledInternal(if (loading) false else enabledState, false)

        // The label becomes invisible rather than gone, so the button keeps its size while the
        // spinner and carousel show.
        binding.label.isInvisible = loading
        binding.spinner.isVisible = loading
        binding.ralretiaButtonCarousel.isVisible = loading
        // The carousel is started when loading begins and stopped when it ends, matching its
        // visibility.
        if (loading) {
            binding.ralretiaButtonCarousel.start()
        } else {
            binding.ralretiaButtonCarousel.stop()
        }
    }

    fun setLoadingText(text: List<String>) {
        binding.ralretiaButtonCarousel.setText(text)
    }

    fun setMinHeight(value: Int) {
        minHeight = value
        binding.background.minHeight = value
    }

    companion object

}
