/*
 * Shows the booking cancellation step of check-in and returns to reservation details on any back
 * action. Reservation details from the shared IxmeRenViewModel go, with the cancel fee from the
 * navigation arguments, into CheckinCancelViewModel.init, and its state LiveData drives
 * setDisplay. When the shared model reports that an update has finished, the fragment pops the
 * back stack to a fixed destination. The binding exists only between onCreateView and
 * onDestroyView, so all view access must happen in that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.ButtonFrameLayoutBinding
import app.checkin.cancel.CheckinCancelReservationFragmentArgs
import app.checkin.cancel.CheckinCancelViewModel
import app.checkin.step.IxmeRenViewModel
import checkin.booking.CheckinCancelBookingDisplay
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import extensions.setInsetsListener
import extensions.setMargins
import androidx.navigation.NavArgsLazy as LazyNavArgs
import app.errors.ErrorCodes

class CheckinCancelReservationFragment : Fragment() {

    // Shared with the fragment that hosts the NavHostFragment, if there is one
    private val viewModel: IxmeRenViewModel by lazy {
        // Inside a NavHostFragment, scope to that host's parent so sibling screens share one
        // IxmeRenViewModel; otherwise use the direct parent. Throws if neither exists.
        val extraParent = parentFragment as? NavHostFragment
        val parent = extraParent?.parentFragment ?: parentFragment
        ViewModelProvider(parent!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java)
    }

    /**
     * The component is fetched when the fragment is constructed, but the view model is created
     * only on first access and is scoped to this fragment alone.
     */
    private val presenter: CheckinCancelViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.checkinCancelViewModel() as T
                }
            }).get(CheckinCancelViewModel::class.java)
        }
    }

    /**
     * Despite its name, this holds the navigation arguments; the exception is thrown on first
     * access if the fragment has no arguments bundle.
     */
    private val sharedViewModel by LazyNavArgs(CheckinCancelReservationFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private var binding: ButtonFrameLayoutBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    private fun navigateBack() {
        viewModel.navigateToReservationDetails()
    }

    private fun bindListeners() {
        // The layout's own back hook, the button and the system back key all lead to the same
        // navigateBack.
        getBinding.root.onBackPressed = {
            navigateBack()
        }

        getBinding.button.setOnClickListener(this::onBackClicked)


        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun onBackClicked(
        @Suppress("UNUSED_PARAMETER")
        view: View
    ) {
        navigateBack()
    }

    private fun setDisplay(display: CheckinCancelBookingDisplay) {
        val binding = getBinding
        binding.dateText.text = display.title
        // The three fee views are shown or hidden together, depending only on whether feeDetails
        // is non-null.
        display.feeDetails?.let { textResult ->
            binding.footerText.text = textResult
            binding.subtitleText.text = display.cancellationFee
            binding.priceText.text = display.cancellationFeeAmount
            binding.footerText.isGone = false
            binding.subtitleText.isGone = false
            binding.priceText.isGone = false
        } ?: run {
            binding.footerText.isGone = true
            binding.subtitleText.isGone = true
            binding.priceText.isGone = true
        }
        binding.noteText.text = display.hotel
        binding.titleText.text = display.details
        binding.button.text = display.buttonText
    }

    private fun applyInsets() {
        // The inset is added to the margin passed in, so a 16 top margin with a 24 status-bar
        // inset becomes 40.
        binding!!.dateText.setInsetsListener { view1, insets, _, margin ->
            view1.setMargins(top = margin.top + insets.systemWindowInsetTop)
        }
        binding!!.button.setInsetsListener { view1, insets, _, margin ->
            view1.setMargins(bottom = margin.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun observeData() {
        with(viewModel) {
            // Every non-null emission calls init again, so a later details update recomputes the
            // display.
            reservationDetailsLive.observeNonNull(viewLifecycleOwner) {
                presenter.init(it, sharedViewModel.cancelFee)
            }

            updateFinishedLive.observeNonNull(viewLifecycleOwner) {
                navigateAfterCancel()
            }
        }

        with(presenter) {
            state.observeNonNull(viewLifecycleOwner, this@CheckinCancelReservationFragment::setDisplay)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        let {
            binding = ButtonFrameLayoutBinding.inflate(inflater, container, false)
            return@let binding?.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps need the binding, which is set only after onCreateView has run.
        applyInsets()
        observeData()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are torn down.
        binding = null
    }

    private fun navigateAfterCancel() {
        // With inclusive set to false, only the entries above the destination are popped and the
        // destination itself stays.
        findNavController().popBackStack(ErrorCodes.cancelPopUpDestination, false)
    }
}
