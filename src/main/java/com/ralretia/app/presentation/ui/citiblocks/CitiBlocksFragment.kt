/*
 * Shows a Compose screen whose only content is a back button inside the app's theme wrappers. The
 * tapped button and the system back press both go to the same navigate-up call. The ComposeView is
 * built in onCreateView, and the back callback is registered afterwards in onViewCreated, tied to
 * the view's lifecycle.
 */
package com.ralretia.app.presentation.ui.citiblocks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.presentation.backbutton.CMBackButtonLayout as BackButton
import extensions.navigateUp
import app.theme2.AppTheme
import app.theme2.AppDivider

class CitiBlocksFragment : Fragment() {
    /**
     * Both back paths meet here, so changing this changes what the button and the system back
     * press do.
     */
    private fun back() {
        findNavController().navigateUp(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Frees the composition when the fragment's view is destroyed, not when the fragment
            // itself goes away, so a fragment kept on the back stack does not hold an old
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    Surface(color = AppTheme.colors.background) {
                        BackButton(onClick = ::back) {}
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            back()
        }
    }
}
