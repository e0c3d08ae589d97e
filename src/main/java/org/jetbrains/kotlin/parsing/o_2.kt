/*
 * A singleton token type with no fields, so each reference is the same instance.
 */
package org.jetbrains.kotlin.parsing

import lexer.TokenType

public object o_2 : TokenType
