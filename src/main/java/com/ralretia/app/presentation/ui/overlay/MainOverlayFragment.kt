/*
 * Hosts a child navigation graph and routes navigation and deep-link events into it. Four view
 * models come from factories that return instances from the presentation component: two are scoped
 * to this fragment and two to the activity. On view creation it subscribes to navigation and
 * deep-link events, starts the deep link from its arguments and the activity intent, makes the
 * child nav host primary and reports a logged-in visit. Deep-link destinations first pop the child
 * back stack to mainOverlay and are then handed to the activity-scoped dashboard navigation view
 * model, which navigates or defers them.
 */
package com.ralretia.app.presentation.ui.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentContainerBinding
import com.ralretia.app.R
import app.dashboard.navigation.DashboardNavigationViewModel
import app.deeplink3.DeepLinkViewModel
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import extensions.observeNonNullCopy
import badgenavigation.BadgeNavigator
import app.deeplink.arguments.DeeplinkArguments as OverlayArgs
import app.visit.VisitTrackerViewModel

class MainOverlayFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the view is not retained.
     */
    private var binding: FragmentContainerBinding? = null

    // The component is resolved when the fragment is created, the view models on first use
    private val mainVm: BadgeNavigator by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.badgeNavigator() as T
            }).get(
                BadgeNavigator::class.java
            )
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that request
     * DeepLinkViewModel from it share this instance; requireActivity throws if this is first read
     * while detached.
     */
    private val overlayVm: DeepLinkViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(this.requireActivity(), object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.deepLinkViewModel() as T
            }).get(
                DeepLinkViewModel::class.java
            )
        }
    }

    /**
     * Also activity-scoped; it receives each deep-link destination from observeViewModels.
     */
    private val sharedVm: DashboardNavigationViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(
                this.requireActivity(),
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.dashboardNavigationViewModel() as T
                }
            ).get(DashboardNavigationViewModel::class.java)
        }
    }

    /**
     * Scoped to this fragment like mainVm; it is used only to report the logged-in visit in
     * onViewCreated.
     */
    private val smVm: VisitTrackerViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            ViewModelProviders.of(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        component.visitTrackerViewModel() as T
                }
            ).get(VisitTrackerViewModel::class.java)
        }
    }

    /**
     * The fragment arguments, read as the deep-link argument class and passed unchanged to
     * launchDeepLink.
     */
    private val navArgs by navArgs<OverlayArgs>()


    private fun setupNavHost() {
        // Does nothing if the child nav host is missing or is not a NavHostFragment.
        getNavController()?.run {
            (activity as? NavController.OnDestinationChangedListener)?.let {
                // Removing before adding keeps the activity registered only once, even though this
                // runs on every view creation.
                removeOnDestinationChangedListener(it)
                addOnDestinationChangedListener(it)
            }
            // Making the child nav host the primary navigation fragment routes back presses to it.
            childFragmentManager.beginTransaction().also {
                it.setPrimaryNavigationFragment(getNavHostFragment())
            }.commit()
        }
    }

    private fun observeViewModels() {
        mainVm.navigationEvents.observeNonNull(viewLifecycleOwner, ::onNavigate)
        overlayVm.destinationEventsLiveData.observeNonNullCopy(viewLifecycleOwner) {
            // Pops the child controller's back stack down to mainOverlay and keeps that
            // destination itself, since inclusive is false.
            getNavController()?.popBackStack(R.id.mainOverlay, false)
            sharedVm.navigateOrDefer(it)
        }
    }

    private fun getNavHostFragment(): Fragment? = childFragmentManager.findFragmentById(
        R.id.nav_host_fragment
    )

    private fun getNavController(): NavController? =
        (getNavHostFragment() as? NavHostFragment)?.navController

    /**
     * Skipped silently if no nav controller is found.
     */
    private fun onNavigate(navDirection: NavDirections) {
        getNavController()?.navigate(navDirection)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        // activity?.intent is null when the fragment has no activity, and launchDeepLink is called
        // in either case.
        overlayVm.launchDeepLink(navArgs, activity?.intent)
        setupNavHost()
        smVm.onLoggedInVisit()
    }
}
