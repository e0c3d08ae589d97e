/*
 * Generic response envelope whose list payload Gson reads from the JSON key Data into a private
 * field.
 */
package com.ralretia.app.base_app.shared_data.ireckon.model

import com.google.gson.annotations.SerializedName

data class ApiResponseEntity<T>(
    val Success: Boolean,
    val Errors: List<IReckonResponseEntity>,
    val Warnings: List<IReckonResponseEntity>,
    @SerializedName("Data")
    private val internalData: List<T>?
) {
    /**
     * Gives an empty list when Data was null or absent, so callers never get null.
     */
    val data: List<T>
        get() = internalData ?: emptyList()
}
