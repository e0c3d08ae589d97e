package app.source

import org.jetbrains.kotlin.psi.KtElement as x0_2

/**
 * Holds an element and exposes it through [PsiElementSource].
 */
class PsiSourceHolder : PsiElementSource {
    private lateinit var sourceFile: x0_2

    /**
     * Reading this before sourceFile has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override val psiFile: x0_2
        get() = sourceFile
}
