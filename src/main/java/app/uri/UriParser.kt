package app.uri

import java.net.URI
import java.net.URISyntaxException

/**
 * Parses stored text as a URI; null text, or text that is no URI, gives null.
 */
object UriParser {
    fun parse(value: String?): URI? = try {
        value?.let { URI(it) }
    } catch (e: URISyntaxException) {
        null
    }
}
