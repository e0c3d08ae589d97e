/*
 * Shows the TalnoToInfoScreen composable inside a ComposeView, wrapped in the app's divider and a
 * background-coloured surface. Its dismiss button pops this fragment through the navigation
 * controller.
 */
package com.ralretia.app.presentation.ui.roomcontrol.pages.moods.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme2.AppDivider
import extensions.navigateBack
import androidx.navigation.findNavController
import pelvelor.TalnoToInfoScreen
import androidx.compose.material3.Surface
import app.theme2.AppTheme

class TalnoToInfoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Ties the composition to the fragment's view tree lifecycle rather than the fragment
        // itself, so it is released when the view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppDivider {
                Surface(color = AppTheme.colors.background) {
                    // The NavController is looked up from the ComposeView at click time.
                    TalnoToInfoScreen(
                        onDismissButtonClicked = { view.findNavController().navigateBack(this@TalnoToInfoFragment) },
                    )
                }
            }
        }
        return view
    }

}
