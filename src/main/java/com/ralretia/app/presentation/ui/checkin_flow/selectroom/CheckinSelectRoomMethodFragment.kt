/*
 * Lets the user pick one of two room selection methods during check-in, then moves to the screen
 * for that method. onCreateView inflates the binding, and onViewCreated sets the screen to no
 * selection with continue disabled. onViewCreated also wires back handling and click listeners,
 * and requests translated texts that bindSelectionText writes into the views. Tapping a radio
 * enables continue. onContinueClick records the choice in the shared check-in view model and in
 * analytics, then navigates. The binding exists only between onCreateView and onDestroyView, so
 * requireBinding throws outside that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkin.step.IxmeRenViewModel
import app.errors.ErrorCodes
import selection.FeatureSelection
import app.di5.PresentationComponentProvider
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.roomnumber.RoomNumberPickerTracker
import selectroom.text.SelectRoomText
import selectroom.text.toGenerated
import app.sorting.SortOrder
import app.ui.binding.ProgressBackButtonBinding
import extensions.applyInsets
import extensions.navigateTo
import extensions.observeNonNull
import com.ralretia.app.checkin.selectroom.CheckinData
import progress.setProgressVisible as bindProgress

class CheckinSelectRoomMethodFragment : Fragment() {
    /**
     * Cleared in onDestroyView so the fragment holds no reference to a destroyed view hierarchy.
     */
    private var binding: ProgressBackButtonBinding? = null
    private val requireBinding
        get() = binding!!

    /**
     * The owner is the parent of the NavHostFragment when this fragment sits directly in one that
     * has a parent. Otherwise it is the direct parent fragment, and with no parent at all the !!
     * throws. Fragments that resolve to the same owner get the same instance.
     */
    private val checkinViewModel: IxmeRenViewModel by lazy {
        val activity = parentFragment as? androidx.navigation.fragment.NavHostFragment
        val owner = activity?.parentFragment ?: parentFragment!!
        ViewModelProvider(
            owner,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always returns the checkin flow view model,
                // so this provider is only valid for IxmeRenViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return PresentationComponentProvider.getPresentationComponent().ixmeRenViewModel() as T
                }
            },
        ).get(IxmeRenViewModel::class.java)
    }

    private val analytics: RoomNumberPickerTracker by lazy {
        PresentationComponentProvider.getPresentationComponent().walletFeature
    }

    private val args: CheckinData by navArgs()

    /**
     * Selecting radioTwo enables continue and unchecks radioOne by hand, so exactly one radio
     * stays checked.
     */
    private fun onRoomMethodViewClick(view: View) {
        requireBinding.continueButton.isEnabled = true
        requireBinding.radioTwo.checked = true
        requireBinding.radioOne.checked = false
    }

    private fun onRoomMethodRoomClick(view: View) {
        requireBinding.continueButton.isEnabled = true
        requireBinding.radioOne.checked = true
        requireBinding.radioTwo.checked = false
    }

    private fun onContinueClick(view: View) {
        // Continue stays disabled until a radio is clicked, so one radio is checked here. Anything
        // other than radioTwo is treated as the room option. The last FeatureSelection flag is
        // false for the view path and true for the room path.
        if (requireBinding.radioTwo.checked) {
            checkinViewModel.updateRoomOptions(FeatureSelection(null, null, true, false))
            analytics.trackRoomSelected(SortOrder.BY_VIEW)
            findNavController().navigateTo(CheckinSelectRoomActions.toRoomMethodAction())
        } else {
            checkinViewModel.updateRoomOptions(FeatureSelection(null, null, true, true))
            analytics.trackRoomSelected(SortOrder.BY_ROOM)
            findNavController().navigateTo(CheckinSelectRoomActions.toRoomSelectionAction())
        }
    }

    private fun applyWindowInsets() {
        // Adds the system bar insets to the layout's own padding, so the content clears the status
        // and navigation bars.
        requireBinding.contentLayout.applyInsets { view, insets, padding, _ ->
            view.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom,
            )
        }
    }


    private fun onBackClick() {
        checkinViewModel.navigateToStepBefore(this, IxmeRenStep.SELECT_ROOM)
    }

    /**
     * Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
     * recreating the view does not stack callbacks.
     */
    private fun setupBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            onBackClick()
        }
        requireBinding.root.onBackPressed = { onBackClick() }
    }

    fun setupListeners() {
         // This replaces the root onBackPressed set in setupBackPressed, because setupListeners
         // runs after it. So the on-screen back pops to selectRoomBackDestination, while system
         // back calls navigateToStepBefore.
         requireBinding.root.onBackPressed = {
             findNavController().popBackStack(ErrorCodes.selectRoomBackDestination, inclusive = false)
        }

        requireBinding.radioTwo.setOnClickListener(::onRoomMethodViewClick)
        requireBinding.radioOne.setOnClickListener(::onRoomMethodRoomClick)

        requireBinding.continueButton.setOnClickListener(::onContinueClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressBackButtonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before translate is requested. On each emitted list it binds
        // the first SelectRoomText, and it ignores lists that contain none.
        val textSource = SelectRoomText().toGenerated()
        val component = PresentationComponentProvider.getPresentationComponent()
        val primaryViewModel = lazy(FragmentViewModelInitializer(this, component))

        getPrimaryViewModel(primaryViewModel).translations.observeNonNull(viewLifecycleOwner) { items ->
            items.filterIsInstance<SelectRoomText>().firstOrNull()?.let(::bindSelectionText)
        }
        getPrimaryViewModel(primaryViewModel).translate(textSource)
        // Resetting both radios and disabling continue ensures onContinueClick cannot run before
        // the user makes a choice.
        requireBinding.radioTwo.checked = false
        requireBinding.radioOne.checked = false
        requireBinding.continueButton.isEnabled = false
        applyWindowInsets()
        setupBackPressed()
        setupListeners()
        // The progress indicator comes from the progress value in the navigation arguments.
        requireBinding.root.bindProgress(args.progress)
    }

    /**
     * Writes each translated string into its view. It runs again for every later emission that
     * carries a SelectRoomText.
     */
    fun bindSelectionText(text: SelectRoomText) = requireBinding.run {
        messageText.text = text.title
        radioOne.setTitle(text.roomButton)
        titleText.text = text.tag
        radioTwo.setTitle(text.viewButton)
        continueButton.text = text.primaryButton
    }
}
