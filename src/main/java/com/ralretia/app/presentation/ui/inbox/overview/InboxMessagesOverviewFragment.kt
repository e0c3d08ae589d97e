/*
 * Shows the inbox messages in a RecyclerView with loading, error and retry states, and opens a
 * message's details with shared-element transitions. Raw messages flow from
 * InboxMessagesViewModel.inboxMessages into InboxMessagesOverviewViewModel.onMessages. That
 * model's messages output is then handed to the controller, whose adapter backs the list. The
 * binding is valid only between onCreateView and onDestroyView. onViewCreated wires texts,
 * observers, back handling, retry and insets before it asks for messages.
 */
package com.ralretia.app.presentation.ui.inbox.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.ui.binding.ErrorListBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateUpFrom
import extensions.observeNonNull
import extensions.observeNullable
import inbox.viewmodel.InboxMessagesViewModel
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel
import inbox2.InboxItem as InboxMessageOverviewItem
import resources.R
import app.snackbar.CMSnackbar

open class InboxMessagesOverviewFragment : Fragment(R.layout.error_list) {

    /**
     * Cleared in onDestroyView so the fragment does not keep views after its view is gone.
     */
    private var bindingOrNull: ErrorListBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example after onDestroyView.
     */
    private val binding: ErrorListBinding
        get() = bindingOrNull!!

    /**
     * The component is fetched when the fragment is constructed, but the ViewModel is created only
     * on first access. ViewModelProviders keeps it per fragment, so the factory runs only when no
     * instance is stored yet.
     */
    private val overviewViewModel: InboxMessagesViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.inboxMessagesViewModel() as T
            }).get(InboxMessagesViewModel::class.java)
        }
    }

    /**
     * Same lazy pattern as overviewViewModel, backed by the component's
     * inboxMessagesOverviewViewModel.
     */
    private val messagesViewModel: InboxMessagesOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.inboxMessagesOverviewViewModel() as T
            }).get(InboxMessagesOverviewViewModel::class.java)
        }
    }

    /**
     * The controller's click callback passes the chosen message and its view-to-transition-name
     * map to openMessageDetails.
     */
    open val controller: InboxMessagesOverviewController by lazy {
        InboxMessagesOverviewController { message, extras ->
            openMessageDetails(message, extras)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enter transition is held back until the list's root is about to draw.
        postponeEnterTransition()
        bindingOrNull = ErrorListBinding.inflate(inflater, container, false)
        // doOnPreDraw fires once, so the postponed transition is started exactly once per view
        // creation.
        binding.root.doOnPreDraw { startPostponedEnterTransition() }
        return bindingOrNull?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Localized texts are applied to these views once loaded
        var error: CMFullScreenError? = binding.errorView
        var carousels = arrayOf<CMTextCarousel?>(null)
        var snackbar: CMSnackbar? = null
        val localizationViewModel = lazy(FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent()))
        val errorsData = getSecondaryViewModel(localizationViewModel).results
        // Observed with the view lifecycle. Each loaded localization is routed by its type to the
        // view that displays it.
        errorsData.observeNonNull(viewLifecycleOwner) { localizations ->
            localizations.forEach {
                when (it) {
                    is Void -> {
                    }
                    is CMTextCarousel.Text -> carousels.forEach { carousel -> carousel?.setText(it.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> error?.setText(it)
                    is CMSnackbar.TextData -> {
                        snackbar?.setTitle(it.text)
                        snackbar?.setMessage(it.retryButton)
                    }
                }
            }
        }
        // The error-content builder is requested only when an error view exists. The carousel text
        // is always requested.
        getSecondaryViewModel(localizationViewModel).translate(
            *listOfNotNull(
                CMTextCarousel.Text().toAsyncBuilder(),
                if (error != null) CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() else null
            ).toTypedArray()
        )
        attachAdapter()
        observeViewModels()
        setupBackHandling()
        setupPrimaryButton()
        setupInsets()
        // Loading starts last, after the adapter, observers and buttons are in place.
        overviewViewModel.getMessages()
    }

    private fun openMessageDetails(
        item: InboxMessageOverviewItem.InboxMessage,
        extras: Map<View, String>
    ) {
        // The fold adds one shared element per map entry to the Extras builder. A map with one
        // view named "msg_7" yields one shared element, and an empty map yields extras with none.
        findNavController().navigate(
            directions = InboxMessagesOverviewDirections.toMessageDetails(item.messageId),
            navigatorExtras = extras.entries.fold(FragmentNavigator.Extras.Builder()) { builder, (view, transitionName) ->
                builder.addSharedElement(view, transitionName)
            }.build()
        )
    }

    private fun setupBackHandling() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back and the layout's own back action both navigate up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding.contentLayout.onBackPressed = { onBackClick() }
    }

    private fun setupInsets() {
        // Left and right padding stay unchanged, while top and bottom add the system window insets
        // to the given padding. For example, a padding.top of 8 with an inset of 24 gives 32.
        binding.recyclerView.applyInsetsPadding { v, insets, padding, _ ->
            v.setPadding(
                v.paddingLeft,
                padding.top + insets.systemWindowInsetTop,
                v.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingView.isVisible = isLoading
    }

    private fun observeViewModels() {
        overviewViewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        // observeNullable lets a null error through to setError as well.
        overviewViewModel.error.observeNullable(viewLifecycleOwner, binding.errorView::setError)
        // Raw messages are not shown directly but are passed to the second view model first.
        overviewViewModel.inboxMessages.observeNonNull(
            viewLifecycleOwner,
            messagesViewModel::onMessages
        )
        messagesViewModel.messages.observeNonNull(viewLifecycleOwner, ::onMessages)
    }

    private fun setupPrimaryButton() {
        // The error view's primary button reloads the messages.
        binding.errorView.onPrimaryButtonClicked = overviewViewModel::getMessages
    }

    private fun attachAdapter() {
        binding.recyclerView.adapter = controller.adapter
    }

    private fun onBackClick() {
        findNavController().navigateUpFrom(this)
    }

    private fun onMessages(messages: List<InboxMessageOverviewItem>) {
        controller.setData(messages)
    }
}
