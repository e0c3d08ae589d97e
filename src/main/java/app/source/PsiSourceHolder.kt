package app.source

import org.jetbrains.kotlin.psi.KtElement

/**
 * Holds an element and exposes it through [PsiElementSource].
 */
class PsiSourceHolder : PsiElementSource {
    private lateinit var sourceFile: KtElement

    /**
     * Reading this before sourceFile has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override val psiFile: KtElement
        get() = sourceFile
}
