package app.di5

/**
 * Process-wide holder for a single component.
 */
object PresentationComponentProvider {
    private lateinit var presentationComponent: PresentationComponent

    // Throws if called before setComponent.
    fun getComponent(): PresentationComponent = presentationComponent

    /**
     * Each call replaces the previous component. Call this before any getComponent read.
     */
    fun setComponent(presentation: PresentationComponent) {
        presentationComponent = presentation
    }
}
