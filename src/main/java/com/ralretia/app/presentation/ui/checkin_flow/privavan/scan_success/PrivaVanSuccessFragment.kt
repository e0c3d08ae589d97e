package com.ralretia.app.presentation.ui.checkin_flow.privavan.scan_success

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
import app.checkin.step.IxmeRenViewModel
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.passport.scanner.PassportHolderViewModel
import app.pelmelin.SeltaZoEvents
import app.snackbar.CMActionSnackbar
import app.snackbar.Emoji
import app.snackbar.Priority
import app.ui.binding.SeltaZoSuccessBinding
import extensions.applyPaddingInsets
import extensions.navigateSafely
import extensions.observeNonNull
import extensions.observeNullable
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.checkin.error.ErrorToast
import scansuccess.PrivaVanSuccessViewModel
import scansuccess.PrivaVanUploadViewModel
import passport.display.PrivaVanSuccessDisplay
import passport.scanning.PrivaVanSuccessText
import passport.scanning.toBuilder
import reservation4.ReservationCancelViewModel
import viewutils.applyRootInsets

class PrivaVanSuccessFragment : Fragment() {


    private val presentationComponent: PresentationComponent =
        PresentationComponentProvider.getPresentationComponent()
    private var binding: SeltaZoSuccessBinding? = null

    /**
     * Resolves the scope owner: when the direct parent is a NavHostFragment its own parent is
     * used, otherwise the direct parent. The fragment must sit inside some parent fragment, or the
     * !! throws on first access.
     */
    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        // Scoped to the flow fragment that hosts the NavHostFragment, if there is one
        val parent = parentFragment
        val parentWrapper = parent as? NavHostFragment
        val nextParent = parentWrapper?.parentFragment ?: parentFragment
        val parentFragment2 = nextParent!!
        ViewModelProvider(parentFragment2, ParentViewModelFactory())
            .get(IxmeRenViewModel::class.java)
    }

    /**
     * Fragment-scoped, so this instance is dropped with the fragment. The factory ignores
     * modelClass and is only valid for this one class.
     */
    private val successViewModel: PrivaVanSuccessViewModel by lazy {
        ViewModelProviders
            .of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.privaVanSuccessViewModel() as T
                }
            })
            .get(PrivaVanSuccessViewModel::class.java)
    }

    private val uploadViewModel: PrivaVanUploadViewModel by lazy {
        ViewModelProviders
            .of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.privaVanUploadViewModel() as T
                }
            })
            .get(PrivaVanUploadViewModel::class.java)
    }

    /**
     * Activity-scoped, so the scanned passport is shared with other screens of the flow. That is
     * why the exits below clear it explicitly.
     */
    private val passportHolderViewModel: PassportHolderViewModel by lazy {
        ViewModelProviders
            .of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentationComponent.passportHolderViewModel() as T
                }
            })
            .get(PassportHolderViewModel::class.java)
    }

    /**
     * Activity-scoped as well, so clear requests and their clearEvents are shared across screens.
     */
    private val  reservationCancelViewModel: ReservationCancelViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.reservationCancelViewModel() as T
            }
        })[ReservationCancelViewModel::class.java]
    }

    private val seltaZoEvents: SeltaZoEvents by lazy {
        PresentationComponentProvider.getPresentationComponent().loyaltyFeature
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val current = SeltaZoSuccessBinding.inflate(inflater, container, false)
        binding = current
        return current.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        val loader = PrivaVanSuccessText().toBuilder()
        // Both getPrimaryViewModel calls read this same Lazy, so the observer and load() act on
        // one instance.
        val textViewModel = lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )
        getPrimaryViewModel(textViewModel).translations.observeNonNull(viewLifecycleOwner) { items ->
            items.firstNotNullOfOrNull { it as? PrivaVanSuccessText }?.let { item ->
                bindText(item)
            }
        }
        getPrimaryViewModel(textViewModel).translate(loader)

        setupListeners()
        observeViewModels()
        applyRootInsets(binding!!.root)
        // null clears any header button an earlier step set on the shared flow view model.
        ixmeRenViewModel.setHeaderButton(null)
    }

    /**
     * Sets the row labels only. The row values and visibility come from onDisplay.
     */
    private fun bindText(passportText: PrivaVanSuccessText) {
        binding!!.footerText.text = passportText.title
        binding!!.subtitleText.text = passportText.header
        binding!!.firstItem.header.text = passportText.personName
        binding!!.secondItem.header.text = passportText.birthDate
        binding!!.thirdItem.header.text = passportText.nationality
        binding!!.fourthItem.header.text = passportText.birthPlace
        binding!!.fifthItem.header.text = passportText.issuingCountry
        binding!!.sixthItem.header.text = passportText.documentNumber
        binding!!.seventhItem.header.text = passportText.documentType
        binding!!.eighthItem.header.text = passportText.issueDate
        binding!!.ninthItem.header.text = passportText.expirationDate
        binding!!.titleText.text = passportText.buttonsDescription
        binding!!.secondaryButton.text = passportText.buttonDecline
        binding!!.primaryButton.text = passportText.buttonAccept
    }

    /**
     * Used for both back paths. It routes back through the flow view model with the primary-guest
     * step instead of popping the nav stack.
     */
    private fun navigateToStepBeforePassport() {
        ixmeRenViewModel.navigateToStepBefore(
            this,
            IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST
        )
    }

    private fun openScanSuccessNext() {
        findNavController().navigateSafely(ScanSuccessNavigation.toNextStep())
    }

    private fun openScanSuccessAlt() {
        // Drop the shared passport first, so the next screen does not start with the old scan.
        passportHolderViewModel.setPassport(null)
        findNavController().navigateSafely(ScanSuccessNavigation.toHome())
    }

    private fun navigateStepCompleted(step: IxmeRenStep) {
        // stepLive can emit any step. Only the primary-guest step clears the passport and moves
        // on.
        if (step == IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST) {
            passportHolderViewModel.setPassport(null)
            ixmeRenViewModel.navigateToPendingStep(this, step)
        }
    }

    private fun onPrimaryClick(view: View) {
        // No direct upload here. The check answers with nonItalyEvent, which uploads, or
        // italyEvent, which navigates.
        successViewModel.checkItalyReservation()
    }

    private fun onSecondaryClick(view: View) {
        // The result arrives through clearEvents, which opens the alternate destination.
        reservationCancelViewModel.requestClear()
    }

    /**
     * The text is always set, but a row whose value is null or blank is hidden.
     */
    private fun onDisplay(display: PrivaVanSuccessDisplay) {
        binding!!.firstItem.value.text = display.name
        binding!!.firstItem.visibility =
            if (display.name.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.secondItem.value.text = display.birthDate
        binding!!.secondItem.visibility =
            if (display.birthDate.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.thirdItem.value.text = display.nationality
        binding!!.thirdItem.visibility =
            if (display.nationality.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.fourthItem.value.text = display.birthPlace
        binding!!.fourthItem.visibility =
            if (display.birthPlace.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.fifthItem.value.text = display.issuingCountry
        binding!!.fifthItem.visibility =
            if (display.issuingCountry.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.sixthItem.value.text = display.documentNumber
        binding!!.sixthItem.visibility =
            if (display.documentNumber.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.seventhItem.value.text = display.documentType
        binding!!.seventhItem.visibility =
            if (display.documentType.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.eighthItem.value.text = display.issueDate
        binding!!.eighthItem.visibility =
            if (display.issueDate.isNullOrBlank()) View.GONE else View.VISIBLE

        binding!!.ninthItem.value.text = display.expirationDate
        binding!!.ninthItem.visibility =
            if (display.expirationDate.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun onUploadError(error: ErrorToast) {
        // Shown on every uploadState emission, anchored to this screen's root.
        CMActionSnackbar.create(
            parent = binding!!.root,
            text = error.message,
            emoji = error.emoji,
            urgency = Priority.High
        ).show()
    }

    private fun setupListeners() {
        binding!!.secondaryButton.setOnClickListener(this::onSecondaryClick)
        binding!!.primaryButton.setOnClickListener(this::onPrimaryClick)
        binding!!.root.onBackPressed = ::navigateToStepBeforePassport
        // Tied to viewLifecycleOwner, so it is removed with the view. While registered it consumes
        // system back, so the default pop never runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToStepBeforePassport()
        }
    }

    private fun setupInsets() {
        binding!!.backFrame.applyPaddingInsets(PaddingInsetsListener.instance)
    }

    private fun observeViewModels() {
        // A newly registered LiveData observer gets the latest value. Scan success is therefore
        // tracked again each time the view is recreated, as well as on each later emission.
        ixmeRenViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            successViewModel.setCheckinData(it)
            seltaZoEvents.trackScanSuccess(it.reservationDetails.reservation.guestRelation)
        }
        passportHolderViewModel.passport.observeNullable(viewLifecycleOwner) {
            successViewModel.onPassport(it)
        }
        successViewModel.result.observeNonNull(viewLifecycleOwner) {
            onDisplay(it)
        }

        // This second observer of the same LiveData is registered after the first. The success
        // view model receives each value before the upload view model.
        ixmeRenViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            uploadViewModel.initFromCheckin(it)
        }
        passportHolderViewModel.passport.observeNullable(viewLifecycleOwner) {
            uploadViewModel.setPassport(it)
        }
        uploadViewModel.uploadInProgress.observeNonNull(viewLifecycleOwner) {
            // Mirrors upload progress into the flow's shared loading state.
            ixmeRenViewModel.setLoading(it)
        }
        uploadViewModel.uploadState.observeNonNull(viewLifecycleOwner) {
            onUploadError(it)
        }
        uploadViewModel.uploadSuccess.observeNonNull(viewLifecycleOwner) {
            // Marks the step done. The resulting stepLive emission is handled by
            // navigateStepCompleted.
            ixmeRenViewModel.completeSteps(IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST)
        }
        ixmeRenViewModel.stepLive.observeNonNull(viewLifecycleOwner) {
            navigateStepCompleted(it)
        }
        reservationCancelViewModel.clearEvents.observeNonNull(viewLifecycleOwner) {
            openScanSuccessAlt()
        }
        successViewModel.nonItalyEvent.observeNonNull(viewLifecycleOwner) {
            uploadViewModel.onUploadPassportClick()
        }
        successViewModel.italyEvent.observeNonNull(viewLifecycleOwner) {
            openScanSuccessNext()
        }

    }

    /**
     * Used only for IxmeRenViewModel. The provider calls it at most once per parent's
     * ViewModelStore.
     */
    private class ParentViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PresentationComponentProvider.getPresentationComponent()
                .ixmeRenViewModel() as T
        }
    }
}
