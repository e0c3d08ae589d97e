/*
 * Shows the landing screen of a passport step in a check-in flow and connects its form layout to
 * three view models. The landing view model turns check-in states and NFC availability into a
 * display model, NFC dialog text and proceed events. The flow view model is shared by the flow's
 * fragments and supplies states, the reservation id and step changes. The reservation view model's
 * clear and cancel events move the flow on. Localized texts are requested once the view exists,
 * and NFC availability is rechecked on resume and on adapter broadcasts while resumed.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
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
import app.pelmelin.SeltaZoEvents
import app.async.DataSourceLoader
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.ui.binding.CheckInFormBinding
import app.di5.PresentationComponentProvider
import app.passport4.PrivaVanLandingDisplay
import extensions.applyInsetsListener
import app.ui.extensions.isNightMode
import extensions.navigate
import extensions.observeNonNull
import app.checkin.flow.IxmeRenHeaderButton
import nfcdialog.NfcDialog
import nfcdialog.NfcDialogText
import app.ui.extensions2.setPaddingBottom
import app.ui.extensions2.setPaddingTop
import app.checkin.privavan.PrivaVanLandingText
import app.checkin.privavan.toAsync
import reservation4.ReservationCancelViewModel
import app.resources2.Colors
import app.privavan.landing.PrivaVanLandingViewModel
import viewutils.applyRootInsets
import app.snackbar.CMSnackbar
import app.checkin.step.IxmeRenViewModel
import app.checkin.flow2.CheckinStep
import app.keycard.viewmodel.FragmentViewModelInitializerAlt
import viewmodel.getSecondaryViewModel

class PrivaVanLandingFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws a NullPointerException from the
     * non-null assertion.
     */
    private var bindingOrNull: CheckInFormBinding? = null
    private val binding: CheckInFormBinding get() = bindingOrNull!!

    /**
     * Fetched when the fragment is constructed and used by the view model factories below.
     */
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    private var nfcDialog: NfcDialog? = null

    /**
     * Scoped to this fragment. The factory ignores modelClass and returns the component's landing
     * view model, and the provider keeps that instance for later lookups by this owner.
     */
    private val landingViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.privaVanLandingViewModel() as T
            }
        })[PrivaVanLandingViewModel::class.java]

    }
    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        // When this fragment sits inside a NavHostFragment, the view model is scoped to the
        // fragment that contains the nav host, so every step of the flow shares one
        // IxmeRenViewModel. This throws if there is no parent fragment.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(owner, IxmeRenViewModelFactory())[IxmeRenViewModel::class.java]
    }
    /**
     * Scoped to the activity rather than the fragment, so other fragments that look it up through
     * the same activity get this instance.
     */
    private val reservationViewModel: ReservationCancelViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.reservationCancelViewModel() as T
            }
        })[ReservationCancelViewModel::class.java]
    }
    /**
     * Resolved on first use, which is the first landing or continue event to be tracked.
     */
    private val tracker: SeltaZoEvents by lazy {
        PresentationComponentProvider.getPresentationComponent().loyaltyFeature
    }

    // Re-checks NFC availability whenever the adapter is switched off or on.
    private val nfcStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action != NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) return
            val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
            // Transitional states such as turning on or turning off are ignored, so availability
            // is rechecked only once the adapter settles.
            if (state == NfcAdapter.STATE_OFF || state == NfcAdapter.STATE_ON) {
                landingViewModel.checkForNfc()
            }
        }
    }

    /**
     * Pairs with the registration in onResume. An unregister without a matching register throws
     * IllegalArgumentException.
     */
    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(nfcStateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Checked directly on resume because adapter changes made while the fragment was paused
        // were not received.
        landingViewModel.checkForNfc()
        // The flag overload exists from API 33. Marking the receiver NOT_EXPORTED stops other apps
        // from sending it broadcasts, while the system's adapter broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                nfcStateReceiver,
                IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            activity?.registerReceiver(
                nfcStateReceiver,
                IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = CheckInFormBinding.inflate(inflater, container, false)
        bindingOrNull = binding

        return binding.root
    }

    override fun onDestroyView() {
        // Closes any open NFC dialog so it does not stay on screen after the view is gone.
        nfcDialog?.dismiss()
        nfcDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsetListeners()

        val textLoader = PrivaVanLandingText().toAsync()
        val carouselBuilder = CMTextCarousel.Text().toAsyncBuilder()
        // Built only when this layout variant has an error view. Otherwise it stays null and is
        // left out of the translate request.
        val errorBuilder = binding.errorView?.let { CMFullScreenError.CMFullScreenErrorContent().toTextBuilder() }

        // Targets for each kind of localized text. Entries may be null, and the safe calls in the
        // observer skip them.
        val carousels = mutableListOf<CMTextCarousel?>()
        carousels += null

        val errorViews = mutableListOf<CMFullScreenError?>()
        errorViews += binding.errorView

        val snackbars = mutableListOf<CMSnackbar?>()
        snackbars += null

        val localizationViewModel = lazy(
            FragmentViewModelInitializerAlt(this, PresentationComponentProvider.getPresentationComponent())
        )
        // Each results list is dispatched by type: landing texts go to applyLocalization and the
        // other types go to the collected views.
        getSecondaryViewModel(localizationViewModel).results.observeNonNull(viewLifecycleOwner) { localizations ->
            for (localization in localizations) {
                when (localization) {
                    is PrivaVanLandingText -> applyLocalization(localization)
                    is CMTextCarousel.Text -> carousels.forEach { it?.setText(localization.asList()) }
                    is CMFullScreenError.CMFullScreenErrorContent -> errorViews.forEach { it?.setText(localization) }
                    is CMSnackbar.TextData -> snackbars.forEach { it?.setTitle(localization.text); it?.setMessage(localization.retryButton) }
                }
            }
        }
        // Only non-null loaders are sent. For example, with no text loader and no error view, only
        // the carousel builder is passed to translate.
        val paramList = mutableListOf<DataSourceLoader<*>>()
        textLoader?.let { paramList += it }
        paramList += carouselBuilder
        errorBuilder?.let { paramList += it }
        getSecondaryViewModel(localizationViewModel).translate(*paramList.toTypedArray())

        // Runs after the localization request. Observers come before the listeners that push
        // changes into the landing view model.
        observeViewModels()
        setupListeners()
        applyColorMask()
        applyRootInsets(binding.root)
    }

    /**
     * Runs on every landing-text result, so the header help button is installed again with each
     * new label.
     */
    private fun applyLocalization(text: PrivaVanLandingText) {
        binding.footerText.text = text.title
        binding.checkBoxLabel.text = text.frenchNationality
        // The cancel button gets the French continue label because setDisplay shows it in place of
        // the submit button while the French box is checked.
        binding.cancelButton.text = text.frenchContinueButton
        binding.submitButton.text = text.continueButton
        binding.nextButton.text = text.skipButton
        showInfoDialog(text.helpButton)
    }

    /**
     * Used by both back paths below: it asks the flow to move to the step before primary-guest
     * passport verification.
     */
    private fun requestPrimaryGuestStep() {
        ixmeRenViewModel.navigateToStepBefore(this, IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST)
    }

    private fun navigateSkip(step: IxmeRenStep) {
        // Only a step change to primary guest verification moves the flow on; other steps are
        // ignored here.
        if (step == IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST) {
            ixmeRenViewModel.navigateToPendingStep(this, step)
        }
    }

    /**
     * Reached only through clearEvents, after the skip button has asked the reservation view model
     * to clear.
     */
    private fun navigateToInfoScreen() {
        navigate(findNavController(), LandingNavigation.toManualEntry())
    }

    private fun requestNfc(
        text: NfcDialogText.Passport,
    ) {
        // Each emission replaces any shown dialog with a new one, which is kept for dismissal
        // when proceed fires.
        nfcDialog?.dismiss()
        nfcDialog = NfcDialog(requireActivity(), text)
        nfcDialog?.show()
    }

    private fun applyColorMask() {
        // The mask is applied only in night mode. SRC_ATOP paints the mask colour over every layer
        // under the "colormask" key path while keeping each layer's alpha. In day mode the
        // animation is left unchanged.
        if (requireContext().isNightMode) {
            val colorFilter = PorterDuffColorFilter(
                requireContext().getColor(Colors.animationMask),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.animationView.addValueCallback(
                KeyPath("colormask", "**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(colorFilter),
            )
        }
    }

    /**
     * Renders the landing view model's display state. With frenchChecked true, submit becomes
     * INVISIBLE, so it keeps its space, and cancel becomes VISIBLE. With frenchChecked false,
     * submit is VISIBLE and cancel is GONE.
     */
    private fun setDisplay(display: PrivaVanLandingDisplay) {
        binding.titleText.text = display.description
        if (display.isFrenchOptionActive) {
            binding.formLayout.visibility = View.VISIBLE
        } else {
            binding.formLayout.visibility = View.GONE
        }
        binding.checkBox.setChecked(display.frenchChecked)
        // Enabled from scan availability even while hidden, so the button has the right state when
        // the box is unchecked again.
        binding.submitButton.isEnabled = display.isScanAvailable
        if (display.frenchChecked) {
            binding.submitButton.visibility = View.INVISIBLE
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            binding.submitButton.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.GONE
        }
    }

    /**
     * Sets the shared header button rather than opening a dialog. Tapping the button navigates to
     * the help screen.
     */
    private fun showInfoDialog(text: String) {
        ixmeRenViewModel.setHeaderButton(
            IxmeRenHeaderButton(text) {
                navigate(findNavController(), LandingNavigation.toHelpScreen())
            }
        )
    }

    private fun setupInsetListeners() {
        // The root takes the bottom system inset and the header takes the top inset, so content
        // clears both system bars.
        binding.root.applyInsetsListener { view, insets, _, _ ->
            view.setPaddingBottom(insets.systemWindowInsetBottom)
        }
        binding.headerLayout.applyInsetsListener { view, insets, _, _ ->
            view.setPaddingTop(insets.systemWindowInsetTop)
        }
    }

    private fun setupListeners() {
        binding.root.onBackPressed = {
            requestPrimaryGuestStep()
        }
        // The dispatcher callback is tied to viewLifecycleOwner and is removed when the view is
        // destroyed, which keeps it from firing for a later view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requestPrimaryGuestStep()
        }

        // Navigation does not happen here. It follows when the reservation view model emits on
        // clearEvents.
        binding.nextButton.setOnClickListener {
            reservationViewModel.requestClear()
        }
        // Cancelling leads to cancelEvents, which makes the flow skip the passport step.
        binding.cancelButton.setOnClickListener {
            reservationViewModel.cancelReservation()
        }
        // Records the flow step and the checkbox state before moving on to the passport scanner.
        binding.submitButton.setOnClickListener {
            ixmeRenViewModel.trackCheckinEvent(checkinEvent = CheckinStep.SeltaZo)
            tracker.trackContinue(binding.checkBox.isChecked())
            navigate(findNavController(), LandingNavigation.toPassportScanner())
        }

        // The view model owns the checked state. The change comes back through getDisplay, and
        // setDisplay then redraws the buttons.
        binding.checkBox.setOnCheckedChangeListener { isChecked ->
            landingViewModel.setDisplayChecked(isChecked)
        }
        // A tap on the label asks the view model for the opposite of the current state instead of
        // toggling the checkbox directly.
        binding.checkBoxLabel.setOnClickListener {
            landingViewModel.setDisplayChecked(!binding.checkBox.isChecked())
        }
    }

    /**
     * Two observers each are registered on checkinStatesLive and on getDisplay, so every emission
     * drives both of its handlers.
     */
    private fun observeViewModels() {
        ixmeRenViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            tracker.trackLanding(it.reservationDetails.reservation.guestRelation)
        }
        ixmeRenViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            landingViewModel.setCheckinStates(it)
        }
        ixmeRenViewModel.reservationIdLive.observeNonNull(viewLifecycleOwner) {
            reservationViewModel.setReservationId(it)
        }
        landingViewModel.getNfcDialogText().observeNonNull(viewLifecycleOwner) {
            requestNfc(it)
        }
        landingViewModel.getDisplay().observeNonNull(viewLifecycleOwner) {
            setDisplay(it)
        }
        // Dismisses the NFC dialog but keeps the reference, so a later dialog request or
        // onDestroyView dismisses it again.
        landingViewModel.getProceed().observeNonNull(viewLifecycleOwner) {
            nfcDialog?.dismiss()
        }
        reservationViewModel.cancelEvents.observeNonNull(viewLifecycleOwner) {
            ixmeRenViewModel.skipPassportStep()
        }
        // Step changes are filtered in navigateSkip, so only primary-guest verification moves this
        // fragment on.
        ixmeRenViewModel.stepLive.observeNonNull(viewLifecycleOwner) {
            navigateSkip(it)
        }
        // Loading is cleared on every display emission, starting with the first.
        landingViewModel.getDisplay().observeNonNull(viewLifecycleOwner) {
            ixmeRenViewModel.setLoading(false)
        }
        reservationViewModel.clearEvents.observeNonNull(viewLifecycleOwner) {
            navigateToInfoScreen()
        }
    }

    /**
     * modelClass is ignored; this factory always returns the IxmeRenViewModel from the
     * presentation component.
     */
    private class IxmeRenViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }
    }
}
