/*
 * Shows either a back button or a close button from an inflated binding on top of a
 * CoordinatorLayout, and keeps the shown one updated as content scrolls. Styled attributes choose
 * the style and the starting button at construction, and onBackPressed sends clicks from both
 * buttons to one callback. Adding a NestedScrollView, CMNestedScrollView or RecyclerView child
 * subscribes to its scrolling, and the vertical offset reaches the active button through
 * updateForScroll. Insets push each button's top margin below the system window top inset.
 */
package com.ralretia.app.common_presentation.ui.components.layout

import app.accessibility3.AccessibilityLayoutText
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton
import com.ralretia.app.common_presentation.ui.components.button.CMScrollingFAB
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView
import app.viewbinding.BackCloseBinding
import app.ui.extensions.requestApplyInsetsWhenAttached
import app.ui.extensions.setAccessibilityLabel
import extensions.setInsetsListener
import app.ui.extensions.setMargins
import app.resources2.Styleables

open class CMBackButtonFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {
    companion object {}

    enum class BackButtonStyle {
        Light,
        Dark,
        White,
        Black
    }

    var listener: View.OnScrollChangeListener? = null

    private val binding = BackCloseBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 0 selects the back button and 1 the close button; any other value hides both, while the
     * button getter then returns the close button.
     */
    private var activeButton = 0
    var onBackPressed: () -> Unit = { }
        set(value) {
            field = value

            binding.backButton.setOnClickListener { value() }
            binding.closeButton.setOnClickListener { value() }
        }

    /**
     * Inset listeners are installed before the attributes are read, and
     * requestApplyInsetsWhenAttached asks for insets again once the view is attached so those
     * listeners receive them.
     */
    init {
        requestApplyInsetsWhenAttached()
        applyInsets()
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, Styleables.backButtonLayout, 0, 0).apply {
            val style = getInt(Styleables.backButtonLayoutStyle, 1)
            // The integer is used as an ordinal, so 0 gives Light, the default 1 gives Dark, 2
            // White and 3 Black; a value outside 0 to 3 makes the array lookup throw.
            setButtonStyle(BackButtonStyle.values()[style])

            val defaultButton = getInt(Styleables.backButtonLayoutButton, 0)
            setButton(defaultButton)

            // The TypedArray must be recycled after its values are read.
            recycle()
        }
    }

    private fun observeNestedScroll(nestedScrollView: NestedScrollView) {
        nestedScrollView.apply {
            // This replaces any scroll change listener already set on that NestedScrollView.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener(::onNestedScrollChanged))
        }
    }

    private fun observeCustomScroll(nestedScrollView: CMNestedScrollView) {
        nestedScrollView.apply {
            addScrollListener(::onCustomScrollChanged)
        }
    }

    private fun onCustomScrollChanged(
        v: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int,
    ) {
        updateScrollOffset(v)
    }

    private fun onNestedScrollChanged(v: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        updateScrollOffset(v)
    }

    private fun setButton(button: Int) {
        activeButton = button

        binding.backButton.visibility = if (activeButton == 0) VISIBLE else GONE
        binding.closeButton.visibility = if (activeButton == 1) VISIBLE else GONE
    }

    /**
     * Only the currently active button gets the text, so call this again after selectButton
     * switches buttons.
     */
    open fun setButtonText(text: AccessibilityLayoutText) {
        button.contentDescription = text.backButtonLayoutLabel
        button.setAccessibilityLabel(text.backButtonLayoutAction)
    }

    fun setButtonStyle(style: BackButtonStyle) {
        binding.backButton.setButtonStyle(
            when (style) {
                BackButtonStyle.Light -> CMBackButton.ButtonStyle.Light
                BackButtonStyle.Dark -> CMBackButton.ButtonStyle.Dark
                BackButtonStyle.White -> CMBackButton.ButtonStyle.White
                BackButtonStyle.Black -> CMBackButton.ButtonStyle.Black
            }
        )

        binding.closeButton.setStyle(
            when (style) {
                BackButtonStyle.Light -> CMCloseButton.Style.Light
                BackButtonStyle.Dark -> CMCloseButton.Style.Dark
                BackButtonStyle.White -> CMCloseButton.Style.White
                BackButtonStyle.Black -> CMCloseButton.Style.Black
            }
        )
    }

    val button: CMScrollingFAB
        get() =
            if (activeButton == 0) {
                binding.backButton
            } else {
                binding.closeButton
            }

    fun observeRecyclerScroll(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the total distance scrolled, not dy; three scrolls of 100 pixels each
                // give 300.
                val offset = recyclerView.computeVerticalScrollOffset()

                button.updateForScroll(offset)
            }
        })
    }

    fun observeScroll(nestedScrollView: NestedScrollView) {
        observeNestedScroll(nestedScrollView)
    }

    @SuppressLint("RestrictedApi")
    fun updateScrollOffset(nestedScrollView: NestedScrollView) {
        // The button is updated here and again through setVerticalOffset, which lets subclasses
        // react to the same offset.
        button.updateForScroll(nestedScrollView.computeVerticalScrollOffset())
        setVerticalOffset(nestedScrollView.computeVerticalScrollOffset())
    }

    fun hideButton(hide: Boolean = true) {
        button.visibility = if (hide) GONE else VISIBLE
    }

    override fun onViewAdded(child: View?) {
        // Can be called from the superclass constructor, before binding is assigned
        @Suppress("SENSELESS_COMPARISON")
        if (binding != null) {
            // Moving the active button to the end of the child order keeps it drawn above content
            // added after it.
            button.bringToFront()
        }

        super.onViewAdded(child)

        // If CMNestedScrollView is also a NestedScrollView, the next check subscribes it a second
        // time, through setOnScrollChangeListener.
        if (child is CMNestedScrollView) {
            observeCustomScroll(child)
        }

        if (child is NestedScrollView) {
            observeNestedScroll(child)
        }

        if (child is RecyclerView) {
            observeRecyclerScroll(child)
        }
    }

    protected open fun applyInsets() {
        binding.backButton.setInsetsListener { view, insets, _, margin ->
            view.setMargins(top = margin.top + insets.systemWindowInsetTop)
        }
        binding.closeButton.setInsetsListener { view, insets, _, margin ->
            view.setMargins(top = margin.top + insets.systemWindowInsetTop)
        }
    }

    fun selectButton(close: Boolean) {
        setButton(if (close) 1 else 0)
        // The newly visible button is brought to the front so it is not hidden under content
        // children.
        button.bringToFront()
    }

    /**
     * Subclasses can override this to use the offset differently, while the base version only
     * forwards it to the active button.
     */
    open fun setVerticalOffset(offset: Int) {
        button.updateForScroll(offset)
    }
}
