/*
 * Shows a recycler list of outlets and sends the user's actions to two view models. A flow-wide
 * TorbeRoFlowViewModel holds outlets, navigation, close, retry and loading state, while
 * TorbeRoElbeBexViewModel, scoped to this fragment, turns those outlets into display items and
 * recent-order names. Outlets flow from the flow model into the local model. The local model's
 * display drives the controller, and its loading state is pushed back into the flow model. The
 * binding exists only between onCreateView and onDestroyView, so all setup runs from
 * onViewCreated.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.elbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.dining.pickup.TorbeRoElbeBexDisplay
import app.databinding.BackButtonRecyclerBinding
import extensions.isCurrentDestination
import extensions.navigateSafe
import extensions.observeNonNull
import extensions.applyInsetsPadding
import app.torbero.args.TorbeRoFlowViewModel
import navigation.NavigationIds
import permission.PermissionInfo
import app.permission2.PermissionsManager
import presentation.PresentationComponentHolder

class TorbeRoElbeBexFragment : Fragment() {

    /**
     * When the direct parent is a NavHostFragment, the owner is the fragment above it; otherwise
     * it is the parent itself. Destinations inside the same nav host therefore share one instance.
     * With no parent fragment, the !! throws.
     */
    private val elbeBexViewModel: TorbeRoFlowViewModel by lazy {
        val navHost = parentFragment as? NavHostFragment
        val elbeBexNavigationFlow = navHost?.parentFragment ?: parentFragment
        ViewModelProvider(
            elbeBexNavigationFlow!!,
            object : ViewModelProvider.Factory {
                // This factory ignores modelClass and returns the component itself. It is only
                // valid while recipeComponent is a TorbeRoFlowViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return PresentationComponentHolder.presentationComponent.recipeComponent as T
                }
            }
        ).get(TorbeRoFlowViewModel::class.java)
    }

    // The component is resolved when the fragment is constructed; the view model itself lazily.
    private val torbeRoViewModel: TorbeRoElbeBexViewModel by PresentationComponentHolder.presentationComponent.let { presentationComponent ->
        lazy {
            // Scoped to this fragment alone, unlike elbeBexViewModel, so its state is dropped
            // when this fragment is destroyed.
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return presentationComponent.outletPickComponent as T
                    }
                }).get(TorbeRoElbeBexViewModel::class.java)
        }
    }

    /**
     * Queried only when an outlet is clicked, so permission state is read fresh each time.
     */
    private val dependencies: PermissionsManager by lazy {
        PresentationComponentHolder.presentationComponent.pushComponent
    }

    /**
     * A recent-orders click only asks the local model for names. Navigation happens later, when
     * recentOrderNames emits.
     */
    private val controller: TorbeRoElbeBexController by lazy {
        TorbeRoElbeBexController(
            onRecentOrdersClicked = { torbeRoViewModel.updateOutletNames() },
            onOutletClick = this@TorbeRoElbeBexFragment::onOutletClick
        )
    }

    private var binding: BackButtonRecyclerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val bind: BackButtonRecyclerBinding
        get() = binding!!

    private fun onDisplay(display: TorbeRoElbeBexDisplay) {
        controller.setData(display.listItems)
    }

    /**
     * Only the all-outlets id is handled. Any other destination id is ignored here.
     */
    private fun onNavigateDestination(destination: Int) {
        if (destination == NavigationIds.allOutlets) {
            navigateSafe(
                findNavController(),
                ElbeBexNavigation.ActionFactory.actionAllOutlets()
            )
        }
    }

    /**
     * Takes a permission snapshot at click time: coarse location granted, plus location access
     * checked against this fragment.
     */
    private fun onOutletClick(outletId: String, outletName:String) {
        elbeBexViewModel.selectOutlet(
            outletId,
            outletName,
            PermissionInfo(
                dependencies.isCourseLocationGranted(),
                dependencies.hasLocationAccessFor(this)
            )
        )
    }

    /**
     * The container's own back handling and the dispatcher callback both end in onBack.
     */
    private fun setupBackPress() {
        bind.container.onBackPressed = { elbeBexViewModel.onBack() }
    }

    /**
     * Keeps the original padding and adds the system bar insets. For example, a top padding of 8
     * plus an inset of 24 gives 32. Left and right stay unchanged.
     */
    private fun setupInsets() {
        bind.recyclerView.applyInsetsPadding { view, insets, padding, _ ->
            view.setPadding(
                view.paddingLeft,
                padding.top + insets.systemWindowInsetTop,
                view.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    /**
     * Converted to an array because the navigation action takes an array argument.
     */
    private fun navigateRecentOrders(outletIds: List<String>) {
        navigateSafe(
            findNavController(),
            ElbeBexNavigation.ActionFactory.actionToRecentOrders(
                outletIds = outletIds.toTypedArray()
            )
        )
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it is removed with the view and registered
        // again on the next onViewCreated.
        torbeRoViewModel.display.observeNonNull(viewLifecycleOwner) { onDisplay(it!!) }
        elbeBexViewModel.outlets.observeNonNull(
            viewLifecycleOwner,
            torbeRoViewModel::setOutletsInfo
        )
        elbeBexViewModel.navigationEvent.observeNonNull(
            viewLifecycleOwner,
            ::onNavigateDestination
        )
        elbeBexViewModel.closeEvent.observeNonNull(viewLifecycleOwner) {
            // Skipped unless this fragment is the current destination; onCloseFlow runs only when
            // this destination is on top.
            if (!findNavController().isCurrentDestination(this)) return@observeNonNull
            elbeBexViewModel.onCloseFlow()
        }
        torbeRoViewModel.loading.observeNonNull(
            viewLifecycleOwner,
            elbeBexViewModel::setLoading
        )

        torbeRoViewModel.recentOrderNames.observeNonNull(
            viewLifecycleOwner,
            ::navigateRecentOrders
        )

        // A retry event simply runs the outlet selection again.
        elbeBexViewModel.retry.observeNonNull(viewLifecycleOwner) {
            elbeBexViewModel.reselectOutlet()
        }
    }

    private fun setupAdapter() {
        bind.recyclerView.adapter = controller.adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = BackButtonRecyclerBinding.inflate(inflater, container, false)
        // The callback is tied to the view lifecycle, so it stops firing once the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { elbeBexViewModel.onBack() }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view goes away stops it from holding on to destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls use bind, so they must run after onCreateView has set the binding.
        setupInsets()
        setupAdapter()
        setupBackPress()
        observeViewModel()
    }
}
