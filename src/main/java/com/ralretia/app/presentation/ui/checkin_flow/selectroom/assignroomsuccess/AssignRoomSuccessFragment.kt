/*
 * Shows the room-assignment success step of check-in on top of the shared QR-code base screen. It
 * gives the base its three exit routes and fixed arguments for a first card outside the mobile-key
 * flow. Directions passed to onNavigate go through this fragment's NavController. Loading and
 * room-options state come from a CheckinSelectRoomViewModel shared with an ancestor fragment.
 * Loading is forwarded to the parent view model, and the options' generic error is shown on this
 * screen.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.assignroomsuccess

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.BaseQrCodeFragment
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.di5.PresentationComponentProvider
import extensions.navigate
import extensions.observeNonNull
import extensions.observeNullable
import androidx.navigation.NavDirections as Directions
import app.checkin.selectroom.CheckinSelectRoomViewModel

class AssignRoomSuccessFragment : BaseQrCodeFragment() {

    /**
     * Resolved lazily on first access. That access must happen while the fragment is attached,
     * because the supplier reads parentFragment and throws if it is null.
     */
    private val viewModel: CheckinSelectRoomViewModel by lazy(SharedViewModelSupplier(this))

    /**
     * Back does not pop this screen; it takes the flow back to the step before CREATE_KEY.
     */
    override fun onBackPressed() {
        parentViewModel.navigateToStepBefore(
            currentFragment = this,
            currentStep = IxmeRenStep.CREATE_KEY
        )
    }

    override fun onNavigate(directions: Directions) {
        findNavController().navigate(directions)
    }

    /**
     * Both key-card actions use their defaults, so isSecondCard and fromMobileKey stay false,
     * consistent with getArgs.
     */
    override fun getKeycardYesDirections(): Directions {
        return AssignRoomSuccessDirections.createCheckinKeyCardAction()
    }

    override fun getMobileKeyDirections(): Directions {
        return AssignRoomSuccessDirections.createDefaultAction()
    }

    override fun getKeycardNoDirections(): Directions {
        return AssignRoomSuccessDirections.createCheckinKeycardMissingAction()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observeNonNull(viewLifecycleOwner, parentViewModel::setLoading)
        // A null roomOptions value still reaches showError, as null.
        viewModel.roomOptions.observeNullable(viewLifecycleOwner) { showError(it?.genericError) }
    }

    override fun getArgs(): Args {
        return Args(isSecondCard = false, isFromMobileKeyFlow = false)
    }

    private class SharedViewModelSupplier(
        private val fragment: Fragment,
    ) : () -> CheckinSelectRoomViewModel {

        /**
         * If the parent is not a NavHostFragment, or that host has no parent, the direct parent
         * becomes the owner. The !! throws when the fragment has no parent at all.
         */
        override fun invoke(): CheckinSelectRoomViewModel {
            // Shares the view model with the fragment hosting the nav host, or else with the direct parent
            val owner = ((fragment.parentFragment as? NavHostFragment)?.parentFragment
                ?: fragment.parentFragment)!!
            return ViewModelProvider(
                owner = owner,
                factory = SharedViewModelFactory()
            )[CheckinSelectRoomViewModel::class.java]
        }

        /**
         * Ignores modelClass and returns whatever checkinSelectRoomViewModel() yields, so it only
         * suits requests for CheckinSelectRoomViewModel, the one class invoke asks for.
         */
        class SharedViewModelFactory : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().checkinSelectRoomViewModel() as T
        }
    }
}
