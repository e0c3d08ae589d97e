/*
 * Declares an empty subclass of KotlinPsiBase that adds no members.
 */
package app.psi

import kotlinpsiimpl.KotlinPsiBase

class KotlinDeclarationStub : KotlinPsiBase()
