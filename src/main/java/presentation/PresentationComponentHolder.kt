/*
 * Stores the single PresentationComponent. initialize must run before component() or the property
 * is read, or UninitializedPropertyAccessException is thrown.
 */
package presentation

object PresentationComponentHolder {

    lateinit var presentationComponent: PresentationComponent
        private set

    fun component(): PresentationComponent = presentationComponent

    fun initialize(presentation: PresentationComponent) {
        presentationComponent = presentation
    }

}
