/*
 * Hosts the RalreVan Compose screen in a fragment and connects it to two view models and the
 * system back button. The fragment-scoped RalreVanViewModel drives the screen, and each non-null
 * refreshEvents value makes the fragment navigate back. The activity-scoped HotelSelectedViewModel
 * is passed to the screen alongside it. Both are created lazily through factories that return the
 * presentation component's instances, and back handling and event collection are bound to the view
 * lifecycle.
 */
package com.ralretia.app.presentation.ui.ralrevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.di5.PresentationComponentProvider
import extensions.collectNonNullOnLifecycle
import extensions.navigateBackFrom
import ralrevan.HotelSelectedViewModel
import ralrevan.RalreVanViewModel
import app.ralrevan.ui.RalreVanScreen
import app.theme2.AppDivider

class RalreVanFragment : Fragment() {
    // The component is resolved when the fragment is constructed, the view model on first use.
    private val hotelViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to this fragment; the factory ignores modelClass and always returns the
            // component's RalreVanViewModel, so the unchecked cast holds only for that class.
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.ralreVanViewModel() as T
                }
            })[RalreVanViewModel::class.java]
        }
    }

    private val listViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Scoped to the activity, so other fragments that ask the activity for
            // HotelSelectedViewModel get the same instance; requireActivity means first access
            // must come after the fragment is attached.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return component.hotelSelectedViewModel() as T
                }
            })[HotelSelectedViewModel::class.java]
        }
    }

    private fun navigateBack() {
        findNavController().navigateBackFrom(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle ends rather than the fragment's,
            // matching the view-bound back callback and event collection.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    RalreVanScreen(hotelViewModel, listViewModel)
                }
            }
        }
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun observeNavigationEvents() {
        hotelViewModel.refreshEvents.collectNonNullOnLifecycle(
            owner = viewLifecycleOwner,
            action = { navigateBack() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment comes back from the back stack
        // with a new view.
        hotelViewModel.init()

        // Register back callback
        registerBackCallback()

        // Setup navigation event handling
        observeNavigationEvents()
    }
}
