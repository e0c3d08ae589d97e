/*
 * Declares the translation space for Contentful Vault; TranslationContentSpace$$SpaceHelper
 * repeats its annotation values.
 */
package com.ralretia.app.content.vault.space

import com.ralretia.app.content.model.error.model.ErrorCodeTranslationEntity
import com.ralretia.app.content.model.locale.model.TranslationContentEntity
import com.contentful.vault.Space

/**
 * Version 161 matches the main space; only copyPath and models differ.
 */
@Space(
    value = "CONTENTFUL_SPACE_ID",
    models = [TranslationContentEntity::class, ErrorCodeTranslationEntity::class],
    dbVersion = 161,
    copyPath = "translations_initial_seed.db",
    locales = [])
class TranslationContentSpace
