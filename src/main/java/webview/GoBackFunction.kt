package webview

import app.viewbinding.WebViewBinding

/**
 * Each call moves the bound WebView one step back in its history.
 */
class GoBackFunction(private val binding: WebViewBinding): kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        binding.webView.goBack()
    }
}
