package app.text3;

/**
 * Container for helper functions.
 */
public class LineTerminators {
    // True for CR, LF and the Unicode line and paragraph separators.
    public static boolean isLineTerminator(int c){
        // The parameter is an int, so it takes a char or a full code point. Only these four values
        // count. U+0085 and other characters return false.
        return c == '\r' || c == '\n' || c == '\u2028' || c == '\u2029';
    }
}
