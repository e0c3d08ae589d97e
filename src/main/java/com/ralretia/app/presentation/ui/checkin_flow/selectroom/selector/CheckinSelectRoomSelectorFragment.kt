/*
 * Shows the check-in room list with a scrollable category strip in the app bar and passes the
 * chosen room back to the check-in flow. State from CheckinSelectRoomViewModel seeds
 * SelectRoomViewModel, whose rooms_state is drawn by setDisplay into the two list controllers.
 * Confirming publishes a title, which is handed to claimRoom; when the flow reports SELECT_ROOM as
 * its step, the fragment moves to the pending step. IxmeRenViewModel and
 * CheckinSelectRoomViewModel are shared with the enclosing fragment, while SelectRoomViewModel
 * belongs to this fragment. View-dependent helpers are created lazily and need the binding, so
 * they work only after onCreateView.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import category.scroll.CategoryScrollController
import category.scroll.CategoryScrollTracker
import app.checkin.step.IxmeRenViewModel
import app.checkin.selectroom.CheckinSelectRoomViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.controller.RoomSelectionCategoryController
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.controller.RoomSelectionController
import app.ui.binding.RoomSelectionBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBack as navigateToDestination
import extensions.observeNonNull
import resources.R
import roomselection.RoomSelectionDisplay
import roomselection.RoomSelectionListItem
import app.checkin.selectroom2.SelectRoomViewModel
import accessibilityutils.setAccessibilityEnabled as initLayout

class CheckinSelectRoomSelectorFragment : Fragment() {
    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Scoped to the fragment above the NavHostFragment, so sibling screens in the flow get the
     * same instance. If the parent is not a NavHostFragment, the parent itself is the owner. The
     * !! throws when the fragment has no parent at all.
     */
    private val ixmeRenViewModel: IxmeRenViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent()
                        .ixmeRenViewModel() as T
                }
            }
        ).get(IxmeRenViewModel::class.java)
    }

    /**
     * Same owner as ixmeRenViewModel, so the shared select-room state outlives this fragment.
     */
    private val checkinSelectRoomViewModel: CheckinSelectRoomViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return PresentationComponentProvider.getPresentationComponent()
                        .checkinSelectRoomViewModel() as T
                }
            }
        ).get(CheckinSelectRoomViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so its room and category selection is dropped when this fragment's
     * store is cleared.
     */
    private val selectRoomViewModel: SelectRoomViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.selectRoomViewModel() as T
            }
        }).get(SelectRoomViewModel::class.java)
    }

    private val roomSelectionController: RoomSelectionController by lazy {
        RoomSelectionController(::onRoomSelected)
    }

    /**
     * A category tap updates the selection and also scrolls the room list to that category's first
     * position.
     */
    private val roomSelectionCategoryController: RoomSelectionCategoryController by lazy {
        RoomSelectionCategoryController {
            selectRoomViewModel.selectCategory(it)
            categoryScrollTracker().scrollToCategory(it)
        }
    }

    private lateinit var categoryScrollController: CategoryScrollController
    private lateinit var scrollTracker: CategoryScrollTracker
    private var binding: RoomSelectionBinding? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val viewBinding get() = binding!!

    private fun navigateStepCompleted(step: IxmeRenStep) {
        // Only the select-room step leads on to the pending step; other steps are ignored here.
        if (step == IxmeRenStep.SELECT_ROOM) {
            ixmeRenViewModel.navigateToPendingStep(this, step)
        }
    }

    /**
     * Pops back to checkinRoomSelection and keeps it on the stack. If that destination is not in
     * the back stack, popBackStack returns false and the fallback navigation runs instead.
     */
    private fun onBackClick() {
        val navController = findNavController()
        if (!navController.popBackStack(R.id.checkinRoomSelection, false)) {
            navigateToDestination(findNavController(), this)
        }
    }

    private fun onRoomSelected(room: RoomSelectionListItem.Room) {
        selectRoomViewModel.selectRoom(room)
    }

    private fun setupBackHandling() {
        // System level back button press
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onBackClick()
            }

        // On screen back button callback
        viewBinding.root.onBackPressed = { onBackClick() }
    }

    private fun setupInsets() {
        // Padding is the layout's initial padding plus the system bars. For example, an initial
        // top of 16 with a 24 status bar gives 40. Building on initialState rather than the
        // current padding keeps repeated inset passes from adding up.
        applyInsetsPadding(viewBinding.contentLayout) { v, windowInsets, initialState, _ ->
            v.updatePadding(
                top = initialState.top + windowInsets.systemWindowInsetTop,
                bottom = initialState.bottom + windowInsets.systemWindowInsetBottom
            )
        }
    }

    /**
     * Retries after an error: it hides the error, disables selection and shows loading, then
     * reloads rooms. The loading flag is cleared again when rooms_state reaches setDisplay.
     */
    private fun closeError() {
        viewBinding.errorView.isGone = true
        viewBinding.root.selectButton(false)
        ixmeRenViewModel.setLoading(true)
        selectRoomViewModel.loadRooms()
    }

    private fun setupAdapters() {
        viewBinding.recyclerView.adapter = roomSelectionController.adapter

        viewBinding.appBar.setDisabled(false)
        viewBinding.recyclerView.isNestedScrollingEnabled = false

        viewBinding.appBar.viewBinding.recyclerView.adapter =
            roomSelectionCategoryController.adapter
    }

    fun setupClickListeners() {
        // Starts the confirm round trip: the view model emits title, which the observer below
        // forwards to claimRoom.
        viewBinding.confirmButton.setOnClickListener {
            selectRoomViewModel.publishSelectedRoomTitle()
        }

        viewBinding.errorView.onBackButtonClicked = { closeError() }
        viewBinding.errorView.onPrimaryButtonClicked = { closeError() }
    }

    /**
     * Built on first call because it needs the view binding. It maps list positions to category
     * ids and back, and reports scroll-driven category changes to selectCategory.
     */
    private fun categoryScrollTracker(): CategoryScrollTracker {
        if (!::scrollTracker.isInitialized) {
            scrollTracker = CategoryScrollTracker(
                recyclerView = viewBinding.recyclerView,
                getCategoryIdForPosition = roomSelectionController::getCategoryIdForPosition,
                getPositionByCategoryId = roomSelectionController::getPositionForCategoryId,
                onCategoryChangedByScroll = selectRoomViewModel::selectCategory
            )
        }

        return scrollTracker
    }

    /**
     * Called for every rooms_state emission. The confirm button is enabled only when the display
     * reports a selected room.
     */
    fun setDisplay(display: RoomSelectionDisplay) {
        ixmeRenViewModel.setLoading(false)
        roomSelectionCategoryController.setData(display.categories)
        roomSelectionController.setData(display.listItems)

        // Set title for the app bar
        viewBinding.appBar.setDisplay(
            title = display.title
        )
        viewBinding.confirmButton.text = display.buttonText
        viewBinding.confirmButton.isEnabled = display.roomSelected

        val scroller = scrollController
        // Scroll to the selected category on new display
        display.categories.first { it.isSelected }.apply {
            scroller.scrollToCategory(id)
        }
    }

    /**
     * Creates the lateinit controller on first access and returns the same one afterwards. It
     * drives the category strip in the app bar.
     */
    private val scrollController
        get() = if (
            !::categoryScrollController.isInitialized
        ) {
            categoryScrollController =
                CategoryScrollController(
                    recyclerView = viewBinding.appBar.viewBinding.recyclerView,
                    getPositionForCategoryId = roomSelectionCategoryController::getPositionForCategoryId
                )
            categoryScrollController
        } else {
            categoryScrollController
        }

    fun observeViewModels() {
        // Each new shared state re-initialises the rooms in the fragment-scoped model.
        checkinSelectRoomViewModel.state.observeNonNull(viewLifecycleOwner) {
            selectRoomViewModel.initRooms(it)
        }

        checkinSelectRoomViewModel.loading.observeNonNull(viewLifecycleOwner) {
            ixmeRenViewModel.setLoading(it)
        }

        // A room-options result shows its custom error in the error view and hides the root's
        // button.
        checkinSelectRoomViewModel.roomOptions.observeNonNull(viewLifecycleOwner) {
            viewBinding.errorView.setCustomErrorDisplay(it.customError)
            viewBinding.root.hideButton()
        }

        selectRoomViewModel.rooms_state.observeNonNull(viewLifecycleOwner) {
            setDisplay(it)
        }
        selectRoomViewModel.loading.observeNonNull(viewLifecycleOwner) {
            ixmeRenViewModel.setLoading(it)
        }
        // Only SELECT_ROOM passes the check in navigateStepCompleted.
        ixmeRenViewModel.stepLive.observeNonNull(viewLifecycleOwner) { step ->
            navigateStepCompleted(step)
        }
        selectRoomViewModel.title.observeNonNull(viewLifecycleOwner) {
            checkinSelectRoomViewModel.claimRoom(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = RoomSelectionBinding.inflateWithParent(
            inflater,
            container,
            false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the tracker before observers start delivering data, so scroll tracking already
        // exists when the first display arrives.
        categoryScrollTracker()
        observeViewModels()
        setupBackHandling()
        setupInsets()
        setupClickListeners()
        setupAdapters()
        viewBinding.root.initLayout()

        // Clears the flow header's button for this screen.
        ixmeRenViewModel.setHeaderButton(null)
    }
}
