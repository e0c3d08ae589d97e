/*
 * Two profile edit kinds, name or address, kept by @Keep.
 */
package com.ralretia.app.presentation.ui.profile.edit.model

import androidx.annotation.Keep

@Keep
enum class EditProfileType {
    NAME, ADDRESS
}
