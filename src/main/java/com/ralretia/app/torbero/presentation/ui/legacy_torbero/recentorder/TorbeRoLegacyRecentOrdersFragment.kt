/*
 * Shows recent orders in a recycler, feeding the view model's orders LiveData into an Epoxy
 * controller whose adapter backs that recycler. The view model is scoped to an ancestor fragment,
 * so the loaded list lives as long as that ancestor, not this view.
 */
package com.ralretia.app.torbero.presentation.ui.legacy_torbero.recentorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import extensions.applyInsets
import extensions.navigateUp
import app.ui.extensions.observeNonNull
import app.display3.RecentOrderDisplay
import app.databinding.RecyclerBackFrameBinding
import presentation.PresentationComponentHolder

class TorbeRoLegacyRecentOrdersFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if read outside that
     * window.
     */
    private var binding: RecyclerBackFrameBinding? = null

    private val requireBinding
        get() = binding!!

    // Scoped to the fragment hosting the nav host when there is one, otherwise to the direct parent
    private val viewModel by lazy {
        val recentOrdersNavHost = parentFragment as? NavHostFragment
        // parentFragment!! throws when this fragment has neither a nav host parent nor any parent.
        val homeFragment = recentOrdersNavHost?.parentFragment ?: parentFragment!!
        ViewModelProvider(homeFragment, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and casts the component's legacyRecentOrderComponent
            // to whatever type is requested, unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentHolder.presentationComponent.legacyRecentOrderComponent as T
        }).get(TorbeRoLegacyRecentOrdersViewModel::class.java)
    }

    private val orderController by lazy { TorbeRoLegacyRecentOrderController() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = RecyclerBackFrameBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachAdapter()
        observeOrders()
        setupInsets()
        setupBackCallback()
    }

    private fun attachAdapter() {
        requireBinding.recyclerView.adapter = orderController.adapter
    }

    private fun navigateBack() {
        findNavController().navigateUp(this)
    }

    private fun onDisplay(items: List<RecentOrderDisplay>) = orderController.setData(items)


    private fun observeOrders() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.orders.observeNonNull(viewLifecycleOwner, ::onDisplay)
    }

    private fun setupInsets() {
        // Adds the top and bottom system window insets to the padding values given by applyInsets,
        // e.g. top padding 8 plus a 24 inset gives 32.
        requireBinding.recyclerView.applyInsets { v, insets, padding, margin ->
            v.updatePadding(top = padding.top + insets.systemWindowInsetTop, bottom = padding.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun setupBackCallback() {
        // Back presses on the root view navigate up through the NavController.
        requireBinding.root.onBackPressed = { navigateBack() }
    }

}
