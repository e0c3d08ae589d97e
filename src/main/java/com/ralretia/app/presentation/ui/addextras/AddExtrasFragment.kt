/*
 * Shows the add-extras step, reached from check-in or from the dashboard, and wires its view to
 * three view models. The check-in and add-extras view models are resolved on the fragment that
 * holds the navigation host (or on the direct parent), so other fragments resolving that owner get
 * the same instances, while the messaging view model is scoped to the activity. onViewCreated asks
 * a secondary view model for the screen's texts and routes each returned item to a view by its
 * type, then registers observers, back handling and the lock snackbar. Extras data and errors flow
 * from AddExtrasViewModel into the view, loading and check-in states pass between the two view
 * models, and navArgs.fromDashboard decides whether loading, errors and toasts go to the dashboard
 * path or to the check-in flow.
 */
package com.ralretia.app.presentation.ui.addextras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import addextras.AddExtrasFragmentArgs
import addextras.AddExtrasViewModel
import app.ui.addextras.AddExtrasText
import app.ui.addextras.toBuilder
import app.async.DataSourceLoader
import app.ui.binding.AddExtrasBinding
import checkinerror.CheckInError
import app.checkin.step.IxmeRenViewModel
import app.checkin.flow2.CheckinStep
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import dashboard.navigation.MessageViewModel
import app.di5.PresentationComponentProvider
import com.ralretia.app.common_presentation.component.error.CMErrorType
import extensions.applyInsetsPadding
import extensions.navigateTo
import extensions.navigateUp
import extensions.observeNonNull
import extensions.observeNullable
import booking.addextras.AddExtrasDisplay
import rootview.setupRootView
import app.snackbar.CMSnackbar
import app.snackbar.CMSnackbarData
import app.snackbar.EmojiSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class AddExtrasFragment : Fragment() {

    private val navArgs: AddExtrasFragmentArgs by navArgs()
    private var binding: AddExtrasBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull throws
     * IllegalArgumentException.
     */
    private val requiredBinding: AddExtrasBinding
        get() = requireNotNull(binding)

    private val checkinViewModel: IxmeRenViewModel by lazy {
        // If the parent is a NavHostFragment, the owner is that host's parent; if the host has no
        // parent, the host itself is used. Without any parent fragment, the !! throws.
        val parent = parentFragment as? NavHostFragment
        val activity = parent?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            activity,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass. It runs only when the owner's store has no
                // IxmeRenViewModel yet, so the first fragment to ask creates the shared
                // instance.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
                }
            },
        ).get(IxmeRenViewModel::class.java)
    }

    /**
     * Resolved on the same owner as checkinViewModel, so the two view models live and die together
     * in that owner's store.
     */
    private val extrasViewModel: AddExtrasViewModel by lazy {
        val parent = parentFragment as? NavHostFragment
        val activity = parent?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            activity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().addExtrasViewModel() as T
                }
            },
        ).get(AddExtrasViewModel::class.java)
    }

    // The component is taken when the fragment is created; the view model itself is created lazily
    private val messagingViewModel: MessageViewModel by run {
        val component = PresentationComponentProvider.getPresentationComponent()
        lazy {
            // Activity scope keeps one MessageViewModel across fragments; it is first touched only
            // by the dashboard branches of the error and toast observers.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.messageViewModel() as T
                }
            }).get(MessageViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = AddExtrasBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views after they are destroyed; later
        // requiredBinding calls throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInsets()
        super.onViewCreated(view, savedInstanceState)
        val cmStaticTextLoader = AddExtrasText().toBuilder()

        val errorView = requiredBinding.errorView
        val loadingView = requiredBinding.extrasContainer
        val loadingMessagesViews = listOf<CMTextCarousel?>(
            requiredBinding.loadingView.carousel,
            requiredBinding.loadingView.carousel.takeIf { navArgs.fromDashboard }
        )

        val bottomBar: CMSnackbar? = null
        val secondaryViewModelLazy = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )

        // Each emission is a list of translated items; every item is matched by type and handed to
        // the view that shows it, and unmatched types are ignored.
        getSecondaryViewModel(secondaryViewModelLazy).results.observeNonNull(viewLifecycleOwner) { cmData ->
            cmData.forEach { data ->
                when (data) {
                    is AddExtrasText -> {
                        loadingView.setHeaderText(data)
                    }

                    is CMFullScreenError.CMFullScreenErrorContent -> {
                        errorView?.setText(data)
                    }

                    is CMTextCarousel.Text -> {
                        for (carouselLoadingView in loadingMessagesViews) {
                            carouselLoadingView?.setText(data.asList())
                        }
                    }

                    is CMSnackbar.TextData -> {
                        bottomBar?.setTitle(data.text)
                        bottomBar?.setMessage(data.retryButton)
                    }
                }
            }
        }

        // The static header loader is added only when toBuilder returned one.
        val textContent = mutableListOf<DataSourceLoader<*>>().also {
            if (cmStaticTextLoader != null) it.add(cmStaticTextLoader)
        }
        textContent.add(CMTextCarousel.Text().toAsyncBuilder())

        // Error texts are requested only when the binding has an error view to receive them.
        if (errorView != null) {
            textContent.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
        }
        // The translated texts come back through the results observer registered above.
        getSecondaryViewModel(secondaryViewModelLazy).translate(*textContent.toTypedArray())
        setupScrollView()
        observeViewModels()
        setupBackAndLock()
        setupRootView(requiredBinding.root)
        requiredBinding.progressBackButton.selectButton(navArgs.fromDashboard)
        // Only the dashboard entry loads the reservation here, and only when an id was passed; a
        // null id loads nothing.
        if (navArgs.fromDashboard) {
            navArgs.reservationId?.let { checkinViewModel.loadReservation(it) }
        }
    }


    /**
     * Marks the check-in flow as loading and refreshes it before leaving, so the previous screen
     * reloads its data. Called from system back, the progress back button and the close event.
     */
    private fun navigateBack() {
        checkinViewModel.setLoading(true)
        checkinViewModel.refresh()
        findNavController().navigateUp(this)
    }

    private fun onDisplay(display: AddExtrasDisplay): Unit = requiredBinding.extrasContainer.setData(display)

    private fun setError(error: CMErrorType?) {
        // When chat is not offered, the primary button hides the error view, as set up in
        // setupBackAndLock. Assigning a handler shows the button, so this one comes before
        // setError, which then decides the button's visibility.
        requiredBinding.errorView.onPrimaryButtonClicked = {
            requiredBinding.errorView.visibility = View.GONE
        }
        requiredBinding.errorView.setError(error)
        // When chat is offered, the hide handler is replaced so the primary button opens a
        // messaging session for extra services instead.
        if (requiredBinding.errorView.shouldOpenChat()) {
            requiredBinding.errorView.onPrimaryButtonClicked = {
                findNavController().navigateTo(
                    MessagingSessionActions.createMessagingSession(MessagingSessionType.EXTRA_SERVICES),
                )
            }
        }
    }

    /**
     * Holds the latest lock snackbar; each lock click replaces it with a new one.
     */
    private var bottomBar: EmojiSnackbar? = null

    private fun setupInsets() {
        // Only the top and bottom padding take the system window insets; left and right stay as
        // they are. Example: a top inset of 24 with padding.top 16 gives a top padding of 40.
        requiredBinding.contentLayout.applyInsetsPadding { view, insets, padding, _ ->
            val paddingTop = insets.systemWindowInsetTop + padding.top
            val paddingBottom = insets.systemWindowInsetBottom + padding.bottom
            view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, paddingBottom)
        }
    }

    private fun setupBackAndLock() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        val viewBinding = requiredBinding
        viewBinding.extrasContainer.bindViewModel(extrasViewModel)
        viewBinding.progressBackButton.onBackPressed = { navigateBack() }
        viewBinding.errorView.onPrimaryButtonClicked = {
            // Hides the error view
            viewBinding.errorView.visibility = View.GONE
        }
        // A locked extra shows a snackbar anchored to the progress back button; its action opens
        // messaging with the chat message that came with the click.
        viewBinding.extrasContainer.onLockClicked = { emoji, title, details, initialChatMessage ->
            bottomBar = EmojiSnackbar.make(viewBinding.progressBackButton, title, emoji, details)
            bottomBar?.actionCallback = {
                findNavController().navigateTo(
                    ReservationDetailsOverviewDirections.openMessaging(
                        MessagingSessionType.EXTRA_SERVICES,
                        initialChatMessage,
                    ),
                )
            }
            bottomBar?.show()
        }
    }

    private fun observeViewModels() {
        // A close event from the extras view model leaves the screen the same way as pressing
        // back.
        extrasViewModel.closeEventLiveData.observeNonNull(viewLifecycleOwner) {
            navigateBack()
        }
        extrasViewModel.extrasDisplay.observeNonNull(viewLifecycleOwner) {
            onDisplay(it)
        }
        requiredBinding.extrasContainer.let { loadingView ->
            extrasViewModel.savingEvent.observeNonNull(viewLifecycleOwner) {
                loadingView.setLoading(it)
            }
        }

        // The shared loading state shows the full-screen loading view only on the dashboard entry;
        // in check-in the flow's own screens handle it.
        checkinViewModel.loadingStateLive.observe(viewLifecycleOwner) { isLoading ->
            if (navArgs.fromDashboard) {
                requiredBinding.loadingView.isVisible = isLoading
            }
        }

        extrasViewModel.loadingEvent.observeNonNull(viewLifecycleOwner) {
            // Extras loading is forwarded to the check-in view model, which feeds loadingStateLive
            // above in turn.
            checkinViewModel.setLoading(it)
        }

        // Observed as nullable, so a null state also reaches setError and is passed through to the
        // error view.
        extrasViewModel.state.observeNullable(viewLifecycleOwner) {
            setError(it)
        }

        checkinViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            // Check-in states are handed to the extras view model, which builds its display from
            // them.
            extrasViewModel.onCheckinStatesData(it)
        }

        extrasViewModel.emptySelection.observeNonNull(viewLifecycleOwner) {
            // The event records changes only when the selection is not empty: emptySelection true
            // gives changesMade false.
            checkinViewModel.trackCheckinEvent(
                checkinEvent = CheckinStep.CheckinAddExtras,
                changesMade = !it,
            )
        }

        extrasViewModel.errorEventLiveData.observeNonNull(viewLifecycleOwner) {
            if (navArgs.fromDashboard) {
                // The pair carries the type first and the message second; the dashboard path shows
                // it as a snackbar, the check-in path as a check-in toast.
                messagingViewModel.showData(CMSnackbarData(it.second, it.first))
            } else {
                checkinViewModel.showToast(CheckInError(it.second, type = it.first))
            }
        }

        extrasViewModel.toastMessage.observeNonNull(viewLifecycleOwner) {
            if (navArgs.fromDashboard) {
                // Toast messages are shown only on the dashboard entry; in check-in they are
                // dropped.
                messagingViewModel.showMessage(it)
            }
        }
    }

    private fun setupScrollView() {
        // Lets the progress back button react to the scroll position of the content.
        requiredBinding.progressBackButton
            .observeScroll(requiredBinding.scrollView)
    }
}
