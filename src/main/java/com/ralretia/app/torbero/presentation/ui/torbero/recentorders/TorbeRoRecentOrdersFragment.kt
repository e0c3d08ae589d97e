/*
 * Shows the user's recent orders in a list driven by a controller, from which the user can open an
 * order's status screen or go back. When the view is created it requests localized texts, then
 * sets up insets, back handling and the adapter, and then observes the view models. Outlets from
 * the flow view model, together with the navigation arguments, start the recent-orders view model.
 * Its orders, loading and error streams then update the list, the flow's loading state and the
 * full-screen error. The binding exists only between onCreateView and onDestroyView, so every
 * helper that dereferences it must run inside that window.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.recentorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ErrorListBinding
import app.torbero.args.TorbeRoFlowViewModel
import app.fnb.orderdisplay.DisplayItem
import app.async.DataSourceLoader
import app.snackbar.CMSnackbar
import extensions.observeNonNull
import extensions.applyInsetsPadding
import app.viewmodel.sharedViewModelLazyFix
import app.viewmodel.getSharedViewModel
import presentation.PresentationComponentHolder
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError
import com.ralretia.app.common_presentation.component.error.model.toTextBuilder
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel
import com.ralretia.app.common_presentation.ui.components.text.toAsyncBuilder

class TorbeRoRecentOrdersFragment : Fragment() {

    // Scoped to the fragment that hosts the NavHostFragment, or to the direct parent otherwise
    private val sharedViewModel: TorbeRoFlowViewModel by lazy {
        ViewModelProvider(
            ((parentFragment as? NavHostFragment)?.parentFragment ?: parentFragment)!!,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This factory ignores modelClass and always returns the component's flow
                    // model, so the unchecked cast holds only for TorbeRoFlowViewModel.
                    return PresentationComponentHolder.component().recipeComponent as T
                }
            }).get(TorbeRoFlowViewModel::class.java)
    }

    /**
     * The component is read when the fragment is constructed, but the view model is created on
     * first access and scoped to this fragment; its factory returns reviewComponent() whatever
     * class is requested.
     */
    private val recentOrdersViewModel: TorbeRoRecentOrdersViewModel by PresentationComponentHolder.component().let { component ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return component.reviewComponent() as T
                    }
                }).get(TorbeRoRecentOrdersViewModel::class.java)
        }
    }

    private val navArgs: TorbeRoRecentOrdersFragmentArgs by navArgs()

    private val controller: TorbeRoRecentOrderController by lazy {
        // The first callback opens an order's status screen for the given order and outlet; the
        // second pops this fragment.
        TorbeRoRecentOrderController({ orderId, outletId ->
            openOrderStatus(orderId, outletId!!)
        }, {
            close()
        })
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view references
     * once its views are destroyed.
     */
    private var binding: ErrorListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ErrorListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun openOrderStatus(orderId: String, outletId: String) {
        // The order and outlet ids are passed to the status action, with its third argument fixed
        // to false.
        findNavController().navigate(
            TorbeRoRecentOrdersFragmentDirections
                .actionToOrderStatus(orderId, outletId, false)
        )
    }

    private fun setupBackHandler() {
        binding!!.root.onBackPressed = { close() }
    }

    private fun setDisplay(display: List<DisplayItem>) {
        controller.setData(display)
    }

    private fun setupInsets() {
        // Top and bottom padding become the supplied padding plus the system window insets, so
        // list content clears the system bars; left and right keep their current values.
        binding!!.recyclerView.applyInsetsPadding { view, insets, padding, _ ->
            view.setPadding(view.paddingLeft, padding.top + insets.systemWindowInsetTop, view.paddingRight, padding.bottom + insets.systemWindowInsetBottom)
        }
    }

    private fun observeViewModel() {
        with(sharedViewModel) {
            // Every non-null outlets emission re-initializes the recent-orders view model,
            // together with the outletId and outletIds navigation arguments.
            outlets.observeNonNull(viewLifecycleOwner) {
                recentOrdersViewModel.initVM(it, navArgs.outletId, navArgs.outletIds)
            }
        }
        with(recentOrdersViewModel) {
            orders.observeNonNull(viewLifecycleOwner, ::setDisplay)
            // Loading is not shown here; it is forwarded to the flow view model.
            loading.observeNonNull(viewLifecycleOwner, sharedViewModel::setLoading)
            error.observeNonNull(viewLifecycleOwner) { binding!!.fullScreenError.setError(it) }
        }
    }

    private fun setupAdapter() {
        binding!!.recyclerView.setAdapter(controller.adapter)
    }

    private fun close() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emptyView: CMFullScreenError? = binding!!.fullScreenError
        val carousels = arrayOf<CMTextCarousel?>(null)
        val listenerSnackbar: CMSnackbar? = null

        val localizationViewModel = sharedViewModelLazyFix(PresentationComponentHolder.component())

        // Each localization list is dispatched by item type: carousel text goes to the carousels,
        // error content goes to the full-screen error view, and snackbar data sets the title and
        // message.
        getSharedViewModel(localizationViewModel).liveData.observeNonNull(viewLifecycleOwner) { localizations ->
            for (item in localizations as List<*>) when (item) {
                is Unit -> {}
                is CMTextCarousel.Text -> for (carousel in carousels) carousel?.setText(item.asList())
                is CMFullScreenError.CMFullScreenErrorContent -> emptyView?.setText(item)
                is CMSnackbar.TextData -> {
                    listenerSnackbar?.setTitle(item.text)
                    listenerSnackbar?.setMessage(item.retryButton)
                }
            }
        }

        // Carousel text is always requested, and error content only when the error view exists;
        // the translated results arrive through the observer above.
        val sources = mutableListOf<DataSourceLoader<*>>()

        sources.add(CMTextCarousel.Text().toAsyncBuilder())
        if (emptyView != null) sources.add(CMFullScreenError.CMFullScreenErrorContent().toTextBuilder())

        getSharedViewModel(localizationViewModel).translate(*sources.toTypedArray())

        // observeViewModel runs last, so data reaches the list only after the adapter is attached.
        setupInsets()
        setupBackHandler()
        setupAdapter()
        observeViewModel()
    }

}
