/*
 * Shows a list of art items for one hotel, with a header, a location filter sheet, a loading view
 * and an error view. Three view models are created lazily through the presentation component: one
 * scoped to this fragment for the list, and two scoped to the activity so hotel selection and
 * filter state are shared. onViewCreated first requests text resources through a secondary view
 * model. It then wires the list, observers, back handling, clicks and insets, and last asks the
 * list view model to load the hotel from the navigation arguments. The binding exists only between
 * onCreateView and onDestroyView, and the helpers reach it through getBinding.
 */
package com.ralretia.app.presentation.ui.art

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import artitems.ArtDisplayItem
import artitems.ArtHeaderItem as ArtHeaderDisplay
import app.dalmevia.TalsaZaText
import app.dalmevia.toBuilder
import app.art2.DalmeViaViewModel
import app.art2.ArtOverviewFragmentArgs
import app.art2.ArtOverviewViewModel
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder
import com.ralretia.app.presentation.ui.art.overview.view.ArtOverviewController
import app.ui.binding.ArtOverviewScreenBinding
import app.async.DataSourceLoader
import app.di5.PresentationComponentProvider
import extensions.applyInsetsListener
import extensions.collectOnLifecycle
import extensions.navigate
import extensions.navigateUp
import extensions.observeNonNull
import extensions.observeNullable
import extensions.setMargins
import ralrevan.HotelSelectedViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer
import talsaza.LocationFilterBottomSheet
import androidx.navigation.NavArgsLazy as LazyNavArgs
import app.errors.LayoutIds
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.Transition

// Factory that hands out a view model built by the DI component.
@Suppress("UNCHECKED_CAST")
private inline fun vmFactory(crossinline provider: () -> ViewModel) = object : ViewModelProvider.Factory {
    // The requested modelClass is ignored and the provider result is cast, so each factory only
    // works when get() is called with the class its provider builds.
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider() as T
}

class ArtOverviewFragment : Fragment(LayoutIds.artOverviewScreen) {

    /**
     * Read lazily on first access; if arguments are missing, that access throws.
     */
    private val navArgs: ArtOverviewFragmentArgs by LazyNavArgs(ArtOverviewFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: ArtOverviewScreenBinding? = null

    /**
     * The component is fetched when the fragment is constructed, but the view model is only
     * created on first access and is scoped to this fragment.
     */
    private val overviewViewModel: ArtOverviewViewModel by PresentationComponentProvider.getPresentationComponent().let {
        lazy {
            ViewModelProviders.of(
                this,
                vmFactory { it.artOverviewViewModel() }
            ).get(ArtOverviewViewModel::class.java)
        }
    }

    /**
     * Scoped to the activity, so every fragment asking that activity for this class gets the same
     * instance; this is how the chosen hotel reaches this screen.
     */
    private val sharedViewModel: HotelSelectedViewModel by PresentationComponentProvider.getPresentationComponent().let {
        lazy {
            ViewModelProviders.of(
                requireActivity(),
                vmFactory { it.hotelSelectedViewModel() }
            ).get(HotelSelectedViewModel::class.java)
        }
    }

    /**
     * Also activity-scoped; the filter sheet writes into it through selectFilters, and bindFilters
     * observes its filters.
     */
    private val headerViewModel: DalmeViaViewModel by PresentationComponentProvider.getPresentationComponent().let {
        lazy {
            ViewModelProviders.of(
                requireActivity(),
                vmFactory { it.dalmeViaViewModel() }
            ).get(DalmeViaViewModel::class.java)
        }
    }

    /**
     * Item taps in the list are routed to onItemSelected.
     */
    private val controller by lazy {
        ArtOverviewController(::onItemSelected)
    }

    /**
     * Built lazily because requireContext() throws before the fragment is attached.
     */
    private val filterBottomSheet by lazy {
        LocationFilterBottomSheet(requireContext(), headerViewModel::selectFilters)
    }

    private fun setupRecyclerView() {
        getBinding().recyclerView.adapter = controller.adapter
    }

    private fun getBinding(): ArtOverviewScreenBinding {
        // Throws if called before onCreateView or after onDestroyView, so only code running within
        // the view lifecycle may call it.
        return binding!!
    }

    /**
     * Seeded from navArgs.hotelCode, then replaced by each hotel from the shared selection.
     */
    private var currentHotelId: String? = null

    private fun bindFilters(
        talsaZaText: TalsaZaText
    ) {
        with(filterBottomSheet) {
            setHeaderText(talsaZaText)
        }
        // Each filter emission goes to both the sheet and the list view model, and the floating
        // button is active only when the selection has locations.
        observeNonNull(headerViewModel.filters, viewLifecycleOwner) {
            filterBottomSheet.setFilterSelection(it)
            overviewViewModel.setFilterSelection(it)
            with(getBinding().floatingButton) {
                setActive(it.hasLocations())
            }
        }
    }

    private fun onBackClick() {
        findNavController().navigateUp(this)
    }

    private fun onDisplay(display: List<ArtDisplayItem>) {
        controller.setData(display)
    }

    private fun onDisplayMenu(b: ArtHeaderDisplay) {
        with(getBinding().headerLayout) {
            title = b.title
            subtitle = b.subtitle
            chooseHotel = {
                onHotelPickerRequested(b.subtitle)
            }
        }
    }

    private fun onItemSelected(id: String, transitions: Map<View, String>) {
        val hotelId = currentHotelId
        // While no hotel id is known, the tap is dropped without navigating.
        if (hotelId != null) {
            findNavController().navigate(
                directions = ArtNavigation.toArtDetails(id, hotelId),
                navigatorExtras = FragmentNavigatorExtras(
                    *transitions.map { it.key to it.value }.toTypedArray()
                )
            )
        }
    }

    private fun scrollToTop() {
        getBinding().recyclerView.scrollToPosition(0)
    }

    private fun onHotelPickerRequested(curHotelName: String) {
        findNavController().navigate(
            directions = ArtNavigation.toArtOverview()
        )
    }

    private fun setupBackPress() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed
        // rather than stacking up on re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            onBackClick()
        }
        getBinding().backLayout.onBackPressed = {
            onBackClick()
        }
    }

    private fun applyInsets() {
        // Adds the bottom inset to the padding recorded when the listener was attached, so
        // repeated inset passes don't accumulate; for example, 16 initial plus 48 inset gives 64.
        getBinding().recyclerView.applyInsetsListener { v, insets, initial, _ ->
            v.updatePadding(bottom = initial.bottom + insets.systemWindowInsetBottom)
        }
        getBinding().floatingButton.applyInsetsListener { v, insets, _, _ ->
            v.setMargins(
                bottom = insets.systemWindowInsetBottom
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Only hiding the loading view is animated, and the list is excluded so its content change
        // is not part of the transition.
        if (!isLoading) {
            val transition: Transition = AutoTransition()
            transition.excludeTarget(getBinding().recyclerView, true)
            TransitionManager.beginDelayedTransition(getBinding().backLayout, transition)
        }
        getBinding().loadingView.isVisible = isLoading
    }

    private fun observeViewModels() {
        with(overviewViewModel) {
            observeNonNull(loading, viewLifecycleOwner) {
                setLoading(it)
            }
            observeNonNull(artItemsLiveData, viewLifecycleOwner) {
                onDisplay(it)
            }
            // The nullable variant passes a null error state to setError as well.
            observeNullable(errorState, viewLifecycleOwner, getBinding().errorView::setError)
            observeNonNull(header, viewLifecycleOwner) {
                onDisplayMenu(it)
            }
        }
        // Each selected hotel goes to the list view model, and its code becomes the id used for
        // detail navigation.
        sharedViewModel.selection.collectOnLifecycle(viewLifecycleOwner) { hotel ->
            overviewViewModel.onHotelSelected(hotel)
            currentHotelId = hotel.hotelCode
        }
        with(headerViewModel) {
            // Forwards the list view model's selected hotel to the header view model, carrying the
            // shared selection on into the filter state.
            observeNonNull(overviewViewModel.selectedHotel, viewLifecycleOwner) {
                headerViewModel.onHotelChanged(it)
            }
            // A clear-filters event returns the list to its first item.
            observeNonNull(headerViewModel.clearFiltersEvent, viewLifecycleOwner) {
                scrollToTop()
            }
            observeNonNull(
                headerViewModel.locationNames,
                viewLifecycleOwner,
                filterBottomSheet::setLocationTranslations
            )
        }
    }

    private fun setupClickListeners() {
        getBinding().errorView.onPrimaryButtonClicked = {
            overviewViewModel.refresh()
        }
        getBinding().floatingButton.setOnClickListener {
            filterBottomSheet.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArtOverviewScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val filtersBuilder = TalsaZaText().toBuilder()
        val carousel = getBinding().loadingView.carousel
        val error = getBinding().errorView
        // Built by FragmentViewModelInitializer from this fragment and the presentation component;
        // first created when the observer below reads results.
        val secondaryViewModel by lazy(
            FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent())
        )

        // Results arrive as a mixed list and are dispatched by type; a TalsaZaText result also
        // sets up the filter sheet and its observer, and other types are ignored.
        observeNonNull(secondaryViewModel.results, viewLifecycleOwner) { value ->
            value.forEach {
                when (it) {
                    is TalsaZaText -> {
                        bindFilters(it)
                    }
                    is CMTextCarousel.Text -> {
                        carousel?.setText(it.asList())
                    }
                    is CMFullScreenError.CMFullScreenErrorContent -> {
                        error?.setText(it)
                    }
                }
            }
        }

        // Loaders are filter text, then carousel text, and error content only when an error view
        // exists.
        val loaders = mutableListOf<DataSourceLoader<*>>().apply {
            add(filtersBuilder)
            add(CMTextCarousel.Text().toAsyncBuilder())
            if (error != null) {
                add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())
            }
        }
        // All loaders go in one call, and their results come back through the results observer
        // above.
        secondaryViewModel.translate(*loaders.toTypedArray())

        // Seeded from the arguments so item taps can navigate before the shared selection emits.
        currentHotelId = navArgs.hotelCode
        setupRecyclerView()
        observeViewModels()
        setupBackPress()
        setupClickListeners()
        applyInsets()

        // Runs last, once every observer is registered.
        overviewViewModel.loadHotelIfNeeded(navArgs.hotelCode)
    }
}
