/*
 * A token type that keeps its constructor's boolean in a private field.
 */
package org.jetbrains.kotlin.parsing

import lexer.TokenType

public class e_2(isTrailing: Boolean) : TokenType {
    private val a: Boolean = isTrailing
}
