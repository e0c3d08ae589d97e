/*
 * Shows the check-in step that tells the guest no rooms are available, filled from a display
 * object that MicroFeedbackViewModel publishes after load() is called. While that data loads, the
 * shared IxmeRenViewModel shows the flow's loading state; the first display received turns it off
 * and sets the screen's texts. The back button, the primary button and the secondary button all
 * move forward in the flow, so this screen cannot be left backwards. View binding exists only
 * between onCreateView and onDestroyView, and all observers and callbacks are tied to the view
 * lifecycle to match it.
 */
package com.ralretia.app.presentation.ui.checkin_flow.norooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import databinding.FragmentCheckinNoRoomsBinding
import app.di5.PresentationComponentProvider
import extensions.navigateNextFrom
import extensions.observeNonNull
import extensions.setInsetsListener
import elterex.ElteRexViewModel as MicroFeedbackViewModel
import app.checkin.display2.CheckinNoRoomsDisplay

class CheckinNoRoomsFragment : Fragment() {

    /**
     * The presentation component is fetched when the fragment is constructed, but the view model
     * is built lazily on first use. The factory ignores modelClass and always returns
     * elteRexViewModel() with an unchecked cast, and ViewModelProviders scopes the result to this
     * fragment.
     */
    private val viewModel by PresentationComponentProvider.getPresentationComponent().let { presentationComponent ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = presentationComponent.elteRexViewModel() as T
                },
            ).get(MicroFeedbackViewModel::class.java)
        }
    }

    /**
     * Scoped to the fragment that hosts the NavHostFragment, so every check-in step shares one
     * IxmeRenViewModel. If there is no NavHostFragment, the direct parent is used. If there is
     * no parent at all, this throws.
     */
    private val parentViewModel: IxmeRenViewModel by lazy {
        ViewModelProvider(
            (this.parentFragment as? NavHostFragment)?.parentFragment ?: this.parentFragment!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
                }
            },
        ).get(IxmeRenViewModel::class.java)
    }

    // region binding
    private var _binding: FragmentCheckinNoRoomsBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, so it may only be used
     * while the view exists.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCheckinNoRoomsBinding.inflate(inflater, container, false)
        return _binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop references to
        // the destroyed views.
        _binding = null
    }
    // endregion

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state is switched on before load() and switched off only in setDisplay, so
        // it stays on until a display arrives.
        parentViewModel.setLoading(true)
        viewModel.load()
        setupListeners()
        observeDisplay()
        applyInsetsPadding()

        parentViewModel.setHeaderButton(null)
    }
    // endregion

    private fun setupListeners() {
        // The callback is registered with viewLifecycleOwner, so it is removed with the view;
        // pressing back moves forward in the flow instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateNext() }
        binding.primaryButton.setOnClickListener { navigateNext() }
        binding.secondaryButton.setOnClickListener { navigateNext() }
    }

    private fun navigateNext() {
        findNavController().navigateNextFrom(this)
    }

    /**
     * Pads only the top and bottom by the system window insets, leaving the left and right padding
     * unchanged.
     */
    private fun applyInsetsPadding() {
        binding.container.setInsetsListener { view, insets, _, _ ->
            view.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom,
            )
        }
    }

    private fun observeDisplay() {
        // Observing with viewLifecycleOwner stops updates after onDestroyView, so setDisplay never
        // reaches a null binding.
        viewModel.display.observeNonNull(viewLifecycleOwner, ::setDisplay)
    }

    private fun setDisplay(display: CheckinNoRoomsDisplay) {
        // Only the secondary button's label comes from the display, and the primary button keeps
        // its layout text.
        parentViewModel.setLoading(false)
        binding.titleView.text = display.title
        binding.descriptionView.text = display.description
        binding.secondaryButton.text = display.buttonText
    }
}
