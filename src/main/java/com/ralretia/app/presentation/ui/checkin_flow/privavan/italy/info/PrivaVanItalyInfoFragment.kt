/*
 * Hosts a Compose info screen in the Italy check-in flow and links several view models through
 * LiveData observers. Passport data from an activity-scoped holder goes into the screen's view
 * model, then into the upload view model, which starts an upload on each emission. Upload progress
 * drives the check-in loading state, upload errors show a snackbar, and success completes the
 * passport verification step, which in turn navigates to the success destination. Selection
 * requests from the screen open a selection destination, and its activity-scoped result is fed
 * back into the screen's view model.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.italy.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import backpress.addOnBackPressedCallback
import app.checkin.step.CheckinCrossStepDataViewModel
import app.checkin.step.IxmeRenViewModel
import app.checkin.flow.isPassportVerificationStep
import app.checkin.error.ErrorToast as ErrorTwoButtonToastDisplay
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import app.di5.PresentationComponentProvider
import extensions.navigateTo
import extensions.navigateUp
import extensions.observeNonNull
import app.ui.extensions.zip
import ui.valbenex.ValbeNexActivityViewModel
import infoscreen.PrivaVanItalyInfoScreen
import app.passport.scanner.PassportHolderViewModel
import app.privavan.italy2.PrivaVanItalyInfoViewModel
import scansuccess.PrivaVanUploadViewModel
import app.snackbar.Emoji
import app.snackbar.EmojiSnackbar
import app.theme2.AppDivider as AppTheme

class PrivaVanItalyInfoFragment : Fragment() {

	/**
	 * Scoped to this fragment; the factory ignores modelClass and returns whatever instance the
	 * presentation component supplies.
	 */
	private val presenter: PrivaVanItalyInfoViewModel by lazy {
		ViewModelProviders.of(
			this,
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					@Suppress("UNCHECKED_CAST")
					return PresentationComponentProvider
						.getPresentationComponent()
						.privaVanItalyInfoViewModel() as T
				}
			}
		)[PrivaVanItalyInfoViewModel::class.java]
	}

	private val dataViewModel: PrivaVanUploadViewModel by lazy {
		ViewModelProviders.of(this, object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				@Suppress("UNCHECKED_CAST")
				return PresentationComponentProvider
					.getPresentationComponent()
					.privaVanUploadViewModel() as T
			}
		})[PrivaVanUploadViewModel::class.java]
	}

	/**
	 * Scoped to the activity, so its passport value is shared with other fragments of the same
	 * activity.
	 */
	private val selectionViewModel: PassportHolderViewModel by lazy {
		ViewModelProviders.of(
			requireActivity(),
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					@Suppress("UNCHECKED_CAST")
					return PresentationComponentProvider
						.getPresentationComponent()
						.passportHolderViewModel() as T
				}
			}
		)[PassportHolderViewModel::class.java]
	}

	/**
	 * Scoped to the owner from requireParentFragmentOrSelf, so fragments using the same owner
	 * share this check-in state, step and loading flag.
	 */
	private val checkinViewModel: IxmeRenViewModel by lazy {
		ViewModelProvider(
			requireParentFragmentOrSelf(),
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					@Suppress("UNCHECKED_CAST")
					return PresentationComponentProvider
						.getPresentationComponent()
						.ixmeRenViewModel() as T
				}
			}
		)[IxmeRenViewModel::class.java]
	}

	/**
	 * Scoped to the activity so that a result set by the selection destination reaches this
	 * fragment after navigating back.
	 */
	private val dialogViewModel: ValbeNexActivityViewModel by lazy {
		ViewModelProviders.of(
			requireActivity(),
			object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					@Suppress("UNCHECKED_CAST")
					return PresentationComponentProvider
						.getPresentationComponent()
						.valbeNexActivityViewModel() as T
				}
			}
		)[ValbeNexActivityViewModel::class.java]
	}

	/**
	 * Scoped to this fragment, not to the activity or parent.
	 */
	private val paymentViewModel: CheckinCrossStepDataViewModel by lazy {
		ViewModelProviders.of(this, object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				@Suppress("UNCHECKED_CAST")
				return PresentationComponentProvider
					.getPresentationComponent().checkinCrossStepDataViewModel() as T
			}
		})[CheckinCrossStepDataViewModel::class.java]
	}

	/**
	 * If the parent is a NavHostFragment that has its own parent, that grandparent is returned;
	 * otherwise the direct parent is returned, and a missing parent throws.
	 */
	private fun requireParentFragmentOrSelf() =
		(parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext())
		.apply {
			// Ties disposal of the composition to the view's lifecycle, which ends before the
			// fragment's own lifecycle does.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)

			setContent {
				AppTheme {
					PrivaVanItalyInfoScreen(
						viewModel = presenter,
						onBackClicked = ::navigateBack,
					)
				}
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observeViewModels()

		// System back uses the same path as the screen's back button.
		addOnBackPressedCallback(this) {
			navigateBack()
		}
	}

	private fun navigateSelectData(type: ValbeNexType) {
		navigateTo(
			findNavController(),
			PrivaVanItalyInfoDirections.toValbeNex(type)
		)
	}

	private fun navigateStepCompleted(step: IxmeRenStep) {
		// Steps other than passport verification are ignored here, so only that step leads to the
		// success destination.
		if (step.isPassportVerificationStep()) {
			navigateTo(
				findNavController(),
				PrivaVanItalyInfoDirections.toPrivaVanItalySuccess(step)
			)
		}
	}

	private fun navigateBack() {
		navigateUp(findNavController(), this)
	}

	private fun onUploadError(error: ErrorTwoButtonToastDisplay) {
		// Without an attached activity, the error is dropped and no snackbar is shown.
		activity?.let {
			EmojiSnackbar
				.makeFromActivity(it, error.message, Emoji.BELL)
				.show()
		}
	}

	private fun observeViewModels() {
		// Country of residence is saved only when the passport, its country and the country code
		// are all non-null, keyed by the reservation's identifier.
		checkinViewModel.reservationDetailsLive.zip(
			presenter.passportLiveData
		).observeNonNull(viewLifecycleOwner) { (reservationDetails, passport) ->
			val countryOfResidence = passport?.countryOfResidence
			if (countryOfResidence != null) {
				val countryCode = countryOfResidence.code

				if (countryCode != null) {
					paymentViewModel.saveCountryOfResidence(
						reservationId = reservationDetails.reservation.identifier,
						countryCode = countryCode
					)
				}
			}
		}
		selectionViewModel.passport
			.observeNonNull(viewLifecycleOwner) { data ->
				presenter.onPassport(data)
			}

		// Each passport emission is handed to the upload view model and immediately starts an
		// upload; there is no separate user confirmation.
		presenter.passportLiveData.observeNonNull(viewLifecycleOwner) { data ->
			dataViewModel.setPassport(data)
			dataViewModel.onUploadPassportClick()
		}

		// Mirrors upload progress into the check-in view model's shared loading state.
		dataViewModel.uploadInProgress
			.observeNonNull(viewLifecycleOwner) { data ->
				checkinViewModel.setLoading(data)
			}

		// Every value emitted here is treated as an error and shown as a snackbar.
		dataViewModel.uploadState
			.observeNonNull(viewLifecycleOwner) { result ->
				onUploadError(result)
			}

		// Completing the step updates stepLive, whose observer below navigates to the success
		// destination.
		dataViewModel.uploadSuccess.observeNonNull(viewLifecycleOwner) {
			// mark the passport verification step as completed
			checkinViewModel.completeSteps(IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST)
		}

		checkinViewModel.stepLive
			.observeNonNull(viewLifecycleOwner) { current ->
				navigateStepCompleted(current)
			}

		// The selection result goes to the screen's view model; selectionLiveData then drives any
		// later navigation to the selection destination.
		dialogViewModel.result
			.observeNonNull(viewLifecycleOwner) { data ->
				presenter.onSelectionResult(data)
			}

		presenter.selectionLiveData
			.observeNonNull(viewLifecycleOwner) { type ->
				navigateSelectData(type)
			}

		// The upload view model is initialized before the screen's view model each time check-in
		// states change.
		checkinViewModel.checkinStatesLive.observeNonNull(viewLifecycleOwner) { data ->
			dataViewModel.initFromCheckin(data)

			presenter.initialize(data)
		}
	}
}
