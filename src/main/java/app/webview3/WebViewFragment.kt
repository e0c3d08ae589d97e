package app.webview3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.di5.PresentationComponentProvider
import com.ralretia.app.presentation.ui.webview.BaseWebViewFragment

/**
 * The plain web page screen that [WebViewFragmentArgs] opens (terms and privacy links): it sets the
 * page's cookie once through [WebViewTrackerViewModel] and loads the url.
 */
class WebViewFragment : BaseWebViewFragment() {

    private val args by navArgs<WebViewFragmentArgs>()

    private val viewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PresentationComponentProvider.getPresentationComponent().webViewTrackerViewModel() as T
        }).get(WebViewTrackerViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initVM(args.url)
        loadUrl(args.url)
    }
}
