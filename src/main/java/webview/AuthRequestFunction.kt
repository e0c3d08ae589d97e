package webview

/**
 * Passes the possibly null HttpAuthHandler straight to the fragment's onAuthRequest.
 */
class AuthRequestFunction(private val fragment: BaseFragment):kotlin.jvm.functions.Function1< android.webkit.HttpAuthHandler?, Unit>{
    override fun invoke(p1: android.webkit.HttpAuthHandler?) {
        fragment.onAuthRequest(p1)
    }
}
