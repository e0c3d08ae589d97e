/*
 * Passes the buffer and KotlinLazyParseable.ELEMENT_TYPE to the base node, reports
 * ElementTypeObject.INSTANCE as its element type, and prints its node's element type.
 */
package app.psi

import elementtype.ElementTypeObject
import kotlinpsi.KotlinPsiElement
import lazyparse.KotlinLazyParseable
import psibase.PsiNodeBase
import types.ElementType2

class KotlinPsiNode(buffer: CharSequence?) : PsiNodeBase(KotlinLazyParseable.ELEMENT_TYPE, buffer), KotlinPsiElement {
    override fun getElementType(): ElementType2 = ElementTypeObject.INSTANCE

    override fun toString(): String = node.elementType.toString()
}
