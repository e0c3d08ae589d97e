package webview

/**
 * Each call asks the fragment to refresh its navigation buttons.
 */
class UpdateNavButtonsFunction(private val fragment: BaseFragment): kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.updateNavButtons()
    }
}
