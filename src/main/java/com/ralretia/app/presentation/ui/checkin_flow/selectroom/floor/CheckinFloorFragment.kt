/*
 * A check-in step where the guest chooses between two floor options (high or low) and confirms the
 * choice. Its own floor view model is scoped to this fragment. The room-selection and flow view
 * models are scoped to the fragment above the navigation host, so other steps under that host
 * share them. The room view model's state and selection feed the floor view model, and the floor
 * view model's resulting state is written back as the selected room options. Views are reached
 * through `binding`, which is set only between onCreateView and onDestroyView, so every
 * `binding!!` call must fall inside that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import animations.LayoutUtils
import app.checkin.step.IxmeRenViewModel
import app.domain.hotel.Intensity as HotelRoomFloor
import com.ralretia.app.presentation.R
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.model.CheckinFloorMobileKeySupport
import selection.FeatureSelection as CheckinRoomOptions
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout
import app.ui.binding.FloorSelectionBinding
import app.di5.PresentationComponentProvider
import extensions.applyWindowInsets
import extensions.observeNonNull
import checkin.floor.CheckinFloorViewModel
import floortext.CheckinFloorUiState
import floortext.CheckinFloorUiStateLoader
import app.ui.extensions2.setPaddingBottom
import app.floor.selector.FloorSelectorView
import app.checkin.selectroom.CheckinSelectRoomViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinFloorFragment : Fragment() {

    /**
     * The presentation component is fetched when the fragment is constructed, but the view model
     * is created only on first access. The factory ignores `modelClass` and always returns the
     * component's floor view model.
     */
    private val floorViewModel: CheckinFloorViewModel by PresentationComponentProvider.getPresentationComponent().let { presentation ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return presentation.checkinFloorViewModel() as T
                }
            }).get(CheckinFloorViewModel::class.java)
        }
    }

    /**
     * Skips a NavHostFragment parent so the instance belongs to the fragment that hosts the whole
     * selection graph. If there is no parent fragment, `owner!!` throws on first access.
     */
    private val roomViewModel: CheckinSelectRoomViewModel by lazy {
        val host = parentFragment as? NavHostFragment
        val owner = host?.parentFragment ?: parentFragment
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().checkinSelectRoomViewModel() as T
            }
        }).get(CheckinSelectRoomViewModel::class.java)
    }

    /**
     * Same owner lookup as `roomViewModel`, so this fragment and its sibling steps share one flow
     * view model.
     */
    private val flowViewModel: IxmeRenViewModel by lazy {
        val host = parentFragment as? NavHostFragment
        val owner = host?.parentFragment ?: parentFragment
        ViewModelProvider(owner!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
            }
        }).get(IxmeRenViewModel::class.java)
    }

    private var binding: FloorSelectionBinding? = null
    private var selection: HotelRoomFloor? = null
    private var uiState: CheckinFloorUiState? = null

    /**
     * Reacts only to SELECT_ROOM; any other step emitted on `stepLive` is ignored here.
     */
    private fun navigateStepCompleted(step: IxmeRenStep) {
        if (step == IxmeRenStep.SELECT_ROOM) {
            flowViewModel.navigateToPendingStep(this, step)
        }
    }

    private fun navigateIfNeeded() {

        val navController = findNavController()
        // Returns false when the room selection screen is not on the back stack. The flow then
        // goes back to the step before instead.
        val onDestination = navController.popBackStack(R.id.checkinRoomSelection, false)

        if (!onDestination) {
            flowViewModel.navigateToStepBefore(this, IxmeRenStep.SELECT_ROOM)
        }
    }

    /**
     * Called by FloorSelectorView when the user picks an option. The button is revealed before the
     * view model is updated, so the confirm action is available as soon as a choice exists.
     */
    private fun onSelection(selection: HotelRoomFloor) {

        flowViewModel.setLoading(false)
        this.selection = selection

        showFloorSelector()

        floorViewModel.setRoomSelection(selection)
    }

    /**
     * Each note is removed from layout when its floor lacks mobile-key support, for example
     * `highSupported = false` hides `firstLabel`.
     */
    private fun setFloorMobileKeySupported(support: CheckinFloorMobileKeySupport) = with(binding!!) {

        firstLabel.isGone = !support.highSupported
        secondLabel.isGone = !support.lowSupported
    }

    private fun setupWindowInsets() {
        // Bottom padding follows the system window inset, so content on the root frame sits above
        // the navigation bar.
        binding!!.rootFrame.applyWindowInsets<ProgressBackButtonFrameLayout> { view, insets, _, _ ->
            view.setPaddingBottom(insets.systemWindowInsetBottom)
        }
    }

    private fun observeViewModels() {
        // Together these observers form a loop: room state initializes the floor model, room
        // selection sets its floor state, and that floor state is pushed back into the room model.
        roomViewModel.state.observeNonNull(viewLifecycleOwner, floorViewModel::init)
        roomViewModel.selection.observeNonNull(viewLifecycleOwner, floorViewModel::setFloorState)
        floorViewModel.supportState.observeNonNull(viewLifecycleOwner, ::setFloorMobileKeySupported)
        floorViewModel.floorStateLive.observeNonNull(viewLifecycleOwner, roomViewModel::setSelectedRoomOptions)
        flowViewModel.stepLive.observeNonNull(viewLifecycleOwner, ::navigateStepCompleted)

        // Any emitted room options, whatever their value, send the flow on to the pending step.
        roomViewModel.roomOptions.observeNonNull(viewLifecycleOwner) {
            flowViewModel.navigateToPendingStep(this, null)
        }
    }

    private fun setupBackHandling() {
        // The frame's own back button and the system back press both run `navigateIfNeeded`. The
        // dispatcher callback is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        binding!!.rootFrame.onBackPressed = { navigateIfNeeded() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateIfNeeded() }

        binding!!.confirmButton.setOnClickListener {
            floorViewModel.submitSelection()
        }
    }

    /**
     * Both labels get the same mobile-key note; which one shows is decided separately by
     * `setFloorMobileKeySupported`.
     */
    private fun bindUiState(text: CheckinFloorUiState) {
        uiState = text
        with(binding!!) {
            firstRadio.text = text.highTitle
            secondRadio.text = text.lowTitle
            titleText.text = text.highDescription
            subtitleText.text = text.lowDescription
            confirmButton.setText(text.buttonText, text.buttonAccent)
            firstLabel.text = text.mobileKeyNote
            secondLabel.text = text.mobileKeyNote
        }
    }

    private fun showFloorSelector() {
        with(binding!!) {
            // Only the first selection fades the button in from 0 to 1; later selections return
            // early, so the animation does not restart.
            if (confirmButton.isVisible) return

            confirmButton.alpha = 0f
            confirmButton.isVisible = true

            confirmButton.animate().alpha(1f).start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FloorSelectionBinding.inflate(inflater, container, false).also { binding = it }.rootFrame

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; any `binding!!` after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindowInsets()

        // Starts from a default CheckinFloorUiState, which the translation result replaces.
        val uiStateLoader = CheckinFloorUiStateLoader.create(CheckinFloorUiState())

        val textViewModelLazy = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        // The loaded data is a mixed list; the first CheckinFloorUiState in it is bound to the views.
        getPrimaryViewModel(textViewModelLazy).translations.observeNonNull(viewLifecycleOwner) {
            val text = it.firstOrNull { data -> data is CheckinFloorUiState } as CheckinFloorUiState?
            if (text != null) bindUiState(text)
        }
        // Triggered after the observer is registered, so the translated result reaches
        // `bindUiState`.
        getPrimaryViewModel(textViewModelLazy).translate(uiStateLoader)

        // Built from this view's binding, so a recreated view gets its own.
        val binding = binding!!
        FloorSelectorView(
            requireContext(),
            binding.rootFrame,
            binding.firstRadio,
            binding.titleText,
            binding.secondRadio,
            binding.subtitleText,
            binding.leftImage,
            binding.rightImage,
            binding.confirmButton,
            ::onSelection
        ).attach()

        // Pushes these room options to the flow each time the view is created.
        flowViewModel.updateRoomOptions(CheckinRoomOptions(null, null, null, true))

        // Observers are registered only after the binding and selector exist, because
        // `setFloorMobileKeySupported` dereferences the binding.
        observeViewModels()

        setupBackHandling()

        LayoutUtils.setVisibleAnimated(binding!!.rootFrame)
        LayoutUtils.resetAnimations(binding!!.rootFrame)
        // Clears the shared header button for this step.
        flowViewModel.setHeaderButton(null)
    }
}
