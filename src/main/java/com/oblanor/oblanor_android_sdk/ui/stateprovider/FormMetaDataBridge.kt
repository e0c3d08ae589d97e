/*
 * Holds process-wide form metadata in two lists, plus a shared flow of form states. Client entries
 * can be removed by key or all together. Internal entries, such as the Flutter plugin version, are
 * only ever appended here, and removeAllData leaves them in place.
 */
package com.oblanor.oblanor_android_sdk.ui.stateprovider

import com.oblanor.oblanor_android_sdk.ui.states.FormState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object FormMetaDataBridge {
    private val clientMetadataList: ArrayList<ExtraDataModel> = ArrayList()
    private val internalMetadataList: ArrayList<ExtraDataModel> = ArrayList()
    /**
     * This is a read-only view of the backing list, not a copy, so later changes show through it.
     */
    val metaData: List<ExtraDataModel> get() = clientMetadataList
    val internalMetadata: List<ExtraDataModel> get() = internalMetadataList
    private val formStateMutableSharedFlow: MutableSharedFlow<FormState> = MutableSharedFlow()
    val formStateSharedFlow: SharedFlow<FormState> = formStateMutableSharedFlow.asSharedFlow()

    /**
     * Duplicate keys are kept as separate entries, and removeData then drops every entry with that
     * key.
     */
    fun setMetaData(key: String, value: String) {
        clientMetadataList.add(ExtraDataModel(key, value))
    }

    fun setFlutterPluginVersion(version: String) {
        internalMetadataList.add(ExtraDataModel("Flutter plugin version", version))
    }

    fun removeAllData() {
        clientMetadataList.clear()
    }

    fun removeData(key: String) {
        clientMetadataList.removeAll { it.key == key }
    }

    suspend fun setFormState(state: FormState) {
        // With no replay or buffer, emit suspends until current subscribers take the state, and a
        // state emitted while nothing subscribes is dropped.
        formStateMutableSharedFlow.emit(state)
    }
}
