/*
 * Shows a list of countries and passes the user's pick to a view model scoped to the activity,
 * then leaves the screen when that view model emits its close event. The list comes from a second
 * view model scoped to this fragment, which is initialised in onViewCreated. Both view models are
 * built lazily by factories from the presentation component, so neither exists before it is first
 * used. The binding is usable only between onCreateView and onDestroyView, and every setup step
 * runs inside that window.
 */
package com.ralretia.app.presentation.ui.countryselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import countryselection.CountrySelectionAdapter
import app.ui.binding.EpoxyListBinding
import app.di5.PresentationComponentProvider
import extensions.applyInsetsPadding
import extensions.navigateBackFrom
import extensions.observeNonNull
import app.errors.LayoutIds
import app.country.picker.CountryListItem
import app.countryselection.CountrySelectedViewModel
import app.countryselection.CountrySelectionViewModel

class CountrySelectionFragment : Fragment(LayoutIds.epoxyList) {
    /**
     * Lazy, so the view model is created on first access in onViewCreated. The factory ignores
     * modelClass and always returns countrySelectionViewModel(), so it only matches the
     * CountrySelectionViewModel lookup below.
     */
    private val selectionViewModel by with(PresentationComponentProvider.getPresentationComponent()) {
        lazy {
            ViewModelProviders.of(this@CountrySelectionFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = countrySelectionViewModel() as T
            })[CountrySelectionViewModel::class.java]
        }
    }

    // Shared with the activity so the selected country reaches the calling screen.
    private val countryViewModel by with(PresentationComponentProvider.getPresentationComponent()) {
        lazy {
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = countrySelectedViewModel() as T
            })[CountrySelectedViewModel::class.java]
        }
    }

    /**
     * This is non-null only from onCreateView until onDestroyView, so the fragment holds no views
     * after they are destroyed.
     */
    private var _binding: EpoxyListBinding? = null

    private val countryAdapter = CountrySelectionAdapter { onCountrySelected(it) }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = countryAdapter
    }

    /**
     * Throws if read outside that window, for example from a callback that outlives the view.
     */
    private val binding get() = _binding!!

    private fun onBackClick() {
        findNavController().navigateBackFrom(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        EpoxyListBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCountrySelected(country: CountryListItem.CountryItem) {
        countryViewModel.selectCountry(country)
    }

    private fun setupBackHandling() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }
        // The on-screen back button and the system back action take the same path.
        binding.backButtonLayout.onBackPressed = { onBackClick() }
    }

    private fun setupInsets() {
        // Adds the top and bottom insets to the padding values passed in, so 8 plus an inset of 24
        // gives 32. Left and right keep the view's current padding.
        binding.recyclerView.applyInsetsPadding { view, insets, padding, _ ->
            val top = padding.top + insets.systemWindowInsetTop
            val bottom = padding.bottom + insets.systemWindowInsetBottom
            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        }
    }

    private fun observeViewModels() {
        // Each emitted list replaces the adapter's items, and the observer stops with the view.
        selectionViewModel.countries.observeNonNull(viewLifecycleOwner) {
            countryAdapter.setItems(it)
        }
        // Leaves the screen whenever the shared view model emits its close event.
        countryViewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view initialises the list again.
        selectionViewModel.init(false)
        observeViewModels()
        setupBackHandling()
        initRecyclerView()
        setupInsets()
    }
}
