/*
 * Groups the optional last-name and first-name parts of a name element.
 */
package com.oblanor.oblanor_android_sdk.domain.model

data class NameSubElements(
    val lastname: LastName? = null,
    val firstname: FirstName? = null
)
