/*
 * Renders one link block of a form: a plain text prefix, a marked link part shown as text or as a
 * button, and an optional title. setAttributes stores the href and function name from
 * LayoutProperties, fills the views and then attaches one click listener. A click runs a form
 * action on MainFormDialogViewModel when the function name is known, and otherwise opens the href
 * in a browser. Visibility is evaluated once at construction and kept in isComponentVisible.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblanor.oblanor_android_sdk.core.ex.checkViewComponentVisibility
import com.oblanor.oblanor_android_sdk.core.ex.gone
import com.oblanor.oblanor_android_sdk.core.ex.setTextWithLineBreaker
import com.oblanor.oblanor_android_sdk.core.ex.visible
import com.oblanor.oblanor_android_sdk.databinding.LinkComponentBinding
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel.ViewComponentModel

@SuppressLint("ViewConstructor")
internal class LinkComponent(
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
    private var linkType: String? = null
    private var isLinkAButton = false
    private var hyperLinkHref: String? = null
    private var linkTypeFunction: String? = null

    /**
     * Inflated with attachToParent true, so the layout is added to viewGroup itself. It is
     * declared before init because init reads binding through checkComponentVisibility.
     */
    val binding = LinkComponentBinding.inflate(LayoutInflater.from(context), viewGroup, true)

    init {
        isComponentVisible = checkComponentVisibility()
    }

    private fun getHyperMarkedLinkText(text: String): String {
        return try {
            text
                .substringBefore(END_LINK_TEXT_DELIMITER)
                .substringAfter(START_LINK_TEXT_DELIMITER)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Only one view gets the listener, chosen by isLinkAButton, so this must run after
     * setHyperMarkedLinkText has set that flag.
     */
    private fun initClickOnLinkListener() {
        with(binding) {
            if (isLinkAButton) {
                btnLink.setOnClickListener { linkClicked() }
            } else tvHyperMarkedText.setOnClickListener { linkClicked() }
        }
    }

    private fun linkClicked() {
        val linkEvent = LinkFunctionEvent.map[linkTypeFunction]
        when (linkEvent) {
            LinkFunctionEvent.CloseForm -> {
                viewModel.closeForm()
            }
            LinkFunctionEvent.NextPage -> {
                viewModel.addPageFromLinkBlock()
            }
            LinkFunctionEvent.PrevPage -> {
                viewModel.executeRestPageLogic()
            }
            null -> {
                /**
                 * LinkFunctionEvent is null if a not valid LinkFunction String is inserted. openBrowser()
                 * must be triggered in this case.
                 */
                openBrowser()
            }
        }
    }

    /**
     * Opens hyperLinkHref only when it matches Patterns.WEB_URL; a null href is checked as an
     * empty string and does nothing. Exceptions from parsing or from startActivity, such as no app
     * to handle the intent, are printed and not rethrown.
     */
    private fun openBrowser() {
        if (Patterns.WEB_URL.matcher(hyperLinkHref ?: "").matches()) {
            try {
                val uri = Uri.parse(hyperLinkHref)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null text leaves both views and isLinkAButton unchanged. In button mode the text view is
     * hidden and the button shown; otherwise visibility is left as the layout sets it.
     */
    private fun setHyperMarkedLinkText(hyperLinkText: String?, showAsButton: Boolean?) {
        hyperLinkText?.let {
            if (showAsButton == true) {
                isLinkAButton = true
                binding.tvHyperMarkedText.gone()
                binding.btnLink.visible()
                binding.btnLink.setTextWithLineBreaker(getHyperMarkedLinkText(it))
            } else {
                isLinkAButton = false
                binding.tvHyperMarkedText.setTextWithLineBreaker(getHyperMarkedLinkText(it))
            }
        }
    }


    private fun setLinkVariables(layoutProperties: LayoutProperties) {
        linkType = layoutProperties.linkType
        hyperLinkHref = layoutProperties.hyperLinkHref
        linkTypeFunction = layoutProperties.linkTypeFunction
    }

    private fun setText(hyperLinkText: String?) {
        hyperLinkText?.let {
            binding.tvText.text = it.substringBefore(START_LINK_TEXT_DELIMITER)
        }
    }

    /**
     * Order matters: stored variables first, then the texts, which set isLinkAButton, and last the
     * listener that depends on that flag.
     */
    fun setAttributes(layoutProperties: LayoutProperties) {
        with(binding) {
            setLinkVariables(layoutProperties = layoutProperties)
            setText(hyperLinkText = layoutProperties.hyperLinkText)
            setHyperMarkedLinkText(layoutProperties.hyperLinkText, layoutProperties.showAsButton)
            initClickOnLinkListener()
        }
    }

    override fun getData(data: (ViewComponentModel) -> Unit) {
        /** A link has no answer value, only its id is reported */
        data(ViewComponentModel(layoutID, null, null, null, null, false))
    }

    /**
     * The callback updates isComponentVisible; the returned value reflects it only if
     * checkViewComponentVisibility invokes the callback before returning.
     */
    override fun checkComponentVisibility(): Boolean {
        val clLayout = binding.root
        checkViewComponentVisibility(viewModel, layoutID, clLayout, isHiddenOnInit) { isVisible ->
            isComponentVisible = isVisible
        }
        return isComponentVisible
    }

    override fun resetView() {
        // No data to reset
    }

    /**
     * A required title gets a trailing " *"; an empty title hides the view whether required or
     * not.
     */
    fun setTitle(title: String, isRequired: Boolean?) {
        if (isRequired == true) {
            if (title.isNotEmpty()) {
                binding.tvTitle.setTextWithLineBreaker("$title *")
            } else {
                binding.tvTitle.gone()
            }
        } else if (title.isNotEmpty()) {
            binding.tvTitle.setTextWithLineBreaker(title)
        } else binding.tvTitle.gone()
    }

    sealed class LinkFunctionEvent {

        object PrevPage : LinkFunctionEvent()

        object CloseForm : LinkFunctionEvent()

        object NextPage : LinkFunctionEvent()

        companion object {
            /**
             * Keys are matched exactly against linkTypeFunction; a null name or any other string
             * looks up as null and so opens the browser.
             */
            val map = hashMapOf(
                "prev_page" to PrevPage,
                "close_modal" to CloseForm,
                "next_page" to NextPage,
            )
        }
    }
}
