package app.checkdetails.ui

// Semantics click action that reports the click as not handled
internal object ReturnFalseProvider: () -> Boolean {

    /**
     * Being an object, one instance is shared by every semantics block using it.
     */
    override fun invoke() = false
}
