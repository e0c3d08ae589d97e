package webview

import android.webkit.WebResourceRequest
import kotlin.jvm.functions.Function3

/**
 * Relays the failed request, its description and its error code to the fragment's onError, in that
 * order and unchanged.
 */
class WebErrorFunction(private val fragment: BaseFragment): Function3<WebResourceRequest, String, Int, Unit> {
    override fun invoke(
        request: WebResourceRequest,
        description: String,
        errorCode: Int
    ) {
        fragment.onError(request,description,errorCode)
    }
}
