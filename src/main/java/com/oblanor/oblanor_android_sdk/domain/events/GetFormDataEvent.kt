/*
 * Outcomes of looking up a form: it exists, it does not, or an exception occurred.
 */
package com.oblanor.oblanor_android_sdk.domain.events

sealed class GetFormDataEvent {
    data class Error(val exception: Exception) : GetFormDataEvent()

    object FormDoesExists : GetFormDataEvent()

    object FormDoesNotExist : GetFormDataEvent()
}
