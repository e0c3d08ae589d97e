/*
 * Describes the BLOCK element type, whose lexers are ButtonDisplay instances and whose node text
 * is reparsed on demand with a builder bound to that node's project and text.
 */
package app.parser.block

import af1.ButtonDisplay
import be1.ElementTypeObject
import dd1.CategoryButtonsScrollHandler
import dd1.OutletType
import org.jetbrains.kotlin.parsing.k_2
import ub1.ASTNode
import ub1.Balance

class BlockChameleonType : OutletType("BLOCK", ElementTypeObject.type), CategoryButtonsScrollHandler {
    override fun createLexer(text: CharSequence?): ButtonDisplay = ButtonDisplay(text)

    override fun createEmptyLexer(): ButtonDisplay = ButtonDisplay(null)

    override fun reparse(chameleon: ASTNode): ASTNode {
        val project = chameleon.psi.project
        val psiBuilder =
            Balance.getInstance().createBuilder(project, chameleon,
                /* lexer = */ null,
                /* languageForParser = */ ElementTypeObject.type,
                /* originalText = */ chameleon.chars)
        // Parses the chameleon's text as a block expression
        val node = k_2.e(psiBuilder)
        // Returns the first child of the node built from the chameleon's text, not that node
        // itself.
        return node.firstChildNode
    }

    companion object
}
