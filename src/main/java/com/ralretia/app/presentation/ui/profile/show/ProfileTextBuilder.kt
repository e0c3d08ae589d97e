/*
 * Defers producing a ProfileText until fetch, which passes the stored header to the caller's
 * suspend source and wraps whatever string it returns. Equality and hashing depend on the header
 * alone.
 */
package com.ralretia.app.presentation.ui.profile.show

import app.async.DataSourceLoader

// Loads the header text through the given source and wraps it in a ProfileText.
class ProfileTextBuilder(private val header: String) : DataSourceLoader<ProfileFragment.ProfileText>
{
    override suspend fun fetch(source: suspend (String) -> String): ProfileFragment.ProfileText
    {
        return ProfileFragment.ProfileText(source(header))
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ProfileTextBuilder) return false
        return header == other.header
    }

    /**
     * Matches equals, which compares only header.
     */
    override fun hashCode() = header.hashCode()

    override fun toString() = "Generated_comcitizenmapppresentationuiprofileshowProfileFragmentProfileText(header=$header)"
}
