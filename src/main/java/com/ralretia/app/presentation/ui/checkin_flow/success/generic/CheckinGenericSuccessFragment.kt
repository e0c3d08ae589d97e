/*
 * Shows the generic success screen of a check-in step and hands navigation to a check-in ViewModel
 * shared with the enclosing flow. onViewCreated wires the observers, listeners and insets, then
 * passes the step from the navigation arguments to this screen's own ViewModel. That ViewModel's
 * result fills the title, texts and button labels and clears the shared loading state. Back, both
 * buttons and the shared model's finish signal each route through the shared model or the nav
 * controller. Both ViewModels come from the presentation component through small factory classes
 * used as lazy initializers.
 */
package com.ralretia.app.presentation.ui.checkin_flow.success.generic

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
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import checkin.step.CheckinStepDisplayModel as CheckinGenericSuccessDisplay
import app.ui.binding.IxmeRenScrollBinding
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import extensions.setInsetsListener
import checkin.success.generic.CheckinGenericSuccessFragmentArgs
import checkin.success.generic.CheckinGenericSuccessViewModel
import extensions.requestApplyInsetsWhenAttached as applyBottomInsets
import res.R

class CheckinGenericSuccessFragment : Fragment() {

    /**
     * Keyed to this fragment despite the provider's name, so the ViewModel lives as long as the
     * fragment, not just its view.
     */
    private val viewModel: CheckinGenericSuccessViewModel by lazy(
        ActivityViewModelProvider(this, PresentationComponentProvider.getPresentationComponent())
    )
    private val checkinViewModel: IxmeRenViewModel by lazy(SharedViewModelProvider(this))

    private val args: CheckinGenericSuccessFragmentArgs by navArgs()

    private var _binding: IxmeRenScrollBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: IxmeRenScrollBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = IxmeRenScrollBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDisplay()
        setupListeners()
        applyInsets()

        // Observers and listeners are registered first, and only then is the step handed to the
        // ViewModel.
        viewModel.init(args.checkinStep)

        binding.root.applyBottomInsets()
    }

    private fun observeDisplay() {
        viewModel.result.observe(viewLifecycleOwner, ::setDisplay)
    }

    private fun setupListeners() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. System back and the
        // layout's back both go back to the step before, while the primary button goes on to the
        // pending step.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding.root.onBackPressed = ::onBackClick
        binding.secondaryButton.setOnClickListener { checkinViewModel.requestBack() }
        binding.primaryButton.setOnClickListener {
            checkinViewModel.navigateToPendingStep(this, args.checkinStep)
        }
        // Any finished update from the shared model takes the user back to the check-in host.
        checkinViewModel.updateFinishedLive.observeNonNull(viewLifecycleOwner) {
            navigateHome()
        }
    }

    private fun setDisplay(display: CheckinGenericSuccessDisplay) {
        // The shared loading state is cleared as soon as a display arrives, before the texts are
        // set.
        checkinViewModel.setLoading(false)
        with(binding) {
            footerText.text = display.description
            bodyText.text = display.subtitle
            titleText.text = display.title
            primaryButton.text = display.actionLabel
            secondaryButton.text = display.exitLabel
        }

    }

    private fun navigateHome() {
        // Pops every entry above checkInHostFragment and keeps that destination itself on the
        // stack.
        findNavController().popBackStack(R.id.checkInHostFragment, false)
    }

    private fun applyInsets() {
        // Bottom padding is the padding value passed to the listener plus the system bottom inset,
        // e.g. 16 + 48 = 64 px, while the other sides keep their current padding.
        binding.root.setInsetsListener { view, insets, padding, _ ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    /**
     * Public, and also used by the system back callback and the layout's back handler.
     */
    fun onBackClick() {
        checkinViewModel.navigateToStepBefore(this, args.checkinStep)
    }

    /**
     * Implements a function type so it can be passed to lazy as the initializer, so nothing is
     * resolved until checkinViewModel is first read.
     */
    private class SharedViewModelProvider(private val fragment: Fragment) :
        () -> IxmeRenViewModel {

        /**
         * Scopes the model to the fragment around the NavHostFragment when the parent is one, so
         * each screen in that host asking this owner gets the same instance; otherwise it uses the
         * direct parent, which must exist or !! throws.
         */
        override fun invoke(): IxmeRenViewModel =
            ViewModelProvider(
                (fragment.parentFragment as? NavHostFragment)?.parentFragment
                    ?: fragment.parentFragment!!,
                ViewModelFactory()
            ).get(IxmeRenViewModel::class.java)

        private class ViewModelFactory : ViewModelProvider.Factory {
            // Ignores modelClass and always returns the component's IxmeRenViewModel. The cast
            // is unchecked.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }

    }

    private class ActivityViewModelProvider(
        private val fragment: Fragment,
        private val component: PresentationComponent
    ) : () -> CheckinGenericSuccessViewModel {

        override fun invoke(): CheckinGenericSuccessViewModel =
            ViewModelProviders.of(fragment, ViewModelFactory()).get(
                CheckinGenericSuccessViewModel::class.java
            )

        /**
         * Inner so it can reach the component passed to the outer provider; ViewModelProvider
         * caches the created instance, so create runs at most once per owner.
         */
        private inner class ViewModelFactory : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.checkinGenericSuccessViewModel() as T
            }
        }

    }
}
