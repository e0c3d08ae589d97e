/*
 * Shows the navigation argument's url in the base web view screen, handing the url to a tracker
 * view model from the presentation component before loading it.
 */
package app.webview3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.di5.PresentationComponentProvider
import com.ralretia.app.presentation.ui.webview.BaseWebViewFragment

/**
 * The app's in-app browser (action_global_web_view_fragment): opens its url argument after the
 * tracker has written the tracking cookie for that url's domain.
 */
class WebViewFragment : BaseWebViewFragment() {

    private val args by navArgs<WebViewFragmentArgs>()

    /**
     * The factory ignores modelClass and returns the component's tracker view model, so the
     * unchecked cast matches only WebViewTrackerViewModel.
     */
    private val trackerViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().webViewTrackerViewModel() as T
        })[WebViewTrackerViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVM runs before loadUrl, so the tracker receives the url before loading starts.
        trackerViewModel.initVM(args.url)
        loadUrl(args.url)
    }
}
