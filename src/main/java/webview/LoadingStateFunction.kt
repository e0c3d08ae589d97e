package webview

/**
 * Forwards each loading flag to the fragment's isLoading unchanged.
 */
class LoadingStateFunction (private val fragment: BaseFragment): kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.isLoading(p1)
    }
}
