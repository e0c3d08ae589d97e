/*
 * Shows the closing page of a form, inflated straight into the given parent. setAttributes places
 * the end text and plays a slide-in animation on the root and a bounce on the check view. The
 * component has a fixed layoutID "0" and type "end_page". getData and resetView do nothing, so it
 * never contributes form data. Its visibility check always returns false.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblanor.oblanor_android_sdk.core.ex.bounce
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.slideInUp
import com.oblanor.oblanor_android_sdk.databinding.ExitPageComponentBinding
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

/**
 * Exit Page  Component
 */
@SuppressLint("ViewConstructor")
internal class ExitPageComponent(context: Context, viewGroup: ViewGroup) : ViewComponent(context) {

    private val exitComponentViewBinding =
        ExitPageComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    override fun resetView() {
    }

    override val layoutID: String = "0"
    override fun getData(data: (ViewComponentModel) -> Unit) {
    }

    override fun checkComponentVisibility(): Boolean = false

    override val type: String = "end_page"
    override var isComponentVisible: Boolean = false
    override var canComponentShowErrors: Boolean = false
    override var isComponentAttachedToPage: Boolean = false


    /**
     * Runs after the property initializers above, so this assignment is the one that takes effect;
     * it still yields false.
     */
    init {
        isComponentVisible = checkComponentVisibility()
    }

    /**
     * Each call replays both animations.
     */
    fun setAttributes(endText: String) {
        exitComponentViewBinding.tvExitDescription.setTextWithLineBreaker(endText)
        exitComponentViewBinding.root.slideInUp()
        exitComponentViewBinding.faTvCheck.bounce()
    }
}
