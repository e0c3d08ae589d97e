package app.source

import org.jetbrains.kotlin.psi.KtElement

/**
 * Holds an element and exposes it through [PsiElementSource].
 */
class PsiSourceHolder(private val sourceFile: KtElement) : PsiElementSource {
    override val psiFile: KtElement
        get() = sourceFile
}
