package com.oblanor.oblanor_android_sdk.data.network.deserializer

import com.oblanor.oblanor_android_sdk.data.models.deployment.responses.FormModel

/**
 * [FormResponseEvent]
 * sealed class is used to handle the form response event. <br>
 * FormResponseEvent.FormExists : The existence of the form.
 * It accompanies the [formModel]. <br>
 *
 * FormResponseEvent.FormDoesNotExist : The non-existence of the form. <br>
 *
 * FormResponseEvent.Error : The error event captured during the deserialization of the JSON response.
 */
sealed class FormResponseEvent {
    data class FormExists(val formModel: FormModel) : FormResponseEvent()
    /**
     * Returned when the form rewrite throws NullPointerException and the body's code holds 404 and
     * its message "survey not found".
     */
    object FormDoesNotExist : FormResponseEvent()
    /**
     * FormResponseDeserializer wraps only JsonSyntaxException here.
     */
    data class Error(val exception: Exception) : FormResponseEvent()
}
