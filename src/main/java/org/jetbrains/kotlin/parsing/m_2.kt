/*
 * Publishes four token constants as static Java fields on m_2: a and b wrap the private d_2, c and
 * d wrap e_2, each first with false and then with true.
 */
@file:JvmName("m_2")

package org.jetbrains.kotlin.parsing

import lexer.TokenType

@JvmField
public val a: TokenType = d_2(false)

@JvmField
public val b: TokenType = d_2(true)

@JvmField
public val c: TokenType = e_2(false)

@JvmField
public val d: TokenType = e_2(true)

private class d_2(isTrailing: Boolean) : TokenType {
    private val a: Boolean = isTrailing
}
