package app.source

import vc1.j_2
import vd1.y0_2
import vd1.z0_2

interface PsiElementSource: y0_2 {
    val psiFile: j_2?

    override fun f(): z0_2 {
            // A null psiFile and a null f() result both fall back to z0_2.a.
            val base = when(val file = psiFile?.f()) {
                null -> z0_2.a
                else -> PsiFileSource(file)
            }
            return base
    }
}
