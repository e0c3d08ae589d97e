package com.oblanor.oblanor_android_sdk.ui.viewcomponents.componentsmodel

/**
 * What a contact block holds: the person's title, names, phones and e-mail.
 */
data class ContactData(
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val alternatePhone: String? = null,
    val email: String? = null,
    val isRequired: Boolean = false,
    val isCombined: Boolean = false
)
