package elterex

import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.WebViewViewModel
import androidx.lifecycle.ViewModel

/**
 * Named by PresentationComponent and built by the activity graph (mi.DaggerAppComponent) over the
 * feedback SDK's web view model; no screen in this tree reads it yet, so it holds only what the
 * graph hands it.
 */
class ElteRexDetailsViewModel internal constructor(
    private val webViewViewModel: WebViewViewModel
) : ViewModel()
