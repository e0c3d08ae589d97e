package webview

/**
 * Forwards each progress value to updateProgress; no range is enforced here.
 */
class ProgressFunction(private val fragment: BaseFragment): kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.updateProgress(p1)
    }
}
