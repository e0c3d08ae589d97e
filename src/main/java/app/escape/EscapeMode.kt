/*
 * Escapes text per mode: PLAIN returns the input unchanged, and HTML replaces characters with
 * entities.
 */
package app.escape

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String = string
    },

    /**
     * The ampersand is replaced first so later entities aren't escaped again: "<" becomes "&lt;",
     * not "&amp;lt;".
     */
    HTML {
        // Ampersands, angle brackets and quotes are replaced with entities.
        override fun escape(string: String): String =
            string.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
    };

    abstract fun escape(string: String): String
}
