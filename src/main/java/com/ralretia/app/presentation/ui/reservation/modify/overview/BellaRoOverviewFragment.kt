package com.ralretia.app.presentation.ui.reservation.modify.overview

import android.graphics.Paint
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
import com.ralretia.app.presentation.ui.chat_salesforce.model.MessagingSessionType
import app.bellaro.overview.BellaRoOverviewDisplay
import app.bellaro.overview.BellaRoOverviewNotice
import app.ui.binding.ReservationBalanceScreenBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsets
import extensions.navigateBack
import extensions.observeNonNull
import extensions.setMargins
import overview.BellaRoOverviewViewModel
import resources.R
import app.snackbar.CMSnackbar
import app.snackbar.Emoji

class BellaRoOverviewFragment : Fragment() {

    private var _binding: ReservationBalanceScreenBinding? = null
    private val binding get() = _binding!!

    // Scoped to the fragment hosting the nav graph, or to the direct parent otherwise.
    private val viewModel: IxmeRenViewModel by lazy {
        // The owner is resolved on first access, which happens in observeViewModels. The !! throws
        // if this fragment has no parent fragment. Other fragments that ask the same owner for
        // this class get the same instance.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        })[IxmeRenViewModel::class.java]
    }

    /**
     * The presentation component is fetched when the fragment is constructed, but the view model
     * is built only on first access. Despite the name, it is scoped to this fragment alone. The
     * factory ignores modelClass and always returns the component's overview model.
     */
    private val sharedViewModel: BellaRoOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.bellaRoOverviewViewModel() as T
                }
            )[BellaRoOverviewViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ReservationBalanceScreenBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()
        setupBackHandler()
        setupCancelListener()
        setupInsets()
        // Both struck-through views receive the old check-in and checkout dates in setDisplay.
        // ORing the flag keeps any paint flags already set.
        binding.dateValue.paintFlags = binding.dateValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.totalValue.paintFlags = binding.totalValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setupInsets() {
        // Sets the top margin to the supplied top padding plus the top system-window inset, so the
        // label clears the status area.
        binding.closeLabel.applyInsets { view, insets, padding, _ ->
            view.setMargins(top = padding.top + insets.systemWindowInsetTop)
        }
        // Only the bottom padding changes: the supplied bottom padding plus the bottom
        // system-window inset. The other three sides keep their current values.
        binding.tertiaryButton.applyInsets { view, insets, padding, _ ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }

    }

    private fun setupCancelListener() {
        binding.tertiaryButton.setOnClickListener {
            // Cancelling passes false, so the flow is left without triggering the celebration
            // refresh.
            exitModify(false)
        }
    }

    private fun setupBackHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. System back and
        // the root view's own back hook both run onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding.root.onBackPressed = ::onBackClick
    }

    private fun observeViewModels() {
        // Reservation details and modified dates from the parent-scoped model feed the local
        // model. The local model's outputs then drive this screen.
        viewModel.reservationDetailsLive.observeNonNull(viewLifecycleOwner, sharedViewModel::init)
        viewModel.modifiedDatesLive.observeNonNull(viewLifecycleOwner, sharedViewModel::initDates)
        sharedViewModel.datesLiveData.observeNonNull(viewLifecycleOwner, ::setDisplay)
        sharedViewModel.notice.observeNonNull(viewLifecycleOwner, ::setNotice)
        sharedViewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        // Every confirmEnabled emission is treated as the modify result and exits the flow. A true
        // value also triggers the celebration refresh.
        sharedViewModel.confirmEnabled.observeNonNull(viewLifecycleOwner, ::onModifyBookingResults)
        sharedViewModel.message.observeNonNull(viewLifecycleOwner, ::showToast)
    }

    /**
     * Views are bound crosswise. For example, dateValue shows the old check-in date while
     * dateLabel shows the new one. Each emission resets the toggle to checked and replaces both
     * click listeners.
     */
    private fun setDisplay(display: BellaRoOverviewDisplay) = with(binding) {
        closeLabel.text = display.title
        noteLabel.text = display.newDatesLabel
        nameLabel.text = display.checkinLabel
        dateValue.text = display.oldCheckinDate
        dateLabel.text = display.newCheckinDate
        nameValue.text = display.checkinTime
        taxLabel.text = display.checkoutLabel
        totalValue.text = display.oldCheckoutDate
        totalLabel.text = display.newCheckoutDate
        taxValue.text = display.checkoutTime
        detailLabel.text = display.hotelName
        amountValue.text = display.bookingCodeLabel
        amountLabel.text = display.bookingCode
        footerValue.text = display.guestsLabel
        primaryLabel.text = display.notificationDescription
        secondaryLabel.text = display.notificationTitle
        toggle.setChecked(true)
        footerLabel.text = display.guests
        val balance = display.balance
        // The balance section is shown only when the display carries a balance, and is hidden
        // (GONE) otherwise.
        if (balance != null) {
            balanceView.visibility = View.VISIBLE
            balanceView.setDisplay(balance)
        } else {
            balanceView.visibility = View.GONE
        }
        primaryButton.text = display.primaryButtonText
        primaryButton.setOnClickListener {
            // Confirm receives whatever toggle state the user left, which is checked by default
            // after each display update.
            sharedViewModel.confirm(toggle.isChecked())
        }
        secondaryButton.text = display.secondaryButtonText
        tertiaryButton.text = display.tertiaryButtonText
        secondaryButton.setOnClickListener {
            // Flags a refresh for when the flow resumes, then opens chat with the CHANGE_DATES
            // type and this display's chat message.
            viewModel.markResumeRefreshPending()
            findNavController().navigate(
                BellaRoOverviewFragmentDirections.changeDates(MessagingSessionType.CHANGE_DATES, display.chatMessage)
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        viewModel.setLoading(isLoading)
    }

    private fun setNotice(notice: BellaRoOverviewNotice) {
        binding.summaryLabel.text = notice.emoji
        binding.detailValue.text = notice.text
        // When a notice carries an action, it overrides the primary button's text and makes it go
        // back instead of confirm. The next setDisplay emission restores the confirm behaviour.
        notice.action?.let {
            binding.primaryButton.text = it
            binding.primaryButton.setOnClickListener { this.onBackClick() }
        }
    }

    private fun onBackClick() {
        // Pushes the date update before leaving the screen, so it is sent on every back path.
        sharedViewModel.sendDatesUpdate()
        findNavController().navigateBack(fragment = this)
    }

    private fun onModifyBookingResults(success: Boolean) {
        exitModify(success)
    }

    private fun showToast(text: String) {
        // The snackbar is skipped when the fragment is not attached to an activity.
        activity?.also {
            CMSnackbar.make(it, text, Emoji.ERROR).show()
        }
    }

    private fun exitModify(success: Boolean) {
        // Pops back to the exit destination and keeps it on the stack (inclusive is false). The
        // refresh is requested only on success.
        findNavController().popBackStack(R.id.modifyExitDestination, false)
        if (success) viewModel.markCelebrationPendingAndRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
