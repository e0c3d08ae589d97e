package app.util

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Conversion helpers that log failures and return null rather than throwing.
 */
class UrlUtils {
    companion object {
        private val logger = Logger.getLogger(UrlUtils::class.java.name)
        /**
         * Returns a URL from a String. If the URL is malformed,
         * it returns null instead of throwing an exception.
         *
         * @param urlString String - url in String format
         *
         * @return URL instance if it is valid
         * null if it is not a valid URL
         */
        fun toUrl(urlString: String?): URL? {
            var url: URL? = null
            try {
                url = if (urlString?.let { it.startsWith("http://") || it.startsWith("https://") } == false) {
                    URL("http://$urlString")
                } else {
                    URL(urlString)
                }
            } catch (e: MalformedURLException) {
                logger.log(Level.WARNING, "URL is malformed: " + e.message + ".")
            }
            return url
        }

        /**
         * The url without its query and fragment: scheme, host, port and path. Null when the
         * url is malformed.
         */
        fun getBaseUrl(urlString: String): String? =
            toUrl(urlString)?.let { URL(it.protocol, it.host, it.port, it.path).toString() }

        /**
         *
         * @param uriString String - uri in String format
         *
         * @return Uri instance containing information on the uri
         * null if the uri string parameter is invalid
         */
        fun toUri(uriString: String): Uri? {
            var uri: Uri? = null
            try {
                uri = Uri.parse(uriString)
            } catch (e: Exception) {
                logger.log(Level.WARNING, "URI is invalid: " + e.message + ".")
            }
            return uri
        }
    }
}
