/*
 * Shows a summary of a guest being added to a reservation and handles confirming, cancelling or
 * leaving that screen. It uses two view models. The first is built for this fragment alone. The
 * second is an IxmeRenViewModel kept by the host fragment, so other screens in that container
 * share it. onViewCreated requests localized button text, sets up listeners and insets, subscribes
 * to the view model's LiveData and then passes the guestData navigation argument to initGuest. The
 * overview stream fills the views, and a successful save or a cancel pops the back stack and
 * refreshes the shared view model.
 */
package com.ralretia.app.presentation.ui.reservation.details.add

import addguest.overview.AddGuestOverviewFragmentArgs
import addguest.overview.AddGuestOverviewViewModel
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
import app.async.DataSourceLoader
import app.ui.binding.ReservationBalanceBinding2
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import app.di5.PresentationComponentProvider
import app.guest.display.AddGuestOverviewDisplay
import extensions.applyInsetsPadding
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.navigateBack
import extensions.setMargins
import reservation.display.ModifyGuestToast
import resources.R
import app.snackbar.CMSnackbar
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class AddGuestOverviewFragment : Fragment() {
    private var binding: ReservationBalanceBinding2? = null

    /**
     * If the parent is a NavHostFragment, the view model is scoped to that host's own parent;
     * otherwise it is scoped to the direct parent. The `!!` throws when this fragment has no
     * parent fragment, so it must always be hosted inside one.
     */
    private val modifyGuestViewModel: IxmeRenViewModel by lazy {
        val parent = parentFragment
        val parentContainer = (parent as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(parentContainer!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java)
    }

    /**
     * Read when the fragment is constructed and used later by the factory below.
     */
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    private val guestEditViewModel: AddGuestOverviewViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return presentationComponent.addGuestOverviewViewModel() as T
            }
        }).get(AddGuestOverviewViewModel::class.java)
    }

    private val args: AddGuestOverviewFragmentArgs by navArgs()

    /**
     * Throws if used before onCreateView or after onDestroyView, so view code may call it only
     * while the view exists.
     */
    private val binder get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReservationBalanceBinding2.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the localized texts for the confirm button's carousel
        val carousels = arrayOf(binder.confirmButton.getCarousel())
        val localizationViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Only CMTextCarousel.Text results are applied; any other kind of localization is ignored.
        getSecondaryViewModel(localizationViewModel).results.observeNonNull(viewLifecycleOwner) { localizations ->
            for (localization in localizations) {
                if (localization is CMTextCarousel.Text) {
                    for (carousel in carousels) {
                        carousel?.setText(localization.asList())
                    }
                }
            }
        }
        // The observer is registered above before a single Text loader is queued here, and the
        // translated result comes back through that observer.
        val loaders = ArrayList<DataSourceLoader<*>>()
        loaders.add(CMTextCarousel.Text().toAsyncBuilder())
        getSecondaryViewModel(localizationViewModel).translate(*loaders.toTypedArray())

        setupListeners()
        applyWindowInsets()
        observeViewModel()

        // Runs after observeViewModel, so the overview, error and saving observers are already
        // attached when the guest is loaded.
        guestEditViewModel.initGuest(args.guestData)
    }

    private fun setupListeners() {
        // Both the system back button and the on-screen back frame go through back(). Cancel
        // instead calls navigateAfterModify with success false.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            back()
        }
        binder.backButtonFrame.onBackPressed = this::back
        binder.cancelButton.setOnClickListener { navigateAfterModify() }
        binder.confirmButton.setOnClickListener { guestEditViewModel.confirm() }
    }

    private fun setDisplay(display: AddGuestOverviewDisplay) {
        binder.run {
            messageText.text = display.title
            noteText.text = display.guestTagText
            labelText.text = display.guestName
            amountText.text = display.guestEmail

            // A null balance hides the balance view. A non-null balance shows the view and binds
            // it.
            display.balance?.let {
                balanceView.isVisible = true
                balanceView.setDisplay(it)
            } ?: run {
                balanceView.isVisible = false
            }

            confirmButton.text = display.primaryButtonText
            cancelButton.text = display.secondaryButtonText
        }
    }

    private fun applyWindowInsets() {
        binder.run {
            // The top margin is the padding stored before insets plus the status bar inset, for
            // example 16 + 24 = 40 px.
            messageText.applyInsetsPadding { view, insets, padding, _ ->
                view.setMargins(top = padding.top + insets.systemWindowInsetTop)
            }
            // Only the bottom padding changes: the stored bottom padding plus the bottom system
            // inset, which keeps the button above the navigation bar.
            cancelButton.applyInsetsPadding { view, insets, padding, _ ->
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    padding.bottom + insets.systemWindowInsetBottom
                )
            }
        }
    }

    private fun observeViewModel() = with(guestEditViewModel) {
        // Each new value of the shared reservation details re-runs guestEditViewModel.init.
        modifyGuestViewModel.reservationDetailsLive.observeNonNull(viewLifecycleOwner, guestEditViewModel::init)
        overview.observeNonNull(viewLifecycleOwner, this@AddGuestOverviewFragment::setDisplay)
        // guestMissing is passed to the shared view model's loading state, not to this screen.
        guestMissing.observeNonNull(viewLifecycleOwner, modifyGuestViewModel::setLoading)
        loading.observeNonNull(viewLifecycleOwner, binder.confirmButton::setLoading)
        error.observeNonNull(viewLifecycleOwner, this@AddGuestOverviewFragment::showToast)
        // Only a true value leads to navigation, and it is treated as a successful save.
        saving.observeNonNull(viewLifecycleOwner) { if (it) navigateAfterModify(true) }
    }

    private fun showToast(error: ModifyGuestToast) {
        val snackbar = CMSnackbar.make(requireActivity(), error.message, error.emoji)
        // A retry-in-chat action is added only when the error carries a chat message, which then
        // opens messaging with the CHANGE_GUESTS session type.
        error.chatMessage?.let {
            snackbar.setPrimaryAction {
                findNavController().navigateSafely(
                    ReservationDetailsOverviewDirections.openMessaging(
                        MessagingSessionType.CHANGE_GUESTS,
                        it
                    )
                )
            }
        }
        snackbar.show()
    }

    // Pops back to the first destination found on the back stack and refreshes the parent flow
    private fun navigateAfterModify(success: Boolean = false) = with(modifyGuestViewModel) {
        when {
            // Branches are tried in order, and each popBackStack call returns whether it popped.
            // If reservationDetailsOverview is on the stack, refresh runs whatever the success
            // value. Otherwise the next destination is popped first and success is checked after
            // that, so a cancel still pops but skips the refresh. If none of the three
            // destinations is found, nothing happens.
            findNavController().popBackStack(R.id.reservationDetailsOverview, false) -> {
                refresh()
            }
            findNavController().popBackStack(R.id.ixme_ren_fragment, false) && success -> {
                markCelebrationPendingAndRefresh()
            }
            findNavController().popBackStack(R.id.checkinGuestsFragment, false) && success -> {
                markCelebrationPendingAndRefresh()
            }
        }
    }

    private fun back() {
        // Guest changes are reported before navigating back, while this fragment is still the
        // current destination.
        guestEditViewModel.reportGuestChanges()
        findNavController().navigateBack(this@AddGuestOverviewFragment)
    }
}
