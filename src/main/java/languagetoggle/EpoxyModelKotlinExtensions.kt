package languagetoggle

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a [LanguageToggleViewModel_] built by [modelInitializer] (Epoxy's generated Kotlin builder).
 */
inline fun ModelCollector.languageToggle(modelInitializer: LanguageToggleViewModel_.() -> Unit) {
    add(LanguageToggleViewModel_().apply(modelInitializer))
}
