/*
 * Shows the room photos in two pagers that scroll together, lets the user pick the room on the
 * current page, and moves the check-in flow on from that choice. Three view models work together.
 * The room-options state in a shared model starts this fragment's own model. That model's items
 * fill both pagers, and its selection is copied back to the shared model. The shared selection and
 * the shared step model then decide where to navigate. The binding exists only between
 * onCreateView and onDestroyView, so every setup helper must run inside that window.
 */
package com.ralretia.app.presentation.ui.checkin_flow.selectroom.view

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
import app.carousel.adapter.CardPagerAdapter
import app.carousel.adapter.ImagePagerAdapter
import app.checkin.step.IxmeRenViewModel
import checkin.text.CheckinViewText
import checkin.text.toAsyncBuilder
import app.checkin7.CheckinViewViewModel as CheckinViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import app.ui.binding.CheckinSelectRoomBinding
import app.di5.PresentationComponentProvider
import app.snackbar.Emoji
import extensions.navigateUpOrFinish as navigateBackOrFinish
import extensions.navigateTo
import extensions.observeNonNull
import extensions.setInsetsListener
import extensions.setMargins
import pagelistener.PageChangeListener
import photos.PhotoItem
import resources.R
import selection.FeatureSelection
import app.checkin.selectroom.CheckinSelectRoomViewModel
import systembar.applySystemBarStyle
import systembar.setNavigationBarStyle
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class CheckinViewFragment : Fragment() {

    /**
     * Scoped to this fragment, so it is not shared with other screens of the flow. The factory
     * ignores modelClass and always returns the component's check-in view model.
     */
    private val reservationViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return presentationComponent.checkinViewModel() as T
            }
        })[CheckinViewModel::class.java]
    }

    /**
     * Scoped to the parent from findParent, so other screens under that parent get this same
     * instance. The lazy delays the parent lookup until onViewCreated first reads it, when the
     * fragment is already attached.
     */
    private val roomOptionsViewModel by lazy {
        findParent().let { parent ->
            ViewModelProvider(
                parent,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return PresentationComponentProvider
                            .getPresentationComponent()
                            .checkinSelectRoomViewModel() as T
                    }
                }
            )[CheckinSelectRoomViewModel::class.java]
        }
    }


    /**
     * Shares the same parent scope as roomOptionsViewModel, so step and loading state are common
     * to the whole flow.
     */
    private val ixmeRenViewModel by lazy {
        findParent().let { parent ->
            ViewModelProvider(
                parent,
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
    }

    private val bedMatrixHelper by lazy {
        BedMatrixHelper()
    }

    /**
     * Both adapters get the same list in setData, so a page index means the same photo in either
     * pager.
     */
    private val frontAdapter by lazy { CardPagerAdapter() }
    private val backAdapter by lazy { ImagePagerAdapter() }

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()

    /**
     * Set to null in onDestroyView so the fragment does not keep a destroyed view. Any binding!!
     * after that point throws.
     */
    private var binding: CheckinSelectRoomBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckinSelectRoomBinding
            .inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loader = CheckinViewText().toAsyncBuilder()
        val component = PresentationComponentProvider.getPresentationComponent()
        val textViewModel = lazy(FragmentViewModelInitializer(this, component))
        // Only the first CheckinViewText in the delivered list is used. If the list has none, the
        // button and snackbar texts stay unchanged.
        getPrimaryViewModel(textViewModel).translations
            .observeNonNull(viewLifecycleOwner) { data ->
                val checkinViewText = data.filterIsInstance<CheckinViewText>().firstOrNull()
                checkinViewText?.let { textData ->
                    setCheckinText(textData)
                }
            }
        // Requested after the observer is attached, so the loaded texts reach setCheckinText.
        getPrimaryViewModel(textViewModel).translate(loader)

        // Runs before observeViewModels, so the shared step model already holds this selection
        // when the observers attach.
        ixmeRenViewModel.updateRoomOptions(FeatureSelection(null, null, null, true))
        observeViewModels()
        setupViewPagers()
        setupBedImageMatrix()
        setupInsets()
        setupBackHandling()
        binding!!.root.applySystemBarStyle()
        binding!!.root.setNavigationBarStyle()
        ixmeRenViewModel.setHeaderButton(null)
    }

    private fun observeViewModels() {
        roomOptionsViewModel.state.observeNonNull(viewLifecycleOwner, reservationViewModel::init)
        reservationViewModel.items.observeNonNull(viewLifecycleOwner, ::setData)
        reservationViewModel.selection.observeNonNull(viewLifecycleOwner, roomOptionsViewModel::setSelectedRoomOptions)
        roomOptionsViewModel.selection.observeNonNull(viewLifecycleOwner, ::checkNavigate)
        ixmeRenViewModel.stepLive.observeNonNull(viewLifecycleOwner, ::navigateStepCompleted)
        // The value is ignored; any non-null value, including one already held when observing
        // starts, sends the flow on to the pending step.
        roomOptionsViewModel.roomOptions.observeNonNull(viewLifecycleOwner) {
            ixmeRenViewModel.navigateToPendingStep(this, null)
        }
    }

    // The front and back pagers scroll together.
    private fun setupViewPagers() = with(binding!!) {
        // Each pager is linked to the other, which keeps them scrolling together in both
        // directions.
        pager.setOtherViewPager(secondPager)
        pager.adapter = frontAdapter
        secondPager.setOtherViewPager(pager)
        secondPager.adapter = backAdapter

        // The page listener is added only to the front pager and is given the snackbar view.
        pager.addOnPageChangeListener(
            PageChangeListener(pager, frontAdapter, snackbar)
        )
    }

    private fun setupBedImageMatrix() = with(binding!!) {
        // Posted so the matrix is computed after layout, when root and image have their sizes.
        image.post {
            image.imageMatrix = bedMatrixHelper.calculateImageMatrix(root, image)
        }
    }

    private fun setupInsets() = with(binding!!) {
        // Tabs and pager move up by adding the bottom system inset to their margin. The snackbar,
        // button and image instead add it to their padding, so their backgrounds still reach the
        // screen edge.
        tabs.setInsetsListener { v, insets, _, margin -> v.setMargins(bottom = margin.bottom + insets.systemWindowInsetBottom) }
        pager.setInsetsListener { v, insets, _, margin -> v.setMargins(bottom = margin.bottom + insets.systemWindowInsetBottom) }
        snackbar.setInsetsListener { v, insets, padding, _ -> v.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom) }
        button.setInsetsListener { v, insets, padding, _ -> v.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom) }
        image.setInsetsListener { v, insets, padding, _ -> v.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom) }
    }

    private fun setupBackHandling() = with(binding!!) {
        // System back and the root view's own back hook both go through onBackClick. The
        // dispatcher callback is tied to the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        root.onBackPressed = ::onBackClick
        // Passes the front pager's page index. Because both adapters hold the same list, this
        // index matches the photo shown in both pagers.
        button.setOnClickListener { reservationViewModel.selectRoom(pager.currentItem) }
        // The tab indicator follows the front pager only.
        tabs.setupWithViewPager(pager)
    }

    /**
     * Loading is turned off first, then both adapters get the same list.
     */
    private fun setData(data: List<PhotoItem>) = ixmeRenViewModel.setLoading(false).let {
        frontAdapter.setItems(data)
        backAdapter.setItems(data)
    }

    private fun setCheckinText(text: CheckinViewText) = with(binding!!) {
        button.text = text.selectButton
        // The upgrade box texts go into the snackbar view, shown with the questions emoji.
        snackbar.setTitleAndSubtitle(text.upgradeBoxTitle, text.upgradeBoxDescription)
        snackbar.setEmoji(Emoji.QUESTIONS)
    }

    // A room is chosen but no view yet: go on to pick the room.
    private fun checkNavigate(selection: FeatureSelection) = with(selection) {
        // Example: roomSelection set and featureCriteria null navigates. If featureCriteria is
        // also set, or roomSelection is null, nothing happens.
        if (roomSelection != null && featureCriteria == null) {
            findNavController().navigateTo(SelectRoomFactory.create())
        }
    }

    private fun navigateStepCompleted(step: IxmeRenStep) {
        when (step) {
            // Only SELECT_ROOM sends the flow on; other steps are ignored here.
            IxmeRenStep.SELECT_ROOM -> ixmeRenViewModel.navigateToPendingStep(this, step)
            else -> {}
        }
    }

    // The shared view models live in the fragment that hosts the NavHostFragment.
    private fun findParent() = parentFragment.let { (it as? NavHostFragment)?.parentFragment } ?: parentFragment!!

    // Pops back to the check-in start, or leaves the flow when it is not on the back stack.
    private fun onBackClick(){
        // The false argument keeps checkinRoomSelection itself on the stack. popBackStack returns
        // false when that destination is not on the stack, and only then does the fallback run.
        when(!findNavController().popBackStack(R.id.checkinRoomSelection, false)){
            true -> findNavController().navigateBackOrFinish(this)
            else -> Unit
        }
    }

}
