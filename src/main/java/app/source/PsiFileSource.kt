package app.source

import vc1.l_2
import vd1.z0_2

class PsiFileSource(private val psiFile: l_2) : z0_2 {
    override val name: String?
        get() = psiFile.p()?.name

    /**
     * Equality and hashCode both rest only on the wrapped psiFile, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is PsiFileSource && psiFile == other.psiFile
    }

    override fun hashCode(): Int {
        return psiFile.hashCode()
    }

    override fun toString(): String {
        return psiFile.p().O1()
    }
}
