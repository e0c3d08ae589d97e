package media.spotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.intent.startIfResolvable
import app.theme2.AppDivider
import extensions.navigateSafe

/** The Spotify package, whose app the flow's "open Spotify" action starts. */
private const val SPOTIFY_PACKAGE = "com.spotify.music"

/**
 * Hosts SpotifyFlowScreen, the Spotify privacy-settings flow, which the media player opens through
 * action_global_zendelor.
 */
class SpotifyFlowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppDivider {
                    SpotifyFlowScreen(
                        navigateExternal = { findNavController().navigateSafe(it) },
                        closeFlow = { findNavController().popBackStack() },
                        navigateSpotify = ::openSpotify
                    )
                }
            }
        }

    // Does nothing when Spotify is not installed.
    private fun openSpotify() {
        requireContext().packageManager.getLaunchIntentForPackage(SPOTIFY_PACKAGE)?.startIfResolvable(context)
    }
}
