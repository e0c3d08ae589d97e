package app.di5

/**
 * Process-wide holder for a single component.
 */
object PresentationComponentProvider {
    private lateinit var presentationComponent: PresentationComponent

    // Throws if called before setPresentationComponent.
    fun getPresentationComponent(): PresentationComponent = presentationComponent

    /**
     * Each call replaces the previous component. Call this before any getPresentationComponent read.
     */
    fun setPresentationComponent(presentation: PresentationComponent) {
        presentationComponent = presentation
    }
}
