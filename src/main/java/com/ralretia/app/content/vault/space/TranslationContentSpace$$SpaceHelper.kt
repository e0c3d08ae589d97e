/*
 * Registers the translation space with Contentful Vault. It uses the same database name, version
 * and space id as the main content space helper, but has its own seed file and only two models.
 * Both models go into insertion-ordered maps built in the constructor.
 */
package com.ralretia.app.content.vault.space

import com.ralretia.app.content.model.error.model.ErrorCodeTranslationEntity
import com.ralretia.app.content.model.error.model.`ErrorCodeTranslationEntity$$ModelHelper`
import com.ralretia.app.content.model.locale.model.TranslationContentEntity
import com.ralretia.app.content.model.locale.model.`TranslationContentEntity$$ModelHelper`
import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import com.contentful.vault.SpaceLocales

class `TranslationContentSpace$$SpaceHelper` : SpaceHelper() {
    private val models: MutableMap<Class<*>, ModelHelper<*>>
    private val types: MutableMap<String, Class<out Resource>>
    override fun getDatabaseName(): String {
        return "space_ntbldtzod2nsetr1"
    }

    override fun getDatabaseVersion(): Int {
        return 161
    }

    override fun getCopyPath(): String {
        // Seeds from a file separate from the main content space's initial_seed.db.
        return "translations_initial_seed.db"
    }

    override fun getSpaceId(): String {
        return "CONTENTFUL_SPACE_ID"
    }

    override fun getModels(): Map<Class<*>, ModelHelper<*>> {
        return models
    }

    override fun getTypes(): Map<String, Class<out Resource?>> {
        return types
    }

    override fun getLocales(): List<String> {
        return SpaceLocales.of(this)
    }

    /**
     * Two registrations, in the annotation's order: type id "translation" resolves to
     * TranslationContentEntity and "errorCodeTranslations" resolves to ErrorCodeTranslationEntity,
     * each with its own model helper.
     */
    init {
        models = LinkedHashMap()
        types = LinkedHashMap()
        models[TranslationContentEntity::class.java] =
            `TranslationContentEntity$$ModelHelper`()
        types["translation"] = TranslationContentEntity::class.java
        models[ErrorCodeTranslationEntity::class.java] =
            `ErrorCodeTranslationEntity$$ModelHelper`()
        types["errorCodeTranslations"] = ErrorCodeTranslationEntity::class.java
    }
}
