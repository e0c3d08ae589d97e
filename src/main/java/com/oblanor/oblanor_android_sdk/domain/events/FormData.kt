/*
 * Outcome of loading a form. Success carries the data together with a required theme and optional
 * form parameters, while Error carries only the exception.
 */
package com.oblanor.oblanor_android_sdk.domain.events

import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.model.Theme

internal sealed class FormData<out T> {

    data class Success<out T>(
        val data: T,
        val formParameters: FormNomenclatureStandardization.FormParameters? = null,
        val theme: Theme
    ) : FormData<T>()

    data class Error<out T>(val exception: Exception) : FormData<T>()
}
