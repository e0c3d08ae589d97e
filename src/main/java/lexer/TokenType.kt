package lexer

/**
 * A kind of token that the lexer hands to the parser.
 */
interface TokenType
