/*
 * Hosts the room control screen: a view pager of control pages together with an indicator, a
 * tab-label container, a mood shape, a particle layer, a power button and a feedback button. When
 * the view is created, it loads localized text, wires the pager and the views that follow it,
 * registers LiveData and flow observers, and installs back handling and inset appliers. Last, it
 * asks the status view model to initialize with the navigation arguments. Page lists from that
 * view model replace the adapter items. Scrolling cross-fades the mood shape and particles around
 * the Moods page, and each selected page is reported to the page-tracking view model.
 */
package com.ralretia.app.presentation.ui.roomcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import app.ui.binding.RoomControlBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsets
import extensions.collectOnLifecycle
import extensions.navigateUpFrom
import extensions.observeNonNull
import app.feedback.model.FeedbackMode
import android.transition.TransitionManager
import app.keycard.viewmodel.FragmentViewModelInitializer
import kotlin.ranges.coerceIn as clamp
import norladex.ElteRexSheetViewModel
import review.ReviewViewModel
import roomcontrol4.RoomControlDisplay
import roomcontrol4.RoomControlItem
import roomcontrol4.RoomControlType
import app.viewpager.PageChangeListener
import app.viewpager.ScreenPagerAdapter
import app.roomcontrol6.RoomControlText
import app.roomcontrol6.toLocalizer
import app.roomcontrol5.RoomControlFragmentArgs
import app.roomcontrol5.RoomControlLightPowerViewModel
import app.roomcontrol5.RoomControlMoodViewModel
import app.roomcontrol5.RoomControlStatusViewModel
import app.roomcontrol5.RoomControlThemeViewModel
import app.roomcontrol5.RoomControlViewModel
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import kotlin.math.abs

/**
 * The fragment registers itself as the pager's page-change listener in setupViewPager, so the
 * page-change overrides below drive the mood fade and page tracking.
 */
class RoomControlFragment : Fragment(), PageChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding!! and getBinding throw outside
     * that window, so view access must stay inside view-lifecycle callbacks.
     */
    private var binding: RoomControlBinding? = null

    /**
     * Shared by both back paths in setupListeners.
     */
    private fun navigateUp() {
        navigateUpFrom(findNavController(), this)
    }

    // Each view model resolves its component when the fragment is created and builds the view model on first use.
    private val roomControlViewModel: RoomControlStatusViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // The factory ignores modelClass and returns the component's status view model, so it
            // only fits the class passed to get; if the fragment's store already holds an
            // instance, that instance is reused and create is not called.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.roomControlStatusViewModel() as T
                }
            }).get(RoomControlStatusViewModel::class.java)
        }
    }


    private val moodViewModel: RoomControlLightPowerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.roomControlLightPowerViewModel() as T
                }
            }).get(RoomControlLightPowerViewModel::class.java)
        }
    }

    private val climateViewModel: RoomControlThemeViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.roomControlThemeViewModel() as T
                }
            }).get(RoomControlThemeViewModel::class.java)
        }
    }

    private val pageTrackerViewModel: RoomControlViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.roomControlViewModel() as T
                }
            }).get(RoomControlViewModel::class.java)
        }
    }

    private val powerViewModel: RoomControlMoodViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.roomControlMoodViewModel() as T
                }
            }).get(RoomControlMoodViewModel::class.java)
        }
    }


    /**
     * Scoped to the activity rather than the fragment, so the instance is shared within the
     * activity and outlives this fragment; because of requireActivity, first access must happen
     * while the fragment is attached.
     */
    private val sessionViewModel: ReviewViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.reviewViewModel() as T
                }
            }).get(ReviewViewModel::class.java)
        }
    }

    /**
     * Also activity-scoped, so the feedback sheet state is shared across the activity.
     */
    private val feedbackViewModel: ElteRexSheetViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.elteRexSheetViewModel() as T
                }
            }).get(ElteRexSheetViewModel::class.java)
        }
    }

    /**
     * Supplies the reservation id and the start page that initialize reads at the end of
     * onViewCreated.
     */
    private val argsViewModel: RoomControlFragmentArgs by navArgs()

    /**
     * Built with the child fragment manager, so the page fragments belong to this fragment;
     * onDisplay replaces its items and applyText replaces its titles.
     */
    private val viewPagerAdapter: ScreenPagerAdapter by lazy {
        ScreenPagerAdapter(childFragmentManager)
    }
    private fun getBinding() = binding!!

    /**
     * Handles each page list from the status view model. It hides the loading overlay, swaps the
     * adapter items and moves to the requested page, then refreshes the indicator and the active
     * label so they read the new state.
     */
    private fun onDisplay(display: RoomControlDisplay) {

        setLoading(false)

        viewPagerAdapter.items = display.pages

        // Runs after the items are set so the index refers to the new page list; false jumps without
        // animation.
        binding!!.viewPager.setCurrentItem(display.index, false)
        binding!!.pagerIndicator.refresh()
        binding!!.buttonContainer.refreshActiveLabel()

    }

    /**
     * Called with the localization result from onViewCreated. It keys tab titles by control type
     * and gives the same text to the label container and the feedback button.
     */
    private fun applyText(text: RoomControlText) {
        viewPagerAdapter.titles = mapOf(
            RoomControlType.COLORS to text.tabColors,
            RoomControlType.LIGHTS to text.tabLights,
            RoomControlType.BLINDS to text.tabBlinds,
            RoomControlType.CURTAINS to text.tabCurtains,
            RoomControlType.CLIMATE to text.tabClimate,
            RoomControlType.MOODS to text.tabMoods,
        )
        binding!!.buttonContainer.setText(text)
        binding!!.button.text = text.feedback
    }


    /**
     * Mirrors moodViewModel's powered value onto the power button.
     */
    private fun powerLights(powered: Boolean) {
        getBinding().powerButton.active = powered
    }

    private fun setupListeners() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again for the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateUp()
        }
        // The root view's own back hook leads to the same navigateUp.
        getBinding().root.onBackPressed = {
            navigateUp()
        }
        getBinding().powerButton.setOnClickListener{ onPowerClick(it) }
        getBinding().button.setOnClickListener { onSecondaryClick(it) }
    }

    /**
     * The click only asks for a toggle; the button's active state changes when the powered value
     * comes back through observeData.
     */
    private fun onPowerClick(view: View) {
        moodViewModel.togglePower()
    }

    /**
     * Handler of the button labelled with the feedback text; it asks the status view model to emit
     * the current reservation.
     */
    private fun onSecondaryClick(view: View) {
        roomControlViewModel.emitCurrentReservation()
    }
    /**
     * Each applier combines the system window insets with one edge of its view's margin or
     * padding; the applier objects show which edge.
     */
    private fun applyInsetsListeners() {
        applyInsets(getBinding().viewPager, ViewPagerInsetsApplier)
        applyInsets(getBinding().pagerIndicator, IndicatorInsetsApplier)
        applyInsets(getBinding().button, ButtonPaddingApplier)
        applyInsets(getBinding().powerButton, PowerButtonInsetsApplier)
    }

    private fun setLoading(isLoading: Boolean) {
        // Animates the loading view's visibility change inside the root.
        TransitionManager.beginDelayedTransition(getBinding().root)
        getBinding().loadingView.isVisible = isLoading
    }
    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop with the view and start again
     * with the next one. An error message only shows a snackbar, while an unavailable message also
     * leaves the screen.
     */
    private fun observeData() {
        roomControlViewModel.pages.observeNonNull(viewLifecycleOwner) {
            onDisplay(it)
        }
        roomControlViewModel.errorMessage.observeNonNull(viewLifecycleOwner) {
            toastError(it)
        }
        moodViewModel.powered.observeNonNull(viewLifecycleOwner) {
            powerLights(it)
        }

        roomControlViewModel.unavailableMessage.observeNonNull(viewLifecycleOwner) {
            closeRoomControls(it)
        }
        powerViewModel.states.observeNonNull(viewLifecycleOwner) {
            binding!!.moodShape.setDisplays(it)
        }
        climateViewModel.theme.observeNonNull(viewLifecycleOwner) {
            binding!!.particles.setDisplay(it)
        }
        // Reservation updates feed activity tracking in the shared feedback view model, while
        // reservation events request feedback in manual mode.
        roomControlViewModel.reservation.observeNonNull(viewLifecycleOwner) {
            feedbackViewModel.trackRoomControlsActivityForFeedback(it)
        }
        roomControlViewModel.reservationEvent.observeNonNull(viewLifecycleOwner) {
            feedbackViewModel.requestRoomControlsFeedback(it, FeedbackMode.MANUAL)
        }
        // When the feedback sheet reports a close, the shared session view model prepares a
        // review.
        feedbackViewModel.closeEventsFlow.collectOnLifecycle(viewLifecycleOwner) {
                sessionViewModel.prepareReview()
        }
    }



    /**
     * Must run before the first page list arrives, because onDisplay sets the current item on this
     * pager.
     */
    private fun setupViewPager() {
        binding!!.viewPager.adapter = viewPagerAdapter
        // Keeps five pages on each side of the current page alive, so every page of a list of six
        // or fewer stays created while swiping.
        binding!!.viewPager.offscreenPageLimit = 5
        binding!!.viewPager.addOnPageChangeListener(this)
        binding!!.pagerIndicator.setViewPager(binding!!.viewPager)
        binding!!.buttonContainer.attachViewPager(binding!!.viewPager)
        binding!!.moodShape.attachViewPager(binding!!.viewPager)
        binding!!.powerButton.setViewPager(binding!!.viewPager, 1)
    }
    private fun toastError(error: String) {
        // Skipped when the fragment has no activity, so a late message shows nothing instead of
        // crashing.
        activity?.let {
            CMSnackbar.make(it, error, Emoji.ERROR).show()
        }
    }
    /**
     * Shows the message, then leaves the screen through the same navigation the back handlers use.
     */
    private fun closeRoomControls(error: String) {
        toastError(error)
        navigateUpFrom(findNavController(), this)
    }

    /**
     * Cross-fades by distance, in pages, from the Moods page. With Moods at index 2, position 1
     * and offset 0.5 give a distance of 0.5, so the shape alpha and particle visibility are both
     * 0.5. At position 2 with offset 0, the alpha is 0 and the particles get 1. At position 0, the
     * distance of 2 clamps to 1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // indexOfFirst gives -1 when there is no Moods page; takeIf turns that into null, and then
        // nothing is faded.
        val moodsIndex = viewPagerAdapter.items.indexOfFirst {
            it is RoomControlItem.Moods
        }.takeIf { it != -1 }
        moodsIndex?.let {
            val target = abs(it - (position + positionOffset))
            binding!!.moodShape.alpha = target.clamp(0f, 1f)
            binding!!.particles.setVisibility((1f - target).clamp(0f, 1f))
        }
    }
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    /**
     * Looks up the tab key for the position in the current adapter items and reports it to the
     * page-tracking view model.
     */
    override fun onPageSelected(position: Int) {
        pageTrackerViewModel.selectItem(viewPagerAdapter.getTabKey(position))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RoomControlBinding.inflate(inflater, container, false)
        return getBinding().root

    }

    /**
     * refreshCurrentItem runs while the view still exists; the binding is cleared after super so
     * the destroyed view is not held.
     */
    override fun onDestroyView() {
        pageTrackerViewModel.refreshCurrentItem()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localizer = RoomControlText().toLocalizer()
        val loadingLabel = binding!!.loadingView.carousel

        val component = PresentationComponentProvider.getPresentationComponent()
        // The initializer runs on first access, which is the observe call below, so the results
        // observer is in place before translate is called.
        val secondaryViewModel by lazy(FragmentViewModelInitializer(this, component))
        // Only RoomControlText and carousel text are used; error-content and snackbar results are
        // ignored, and a null carousel leaves the loading label untouched.
        secondaryViewModel.results.observeNonNull(viewLifecycleOwner) { items ->
            items.forEach { result ->
                when(result) {
                    is RoomControlText -> applyText(result)
                    is CMTextCarousel.Text -> loadingLabel?.setText(result.texts)
                    is CMFullScreenError.CMFullScreenErrorContent -> Unit
                    is CMSnackbar.TextData -> Unit
                }
            }
        }
        // listOfNotNull drops a null builder before the list is spread into translate's vararg.
        secondaryViewModel.translate(
            *listOfNotNull(
                localizer,
                CMTextCarousel.Text().toAsyncBuilder()
            ).toTypedArray()
        )

        // The pager is set up before the observers so that onDisplay finds the adapter attached.
        setupViewPager()
        observeData()
        setupListeners()
        applyInsetsListeners()
        getBinding().root.button.invalidate()
        // Runs last, after the pager, observers, listeners and insets are in place, using the
        // reservation id and page from the navigation arguments.
        roomControlViewModel.initialize(argsViewModel.reservationId,argsViewModel.page)
    }

}
