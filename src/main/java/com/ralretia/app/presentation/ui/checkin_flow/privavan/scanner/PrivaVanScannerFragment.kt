/*
 * Runs the passport NFC step of check-in without drawing any UI of its own. It launches
 * PassportNfcActivity with the document number, expiry date and birth date from its navigation
 * arguments, then handles that activity's result. A returned passport goes to the name
 * verification view model, a cancel pops this screen, and a retry code triggers the shared clear
 * event. Observers started in onViewCreated connect the view models to navigation. A passport
 * published for scanning is stored before moving to the result screen, and a verification event
 * blocks the passport before moving to data review.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.scanner

import android.app.Activity
import android.content.Intent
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
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import com.ralretia.app.domain.privavan.model.keep.Passport
import app.di5.PresentationComponentProvider
import app.ui.extensions.observeNonNull
import extensions.popBackStack
import extensions.safeNavigate
import app.passport.scanner.PassportHolderViewModel
import app.passport.scanner.PrivaVanNameVerificationViewModel
import app.passport.scanner.PrivaVanScannerFragmentArgs
import reservation4.ReservationCancelViewModel

class PrivaVanScannerFragment : Fragment() {

    /**
     * Activity-scoped, so the held passport outlives this fragment and is shared with other
     * fragments of the same activity. The component is fetched when the fragment is constructed,
     * and the view model is created only on first use.
     */
    private val passportViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.passportHolderViewModel() as T
            }).get(PassportHolderViewModel::class.java)
        }
    }
    /**
     * Scoped to this fragment, so its verification state is discarded when the fragment is
     * destroyed.
     */
    private val scanViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.privaVanNameVerificationViewModel() as T
            }).get(PrivaVanNameVerificationViewModel::class.java)
        }
    }
    /**
     * Activity-scoped like the passport holder, and its clearEvents are what drive the retry
     * navigation.
     */
    private val nfcViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.reservationCancelViewModel() as T
            }).get(ReservationCancelViewModel::class.java)
        }
    }
    // Scoped to the fragment that hosts the navigation graph, if there is one
    private val flowViewModel by lazy {
        val navHostFragment = parentFragment as? NavHostFragment
        // With a NavHostFragment parent, the owner is the fragment above that host, otherwise the
        // direct parent; the !! throws if there is no parent fragment at all.
        val owner = navHostFragment?.parentFragment ?: parentFragment
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
        }).get(IxmeRenViewModel::class.java)
    }
    private val eventTracker by lazy { PresentationComponentProvider.getPresentationComponent().loyaltyFeature }

    private val args: PrivaVanScannerFragmentArgs by navArgs()

    private fun navigateToRetry() {
        findNavController().safeNavigate(ScannerNavigation.toRetryScan())
    }

    /**
     * Stores the passport first, so it is already in the activity-scoped holder when the result
     * screen opens.
     */
    private fun onPassportScanned(passport: Passport) {
        passportViewModel.setPassport(passport)
        findNavController().safeNavigate(ScannerNavigation.toScanResult())
    }

    /**
     * Marks the passport as blocked in the flow state before leaving for data review.
     */
    private fun completeScan() {
        flowViewModel.setPassportBlocked()
        findNavController().safeNavigate(ScannerNavigation.toDataReview())
    }

    /**
     * Bound to the view lifecycle, so the observers detach when the view is destroyed and are
     * added again each time onViewCreated runs.
     */
    private fun observeViewModels() = with(viewLifecycleOwner) {
        flowViewModel.checkinStatesLive.observeNonNull(this) {
            scanViewModel.setScanData(it)

            // Every check-in state also reports a kiosk scan with the reservation's guest
            // relation.
            eventTracker.trackKioskScan(it.reservationDetails.reservation.guestRelation)
        }

        nfcViewModel.clearEvents.observeNonNull(this) {
            navigateToRetry()
        }

        scanViewModel.verificationEvents.observeNonNull(this) {
            completeScan()
        }

        scanViewModel.passport.observeNonNull(this, this@PrivaVanScannerFragment::onPassportScanned)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only results of the launch in launchPassportNfc are handled, and any other request
            // code is ignored.
            1287374 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing extra, or one that is not a Passport, is dropped, and nothing
                        // further happens.
                        val passport = data?.getSerializableExtra("passport_result") as? Passport

                        passport?.let { scanViewModel.onPassport(it) }
                    }
                    Activity.RESULT_CANCELED -> {
                        // Closing the NFC screen without a result removes this fragment from the
                        // back stack.
                        findNavController().popBackStack(this)
                    }

                    // Retry requested by the NFC screen
                    99123 -> {
                        // The clearEvents observer above turns an emission from this view model
                        // into navigation to the retry screen.
                        nfcViewModel.requestClear()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty placeholder, since the fragment only coordinates the NFC activity and
        // navigation.
        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()

        // Runs on every view creation, so a recreated view launches the NFC activity again.
        launchPassportNfc()
    }

    private fun launchPassportNfc() {
        val intent = Intent(context, PassportNfcActivity::class.java).apply {
            putExtra("extra_document_number", args.documentNumber)
            putExtra("extra_expiry_date", args.expiryDate)
            putExtra("extra_date_of_birth", args.dateOfBirth)
        }

        // This request code is the one matched in onActivityResult.
        startActivityForResult(intent, 1287374)
    }
}
