/*
 * Shows a menu filter screen inside an order flow. A recycler lists allergens and traits, whose
 * clicks go to the filter view model, and an apply button asks that view model to update its
 * filter state. The order view model's category selection initialises the filter view model, whose
 * display then sets the button text and the list contents. The flow and order view models are
 * scoped to the fragment above the nav host, while the filter view model is scoped to the
 * activity.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter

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
import app.menu.filter.FilterDisplay as TorbeRoMenuFilterDisplay
import presentation.PresentationComponentHolder
import app.databinding.RecyclerScreenBinding2 as RecyclerScreenBinding
import extensions.applyInsets
import extensions.isCurrentDestination
import extensions.observeNonNull
import extensions.setMargins
import app.torbero.args.TorbeRoFlowViewModel
import torbero.order.menu.TorbeRoOrderViewModel

class TorbeRoMenuFilterFragment : Fragment() {

    private var _binding: RecyclerScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * When the parent is a NavHostFragment, the owner is that host's parent, so other screens
     * under the same host share this instance; otherwise it is the direct parent, and the !!
     * throws if there is no parent at all. The factory returns the component cast to T whatever
     * class is requested.
     */
    private val flowViewModel by lazy {
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment
                ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    PresentationComponentHolder.presentationComponent.recipeComponent as T
            }).get(
            TorbeRoFlowViewModel::class.java
        )
    }
    /**
     * Uses the same owner rule as the flow view model, but its factory returns the product
     * component.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(
            (parentFragment as? NavHostFragment)?.parentFragment
                ?: parentFragment!!,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    PresentationComponentHolder.presentationComponent.productComponent as T
            }).get(
            TorbeRoOrderViewModel::class.java
        )
    }
    // The component is resolved when the fragment is created; the view model is created on first use.
    private val filterViewModel by PresentationComponentHolder.presentationComponent.let { component ->
        lazy {
            // Scoped to the activity, so it outlives this fragment and is shared with anything
            // else in the same activity.
            ViewModelProviders.of(
                requireActivity(),
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) =
                        component.filterComponent() as T
                }
            ).get(TorbeRoMenuFilterViewModel::class.java)
        }
    }
    /**
     * Created once per fragment instance and kept across view recreation, with allergen and trait
     * clicks passed straight to the filter view model.
     */
    private val filterMenuController by lazy {
        TorbeRoFilterMenuController(
            filterViewModel::onAllergenClicked,
            filterViewModel::onTraitClicked
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerScreenBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle, so the callback is removed with the view; system back goes
        // to the flow view model instead of popping this screen.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                flowViewModel.onBack()
            }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding access after this point throws until the view is inflated again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInsets()
        setupListeners()
        setupAdapter()
        observeViewModels()
    }

    private fun setupInsets() {
        // Adds the system bar insets to the starting padding so the first and last rows can scroll
        // clear of the bars.
        binding.recyclerView.applyInsets { v, insets, padding, _ ->
            v.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom
            )
        }
        binding.button.applyInsets { v, insets, _, margins ->
            v.setMargins(bottom = margins.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun setupListeners() {
        binding.root.onBackPressed = { navigateBack() }
        binding.button.setOnClickListener {
            filterViewModel.updateFilterState()
        }
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = filterMenuController.adapter
    }

    private fun observeViewModels() {
        // Each new category selection initialises the filter view model again.
        observeNonNull(orderViewModel.categorySelection, viewLifecycleOwner) { category ->
            filterViewModel.initVM(category)
        }
        // A clear event leaves the screen.
        observeNonNull(filterViewModel.clearEvent, viewLifecycleOwner) {
            navigateBack()
        }
        observeNonNull(filterViewModel.display, viewLifecycleOwner, ::setDisplay)
        // The flow is closed here only when another destination is current, not this one.
        observeNonNull(flowViewModel.closeEvent, viewLifecycleOwner) {
            if (!findNavController().isCurrentDestination(this)) {
                flowViewModel.onCloseFlow()
            }
        }
    }

    private fun setDisplay(display: TorbeRoMenuFilterDisplay) {
        binding.button.setText(display.applyButton)
        filterMenuController.setData(display)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

}
