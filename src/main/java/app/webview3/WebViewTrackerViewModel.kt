/*
 * View model that writes a cookie for a page url once per instance, running the write in its own
 * coroutine scope.
 */
package app.webview3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookie.WebCookieWriter
import kotlinx.coroutines.launch

class WebViewTrackerViewModel constructor(private val cookieManager: WebCookieWriter): ViewModel() {

    var tracked: Boolean = false

    fun initVM(url: String) {
        viewModelScope.launch {
            // The flag is set only after the cookie call returns, so later initVM calls on this
            // instance skip the write.
            if(!tracked) {
                cookieManager.setCookieWithDomainCheck(url)
                tracked = true
            }
        }
    }
}
