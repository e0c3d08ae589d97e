/*
 * Shows a help screen in the check-in flow: it inflates a summary layout, fills its texts from the
 * help view model's display state, and pads the scroll view for system insets. Three view models
 * are shared with other screens, two scoped to the activity and one to the enclosing fragment.
 * Either button asks the flow view model to clear. When that view model emits a clear event, the
 * fragment navigates with the close-help action.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.help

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
import app.ui.binding.CheckinSummaryBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import app.passport.help.model.PrivaVanHelpDisplay
import help.HelpViewModel
import reservation4.ReservationCancelViewModel
import viewutils.applyRootInsets

class PrivaVanHelpFragment : Fragment() {
 
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
 
    /**
     * Scoped to the activity, so other fragments of this activity share the instance. The factory
     * ignores modelClass and returns the component's view model, and it runs only when no instance
     * exists yet.
     */
    private val flowViewModel: ReservationCancelViewModel by lazy { ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return presentationComponent.reservationCancelViewModel() as T
        }
    }).get(ReservationCancelViewModel::class.java) }
 
    /**
     * Built the same way. The display texts shown on this screen come from this view model.
     */
    private val helpViewModel: HelpViewModel by lazy { ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return presentationComponent.helpViewModel() as T
        }
    }).get(HelpViewModel::class.java) }
 
    // Scoped to the fragment that hosts the NavHostFragment, or to the direct parent otherwise
    private val scanViewModel  by lazy { ViewModelProvider(parentFragment.let { (it as? NavHostFragment)?.parentFragment ?: parentFragment }!!, 
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java) }
 
    /**
     * Used only to track help views against the guest relation of each check-in state.
     */
    private val toolbarModel by lazy { PresentationComponentProvider.getPresentationComponent().loyaltyFeature }
 
 
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: CheckinSummaryBinding
 
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = CheckinSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }
 
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
 
        bindInsets()
 
        observeViewModels()
 
        bindListeners()
 
        applyRootInsets(binding.root)
        // This is the first access of scanViewModel. Its lazy lookup forces parentFragment
        // non-null, so it throws if this fragment has no parent fragment.
        scanViewModel.setHeaderButton(null)
    }
 
    private fun bindInsets() {
        // Only top and bottom change: each is the inset plus padding. For example, if insets.systemWindowInsetTop
        // is 24 and padding.top is 16, the top padding becomes 40.
        applyInsetsPadding(binding.scrollView) { scroller, insets, padding, _ ->
            scroller.setPadding(
                scroller.paddingLeft,
                insets.systemWindowInsetTop + padding.top,
                scroller.paddingRight,
                insets.systemWindowInsetBottom + padding.bottom
            )
        }
    }
 
    private fun observeViewModels() {
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again if the view is recreated.
        observeNonNull(scanViewModel.checkinStatesLive, viewLifecycleOwner) {
            toolbarModel.trackHelp(it.reservationDetails.reservation.guestRelation)
        }
        // Navigation happens only here, after requestClear leads the flow view model to emit a
        // clear event.
        observeNonNull(flowViewModel.clearEvents, viewLifecycleOwner) { navigateTo(this.findNavController(), PrivaVanHelpNav.createNavigator()) }
        // Runs on every non-null emission, so a new display state rewrites all the texts.
        observeNonNull(helpViewModel.displayStateLiveData, viewLifecycleOwner, ::applyLocalization)
    }
 
    private fun applyLocalization(model: PrivaVanHelpDisplay) {
        binding.valueThree.setText(model.dataPrivacyDescription)
        binding.labelThree.setText(model.dataPrivacyTitle)
        binding.valueOne.setText(model.identifyPassportDescription)
        binding.titleText.setText(model.title)
        binding.valueTwo.setText(model.scanningInstructionsDescription)
        binding.labelTwo.setText(model.cameraAccessDescription)
        binding.labelOne.setText(model.subTitle)
        binding.nextButton.setText(model.skipButtonTitle)
        // Both buttons show the same skip title and both close the screen.
        binding.previousButton.setText(model.skipButtonTitle)
    }
 
    private fun bindListeners() {
        // Back from the progress frame goes back in the nav graph instead of clearing the flow.
        binding.progressFrame.onBackPressed = {
            navigateBack(findNavController(), this)
        }
 
        binding.nextButton.setOnClickListener {  onCloseClicked(it) }
        binding.previousButton.setOnClickListener {  onCloseClicked(it) }
    }
 
    /**
     * Does not navigate itself; it only asks the shared flow view model to clear.
     */
    private fun onCloseClicked(view: View) {
        flowViewModel.requestClear()
    }
}
