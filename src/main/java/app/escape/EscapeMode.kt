package app.escape

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String = string
    },

    HTML {
        // Only angle brackets are replaced; ampersands and quotes pass through unchanged.
        override fun escape(string: String): String =
            string.replace("<", "&lt;")
                .replace(">", "&gt;")
    };

    abstract fun escape(string: String): String
}
