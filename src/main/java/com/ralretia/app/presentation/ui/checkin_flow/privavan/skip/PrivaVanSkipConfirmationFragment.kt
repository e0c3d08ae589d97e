package com.ralretia.app.presentation.ui.checkin_flow.privavan.skip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import privavan.skip.PrivaVanSkipConfirmationText
import privavan.skip.toAsyncBuilder
import app.ui.binding.ButtonImageTextBinding
import app.di5.PresentationComponentProvider
import app.errors.ErrorCodes
import extensions.navigateTo
import extensions.observeNonNull
import extensions.setInsetsListener
import header.showHeaderNavigationUp
import app.ui.extensions2.setPaddingBottom
import app.ui.extensions2.setPaddingTop
import reservation4.ReservationCancelViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class PrivaVanSkipConfirmationFragment : Fragment() {
    private val presentationComponent =
        PresentationComponentProvider.getPresentationComponent()

    /**
     * Resolved on first use, which happens from onViewCreated onward, when parentFragment is set.
     * Sibling check-in steps resolve the same IxmeRenViewModel from the same owner.
     */
    private val parentViewModel: IxmeRenViewModel by lazy {
        // Scoped to the fragment that hosts the NavHostFragment, if there is one
        val parent = parentFragment as? NavHostFragment
        // Inside a NavHostFragment the owner is the fragment hosting it; otherwise it is the
        // direct parent. Having no parent fragment at all throws on the !! below.
        val parentParent = parent?.parentFragment ?: parentFragment
        ViewModelProvider(
            parentParent!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        ).get(IxmeRenViewModel::class.java)
    }

    private val skipViewModel: ReservationCancelViewModel by lazy {
        // Activity-scoped, so this instance outlives this fragment.
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                presentationComponent.reservationCancelViewModel() as T
        }).get(ReservationCancelViewModel::class.java)
    }

    private val flowHelper by lazy {
        PresentationComponentProvider.getPresentationComponent().loyaltyFeature
    }

    /**
     * Set in onCreateView. The !! uses elsewhere throw if they run before that.
     */
    private var binding: ButtonImageTextBinding? = null

    /**
     * Only the primary guest's passport verification step sends the flow on to the pending step;
     * other steps are ignored here.
     */
    private fun navigateSkip(step: IxmeRenStep) {
        if (step == IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST) {
            parentViewModel.navigateToPendingStep(this, step)
        }
    }

    private fun setupInsets() {
        binding!!.run {
            setInsetsListener(root) { v, insets, _, _ ->
                v.setPaddingBottom(insets.systemWindowInsetBottom)
            }

            setInsetsListener(layout) { v, insets, _, _ ->
                v.setPaddingTop(insets.systemWindowInsetTop)
            }
        }
    }

    private fun setupListeners() {
        binding!!.run {
            textBottom.setOnClickListener(::onSkipClicked)
            // Back pops to backStackDestination and keeps that destination on the stack.
            root.onBackPressed = {
                findNavController().popBackStack(ErrorCodes.backStackDestination, false)
            }

            button.setOnClickListener(::onCancelClicked)
        }
    }

    private fun onSkipClicked(view: View) {
        findNavController().navigateTo(SkipNavigation.createNavigationConfig())
    }

    /**
     * The step is skipped only when cancelEvents emits after requestCancel, not directly here.
     */
    private fun onCancelClicked(view: View) {
        flowHelper.trackSkip()
        skipViewModel.requestCancel()
    }

    private fun observeViewModels() {
        observeNonNull(parentViewModel.checkinStatesLive, viewLifecycleOwner) {
            flowHelper.trackKioskScan(it.reservationDetails.reservation.guestRelation)
        }

        // Runs before cancelEvents is observed below.
        skipViewModel.resetClear()

        observeNonNull(skipViewModel.cancelEvents, viewLifecycleOwner) {
            parentViewModel.skipPassportStep()
        }

        observeNonNull(parentViewModel.stepLive, viewLifecycleOwner, ::navigateSkip)
    }

    private fun setTexts(text: PrivaVanSkipConfirmationText) {
        binding!!.run {
            footerText.setText(text.title)
            textTop.setText(text.description)
            button.setText(text.continueButton)
            textBottom.setText(text.helpButton)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ButtonImageTextBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        val dataLoader = PrivaVanSkipConfirmationText().toAsyncBuilder()
        // One Lazy is shared by both getPrimaryViewModel calls, so they resolve through the same
        // initializer.
        val viewModelLazy = lazy(
            FragmentViewModelInitializer(
                this,
                PresentationComponentProvider.getPresentationComponent()
            )
        )
        observeNonNull(getPrimaryViewModel(viewModelLazy).translations, viewLifecycleOwner) {
            // Only the first matching text is applied. If none arrives, the inflated texts stay.
            val cms = it.filterIsInstance<PrivaVanSkipConfirmationText>().firstOrNull()
            cms?.let(::setTexts)
        }

        // The observer above is attached before the data source is set.
        getPrimaryViewModel(viewModelLazy).translate(dataLoader)

        observeViewModels()
        setupListeners()
        binding!!.root.showHeaderNavigationUp()
        parentViewModel.setHeaderButton(null)
    }
}
