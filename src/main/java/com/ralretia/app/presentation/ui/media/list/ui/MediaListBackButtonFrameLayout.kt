package com.ralretia.app.presentation.ui.media.list.ui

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
import extensions.requestApplyInsetsWhenAttached
import extensions.setInsetsListener as setInsetsApplier
import extensions.setMargins as updateMargins
import app.viewbinding.BackCloseBinding

/**
 * A [CoordinatorLayout] that shows a back and a close button on top of its content. The buttons follow the scroll
 * offset, which consumers can pass by calling [updateScrollOffset] manually, or which is tracked automatically for an
 * added [NestedScrollView] or [RecyclerView].
 */
class MediaListBackButtonFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private val binding = BackCloseBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Command to run when the back button has been pressed.
     */
    var onBackButtonPressed: (() -> Unit) = {}
        set(value) {
            field = value
            // Until this setter runs, the button has no click listener, so the default empty
            // lambda is never attached.
            binding.backButton.setOnClickListener { value() }
        }

    /**
     * Command to run when the close button has been pressed.
     */
    var onCloseButtonPressed: (() -> Unit) = {}
        set(value) {
            field = value
            binding.closeButton.setOnClickListener { value() }
        }

    init {
        styleButtons()
        // Insets requested before the view is attached would not be dispatched, so the request
        // waits for attachment.
        requestApplyInsetsWhenAttached()
        applyInsets()
    }

    private fun styleButtons() {
        binding.backButton.apply {
            setButtonStyle(CMBackButton.ButtonStyle.Light)
        }
        binding.closeButton.apply {
            setStyle(CMCloseButton.Style.Light)
        }
    }

    private fun observeNestedScroll(nestedScrollView: NestedScrollView) {
        // This replaces any scroll-change listener the NestedScrollView already had, because it
        // keeps a single one.
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
                updateScrollOffset(view)
            },
        )
    }

    private fun observeRecyclerView(recyclerView: RecyclerView) {
        // RecyclerView keeps a list of scroll listeners, so existing listeners stay in place.
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.backButton.updateForScroll(recyclerView.computeVerticalScrollOffset())
                    binding.closeButton.updateForScroll(recyclerView.computeVerticalScrollOffset())
                }
            },
        )
    }

    private fun applyInsets() {
        // The top margin is the margin passed in plus insets.systemWindowInsetTop: with 16 and 24, the button sits
        // at 40.
        binding.backButton.setInsetsApplier { view, insets, _, margin ->
            view.updateMargins(top = margin.top + insets.systemWindowInsetTop)
        }
        binding.closeButton.setInsetsApplier { view, insets, _, margin ->
            view.updateMargins(top = margin.top + insets.systemWindowInsetTop)
        }
    }

    /**
     * Update the scroll offset of the view.
     *
     * The offset of the given view is passed on to the back and close buttons.
     */
    @SuppressLint("RestrictedApi")
    fun updateScrollOffset(nestedScrollView: NestedScrollView) {
        binding.backButton.updateForScroll(nestedScrollView.computeVerticalScrollOffset())
        binding.closeButton.updateForScroll(nestedScrollView.computeVerticalScrollOffset())
    }

    /**
     * Moving both buttons to the end of the child list keeps later-added content from being drawn
     * over them.
     */
    override fun onViewAdded(child: View?) {
        // The binding is still unset while it inflates its own children into this layout.
        binding?.backButton?.bringToFront()
        binding?.closeButton?.bringToFront()
        super.onViewAdded(child)
        // Only direct children reach onViewAdded; a scroll view nested deeper must report its
        // offset through updateScrollOffset.
        if (child is NestedScrollView) {
            observeNestedScroll(child)
        }
        if (child is RecyclerView) {
            observeRecyclerView(child)
        }
    }
}
