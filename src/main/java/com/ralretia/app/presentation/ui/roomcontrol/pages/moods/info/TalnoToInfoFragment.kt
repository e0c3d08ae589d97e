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
import nav.findNavController
import pelvelor.TalnoToInfoScreen
import app.theme2.AppColors2
import theme.backgroundColor

class TalnoToInfoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed with the fragment's view lifecycle rather than on detach, so
        // it survives back-stack view teardown timing.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            AppColors2 {
                AppDivider(color = backgroundColor()) {
                    TalnoToInfoScreen(
                        onBack = { view.findNavController().navigateBack(this@TalnoToInfoFragment) },
                    )
                }
            }
        }
        return view
    }

}
