/*
 * Wraps a PsiFile as a SourceFile. Equality and hash follow the wrapped PsiFile, and the name and
 * string form come from its virtual file, with the string form falling back to the PSI name.
 */
package app.source

import org.jetbrains.kotlin.com.intellij.psi.PsiFile
import org.jetbrains.kotlin.descriptors.SourceFile

class PsiFileSource(private val psiFile: PsiFile) : SourceFile {
    override fun getName(): String? = psiFile.virtualFile?.name

    override fun equals(other: Any?): Boolean {
        return other is PsiFileSource && psiFile == other.psiFile
    }

    override fun hashCode(): Int {
        return psiFile.hashCode()
    }

    override fun toString(): String {
        return psiFile.virtualFile?.path ?: psiFile.name
    }
}
