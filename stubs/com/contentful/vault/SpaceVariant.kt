// Stand-in for SpaceVariant of the in-house Contentful Vault build that the app was made with; no
// served Vault release holds it. It names the space that a Vault serves: VARIANT_MODELS is the
// space of the content models (ContentSpace), whose sync also takes the assets;
// VARIANT_TRANSLATIONS the space of the translations (TranslationContentSpace).
package com.contentful.vault

enum class SpaceVariant {
    VARIANT_MODELS,
    VARIANT_TRANSLATIONS,
}
