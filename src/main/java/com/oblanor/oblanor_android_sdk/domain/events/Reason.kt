/*
 * Four possible reasons: a form fetch error that keeps its exception, unmatched proactive rules, a
 * missing event, or a missing form.
 */
package com.oblanor.oblanor_android_sdk.domain.events

sealed class Reason {
    data class ErrorWhileFetchingForm(val exception: Exception) : Reason()

    object DoesNotMatchesProactiveRules : Reason()

    object EventDoesNotExist : Reason()

    object FormDoesNotExist : Reason()
}
