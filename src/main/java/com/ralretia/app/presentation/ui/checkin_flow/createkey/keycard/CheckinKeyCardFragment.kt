/*
 * Runs the NFC key card step of check-in and reports its progress on screen. A view model scoped
 * to this fragment holds the step's logic, and IxmeRenViewModel is shared through the parent of
 * the navigation host. onViewCreated hooks everything up: flow states go into the key card view
 * model, its display state picks loading or content, its scanning state turns NFC foreground
 * dispatch on or off, and its pending and ready states decide where back leads. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard

import app.accessibility3.AccessibilityLayoutText
import app.accessibility3.toBuilder
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import app.ui.binding.KeyCardLoadingBinding
import app.di5.PresentationComponentProvider
import extensions.doOnApplyWindowInsets
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.popBackStackFrom
import extensions.setMargins
import keycard.CheckinKeyCardArgs
import checkin.keycard.CheckinKeyCardViewModel
import app.checkin.keycard.KeyCardAction as CheckinKeyCardButtonAction
import app.checkin.keycard.CheckinKeyCardDisplay
import androidx.navigation.NavArgsLazy as LazyNavArgs
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import accessibilityutils.setAccessibilityEnabled as setupAccessibility
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinKeyCardFragment : Fragment() {

    // The component is taken when the fragment is created, the view model only on first use
    private val checkinViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and returns the component's key card view model. It
            // is scoped to this fragment, so the same instance outlives view recreation.
            ViewModelProviders
                .of(this, object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return component.checkinKeyCardViewModel() as T
                    }

                })
                .get(CheckinKeyCardViewModel::class.java)
        }
    }

    private val flowViewModel by lazy {
        //Inside navigation host, the parent view model is actually the host`s parent
        val fragmentParent = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment

        // The `!!` throws if there is no parent fragment, so this screen must sit inside one.
        // Every fragment asking this parent's store gets the same IxmeRenViewModel.
        ViewModelProvider(fragmentParent!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }

        })
            .get(IxmeRenViewModel::class.java)
    }

    private val nfcDispatcher by lazy {
        PresentationComponentProvider.getPresentationComponent()
            .nfcForegroundDispatcher()
    }

    private var _binding: KeyCardLoadingBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so only
     * view callbacks may touch it.
     */
    private val binding get() = _binding!!

    /**
     * Arguments are read on first use and throw IllegalStateException if the fragment was created
     * without any.
     */
    private val navArgs by LazyNavArgs<CheckinKeyCardArgs>(CheckinKeyCardArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun attachNfcDispatcher(active: Boolean) {
        if (active)
            nfcDispatcher.enable(requireActivity())
        else
            nfcDispatcher.disable(requireActivity())
    }

    private fun navigateBack() {
        findNavController().popBackStackFrom(this)
    }

    /**
     * Back does not navigate here. It asks the view model to refresh its pending state, and the
     * observer on secondCardPendingState then calls onBackPressed.
     */
    private fun onBackClick() {
        checkinViewModel.refreshSecondCardPending()
    }

    /**
     * Also fed by keyCardReadyState. Pending true with shouldCheckout true goes to
     * mobileKeySuccess(checkInPass, true); pending true with shouldCheckout false goes to
     * keyCardSuccess; false just pops this fragment.
     */
    private fun onBackPressed(secondCardPending: Boolean) {
        if (secondCardPending) {
            if (navArgs.shouldCheckout) {
                findNavController().navigateSafely(
                    KeyCardActions.mobileKeySuccess(navArgs.checkInPass, true)
                )
            } else {
                findNavController().navigateSafely(
                    KeyCardActions.keyCardSuccess(navArgs.checkInPass)
                )
            }
        } else {
            navigateBack()
        }
    }

    private fun onButtonClicked(button: CheckinKeyCardButtonAction) {
        // Any other action falls into the empty else branch and is ignored.
        when (button) {
            CheckinKeyCardButtonAction.NFC -> openNfcSettings()
            CheckinKeyCardButtonAction.RETRY_SCAN -> checkinViewModel.showLanding()
            CheckinKeyCardButtonAction.EXIT -> flowViewModel.requestDashboardUpdate(true)
            CheckinKeyCardButtonAction.RETRY_SUBMIT -> checkinViewModel.retryCheckInAndLinkKey()
            else -> {}
        }
    }

    private fun openNfcSettings() {
        startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    private fun setupBackPress() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. The
        // root view's own back hook goes to the same handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        binding.root.onBackPressed = { onBackClick() }
    }

    private fun setupButtons() {
        binding.keyCardContainer.onButtonPressed = { onButtonClicked(it) }
    }

    private fun setDisplay(display: CheckinKeyCardDisplay) {
        display.run {
            // During full loading only the title is shown in the carousel. Otherwise the loading
            // view is hidden and the whole display is passed to the container.
            if (fullLoading) {
                binding.loadingView.carousel.setText(listOf(title))
                binding.loadingView.visibility = View.VISIBLE
            } else {
                binding.loadingView.visibility = View.GONE
                binding.keyCardContainer.setDisplay(display)
            }
        }
    }

    private fun setupInsets() {
        binding.keyCardContainer.doOnApplyWindowInsets { v, ins, _, gap ->
            v.setMargins(bottom = gap.bottom + ins.systemWindowInsetBottom)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = KeyCardLoadingBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Dispatch is turned off whenever the fragment pauses. onResume does not turn it back on
        // directly; that comes from the scanning observer.
        attachNfcDispatcher(false)
    }

    override fun onResume() {
        super.onResume()

        // Restarts scanning on each resume. The scanningState emission that follows is what
        // enables the dispatcher again.
        checkinViewModel.retryNfcScan()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model is registered on the fragment's lifecycle, not the view's.
        lifecycle.addObserver(checkinViewModel)

        observeViewModel()

        setupBackPress()

        setupButtons()

        setupInsets()

        val accessibilityBuilder = AccessibilityLayoutText().toBuilder()
        val root = binding.root
        val component = PresentationComponentProvider.getPresentationComponent()
        // One lazy instance is shared by both getPrimaryViewModel calls, so the observer and the
        // translate request talk to the same view model.
        val primaryViewModelLazy = lazy(FragmentViewModelInitializer(this, component))
        // The root layout takes the first accessibility text among the published items
        getPrimaryViewModel(primaryViewModelLazy).translations.observeNonNull(viewLifecycleOwner) { items ->
            items.firstOrNull { it is AccessibilityLayoutText }?.let {
                // Only the first AccessibilityLayoutText in each emitted list is applied; other
                // items are skipped.
                root.setButtonText(it as AccessibilityLayoutText)
            }
        }
        // The request is sent after the observer is attached, so its result is not missed.
        getPrimaryViewModel(primaryViewModelLazy).translate(accessibilityBuilder)
        binding.root.setupAccessibility()
        // Passing null clears the shared header button while this step is shown.
        flowViewModel.setHeaderButton(null)

    }

    private fun observeViewModel() {
        // Each flow state is passed on together with the navigation arguments, so the view model
        // knows whether this is a second card and whether it came from the mobile key path.
        flowViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) { data ->
            checkinViewModel.updateCheckinState(
                checkinStatesData = data,
                isSecondCard = navArgs.checkInPass,
                fromMobileKey = navArgs.shouldCheckout
            )
        }
        checkinViewModel.secondCardPendingState.observeNonNull(viewLifecycleOwner) { pending ->
            onBackPressed(pending)
        }
        checkinViewModel.checkinDisplayState.observeNonNull(viewLifecycleOwner) { display ->
            setDisplay(display)
        }
        checkinViewModel.keyCardReadyState.observeNonNull(viewLifecycleOwner) { ready ->
            onBackPressed(ready)
        }
        checkinViewModel.scanningState.observeNonNull(viewLifecycleOwner) { scanning ->
            attachNfcDispatcher(scanning)
        }
        checkinViewModel.toastMessage.observeNonNull(viewLifecycleOwner) { message ->
            showToast(message)
        }

    }

    private fun showToast(text: String) {
        // If the fragment is no longer attached to an activity, the message is dropped.
        activity?.run {
            CMSnackbar.make(this, text = text, emoji = Emoji.CELEBRATION).show()
        }
    }

}
