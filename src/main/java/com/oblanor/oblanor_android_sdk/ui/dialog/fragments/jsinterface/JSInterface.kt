/*
 * Methods the page's JavaScript can call through the bridge; each receives the event detail as a
 * JSON string.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments.jsinterface

import android.webkit.JavascriptInterface

interface JSInterface {

    @JavascriptInterface
    fun formHiddenListener(jsonData: String)

    @JavascriptInterface
    fun formSentListener(jsonData: String)

    @JavascriptInterface
    fun formLoadedListener(jsonData: String)
}
