/*
 * Shows the mobile-key success screen, fed by its own CheckinMobileKeySuccessViewModel and by the
 * IxmeRenViewModel that the check-in steps share. Every check-in state the shared model emits is
 * stored in data and passed to init along with the negated fromKeyCard argument of this fragment.
 * The own model then publishes header, content, display, permission-sheet data and navigation
 * directions, and the observers apply them to the binding. Buttons navigate through
 * MobileKeySuccessNavActions or call the view model, and the sticky button leads to a second card
 * with fromMobileKey set.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.mobilekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.checkin.step.IxmeRenViewModel
import app.checkin.success.CheckinSuccessDisplay
import app.checkin4.CheckinStatesData
import app.checkin.args.CheckinMobileKeySuccessFragmentArgs
import app.di5.PresentationComponentProvider
import app.intent.startIfResolvable
import app.permission.sheet.BottomSheetRequestPermissionClickInfo
import app.reservation.dialog.ConfirmationBottomSheet
import app.ui.binding.CheckinSuccessBinding
import extensions.navigateSafely
import extensions.observeNonNull

/** The success screen after the mobile key was made: CheckinMobileKeySuccessViewModel's display. */
class CheckinMobileKeySuccessFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().checkinMobileKeySuccessViewModel() as T
        }).get(CheckinMobileKeySuccessViewModel::class.java)
    }

    // Shared by the check-in steps: scoped to the fragment that hosts the NavHostFragment.
    private val flowViewModel by lazy {
        // The model lives on the NavHostFragment's parent when there is one, otherwise on the
        // direct parent, so the steps see the same instance; with no parent at all the !! throws.
        val owner = (parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }).get(IxmeRenViewModel::class.java)
    }


    /**
     * Read lazily from the fragment's arguments on first use in onViewCreated; a fragment started
     * without arguments throws there.
     */
    private val args by lazy { CheckinMobileKeySuccessFragmentArgs.fromBundle(requireArguments()) }

    private var _binding: CheckinSuccessBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, which is why every observer
     * is bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Filled by the shared model; while it is null, the housekeeping and hotel guide buttons
     * ignore clicks.
     */
    private var data: CheckinStatesData? = null

    private val permissionSheet by lazy { ConfirmationBottomSheet(requireContext(), ::onPermissionSheetClick) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckinSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) {
            data = it
            // The second argument comes from the navigation arguments, not from the notification
            // settings.
            viewModel.init(it, !args.fromKeyCard)
        }
        viewModel.header.observeNonNull(viewLifecycleOwner) { binding.titleText.text = it }
        viewModel.content.observeNonNull(viewLifecycleOwner) { binding.subtitleText.text = it }
        // The one lazily built sheet is rebound and shown again on every permission value.
        viewModel.permission.observeNonNull(viewLifecycleOwner) { permissionSheet.bindData(it); permissionSheet.show() }
        viewModel.display.observeNonNull(viewLifecycleOwner, ::setDisplay)
        viewModel.navigation.observeNonNull(viewLifecycleOwner) { findNavController().navigateSafely(it) }

        with(binding.container) {
            housekeepingButton.setOnClickListener { data?.let { viewModel.openHouseKeeping(it.reservationDetails) } }
            breakfastButton.setOnClickListener {
                findNavController().navigateSafely(
                    MobileKeySuccessNavActions.actionToAddExtras(data?.reservationDetails?.reservation?.identifier)
                )
            }
            hotelGuideButton.setOnClickListener {
                data?.let {
                    findNavController().navigateSafely(
                        MobileKeySuccessNavActions.actionToHotelGuide(it.reservationDetails.reservation.hotel.code)
                    )
                }
            }
            notificationToggle.setOnClickedLister { checked, _ ->
                viewModel.onNotificationSwitchClicked(checked, shouldShowRequestPermissionRationale(POST_NOTIFICATIONS))
            }
        }
        // The sticky button writes one more key card.
        binding.stickyButton.setOnClick {
            findNavController().navigateSafely(
                MobileKeySuccessNavActions.actionToQrCodeFragment(isSecondCard = true, fromMobileKey = true)
            )
        }
    }

    private fun onPermissionSheetClick(info: BottomSheetRequestPermissionClickInfo) {
        // Clicks other than the primary button are ignored, and the sheet stays shown.
        if (!info.primaryButton) return
        permissionSheet.dismiss()
        if (info.goToSettings) {
            PresentationComponentProvider.getPresentationComponent().appLauncher()
                .getSettingsIntent(requireContext()).startIfResolvable(context)
        } else {
            // Request code 0 is used; the goToSettings branch above opens the system settings
            // intent instead.
            requestPermissions(arrayOf(POST_NOTIFICATIONS), 0)
        }
    }

    private fun setDisplay(display: CheckinSuccessDisplay) {
        binding.container.bindDisplay(display)
        binding.stickyButton.setButtonText(display.keyCardButton)
        // The button shows only while keyCardButton is non-null.
        binding.stickyButton.visibility = if (display.keyCardButton != null) View.VISIBLE else View.GONE
    }

    private companion object {
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }
}
