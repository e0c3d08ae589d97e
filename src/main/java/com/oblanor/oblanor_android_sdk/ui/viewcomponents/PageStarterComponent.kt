/*
 * Shows the opening block of a page, with a title and an optional description, and holds no
 * answer. The layout is inflated into viewGroup at construction. Visibility is evaluated once in
 * init through checkViewComponentVisibility, whose callback keeps isComponentVisible current.
 * setAttributes and setTitle fill the texts afterwards, while resetView and getData do nothing.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.databinding.PageStarterComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

@SuppressLint("ViewConstructor")
internal class PageStarterComponent(
    context: Context,
    viewGroup: ViewGroup,
    override val layoutID: String,
    private val viewModel: MainFormDialogViewModel,
    private val isHiddenOnInit: Boolean,
    override val type: String,
) : ViewComponent(context) {

    override var isComponentAttachedToPage: Boolean = false
    override var canComponentShowErrors = false
    override var isComponentVisible = false
    /**
     * Attached straight to viewGroup; it must come before init, which reads binding.
     */
    val binding =
        PageStarterComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * The description view is made visible only for a non-null, non-empty description; otherwise
     * its visibility is left as the layout defines it.
     */
    fun setAttributes(layoutProperties: LayoutProperties?) {
        layoutProperties?.description?.let { description ->
            if (description.isNotEmpty()) {
                binding.tvDescription.visible()
                binding.tvDescription.setTextWithLineBreaker(description)
            }
        }
    }

    /**
     * An empty title hides the title view instead of showing blank text.
     */
    fun setTitle(title: String) {
        if (title.isNotEmpty()) {
            binding.tvTitle.setTextWithLineBreaker(title)
        } else binding.tvTitle.gone()
    }

    override fun resetView() {
        // No data to reset
    }

    /**
     * The callback is never invoked, so callers collecting data get no entry for this component.
     */
    override fun getData(data: (ViewComponentModel) -> Unit) {
        /** nothing to give back */
    }

    override fun checkComponentVisibility(): Boolean {
        val clLayout = binding.root
        checkViewComponentVisibility(viewModel, layoutID, clLayout, isHiddenOnInit) { isVisible ->
            isComponentVisible = isVisible
        }
        return isComponentVisible
    }
}
