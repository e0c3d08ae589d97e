package webview

/**
 * What a web view message opens: the page's base url, its query and template (path) parameters,
 * and the entry that carries it.
 */
data class WebViewParams(
    val title: String,
    val url: String?,
    val queryParameters: Map<String, String>,
    val templateParams: Map<String, String>,
    val entryId: String,
)
