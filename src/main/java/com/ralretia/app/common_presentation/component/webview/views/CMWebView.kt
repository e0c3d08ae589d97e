/*
 * A WebView that always reports itself as a text editor, so input methods can attach to it. It
 * also passes every scroll change to an optional listener after the platform handles the change.
 */
package com.ralretia.app.common_presentation.component.webview.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.ui.scroll.ScrollListener

class CMWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

  var scrollListener: ScrollListener? = null

  override fun onCheckIsTextEditor(): Boolean {
    return true
  }

  override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    super.onScrollChanged(l, t, oldl, oldt)
    scrollListener?.onScrollChanged(l, t, oldl, oldt)
  }
}
