/*
 * Three fixed outcomes: two carry a form key, one carries a Reason, so a `when` over them needs no
 * else branch.
 */
package com.oblanor.oblanor_android_sdk.domain.events

sealed class ShowFormEvent {
    data class ShowFormFragment(val formKey: String): ShowFormEvent()
    data class ShowFormWebView(val formKey: String): ShowFormEvent()
    data class DoNotShow(val reason: Reason): ShowFormEvent()
}
