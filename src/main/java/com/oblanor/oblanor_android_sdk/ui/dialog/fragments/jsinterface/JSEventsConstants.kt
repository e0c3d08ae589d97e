/*
 * Pairs each DOM event name the form page fires with the bridge method meant to receive it, plus
 * the bridge object name. WebViewFragment uses the same strings as literals.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments.jsinterface

object JSEventsConstants {

    const val LOADED = "oblanor_loaded"
    const val LOADED_LISTENER = "formLoadedListener"

    const val HIDDEN = "oblanor_hidden"
    const val HIDDEN_LISTENER = "formHiddenListener"

    const val SENT = "oblanor_feedback_sent"
    const val SENT_LISTENER = "formSentListener"

    const val OBLANOR_JS_OBJECT_NAME = "OblanorSDK"
}
