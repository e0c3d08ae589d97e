package app.source

import org.jetbrains.kotlin.com.intellij.psi.PsiElement
import org.jetbrains.kotlin.descriptors.SourceElement
import org.jetbrains.kotlin.descriptors.SourceFile

interface PsiElementSource: SourceElement {
    val psiFile: PsiElement?

    override fun getContainingFile(): SourceFile {
            // A null psiFile and a null containing file both fall back to NO_SOURCE_FILE.
            val base = when(val file = psiFile?.containingFile) {
                null -> SourceFile.NO_SOURCE_FILE
                else -> PsiFileSource(file)
            }
            return base
    }
}
