/*
 * Declares the Vault-mapped entry for content type destinationExperience, which holds a title and
 * a list of ExperienceActivityContentEntity filters. Fields holds the matching field-name
 * constants.
 */
package com.ralretia.app.content.model.convenience.destination

import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("destinationExperience")
class DestinationExperienceContentEntity : Resource() {
    @Field
    @JvmField
    var filters: List<ExperienceActivityContentEntity>? = null

    @Field
    @JvmField
    var title: String? = null

    object Fields : BaseFields() {
        const val FILTERS = "filters"
        const val TITLE = "title"
    }
}
