package presentation

object PresentationComponentHolder {

    /**
     * Reading this before initialize() runs throws UninitializedPropertyAccessException. A later
     * initialize() replaces it.
     */
    private lateinit var presentationComponent: PresentationComponent

    fun component(): PresentationComponent = presentationComponent

    fun initialize(presentation: PresentationComponent) {
        presentationComponent = presentation
    }

}
