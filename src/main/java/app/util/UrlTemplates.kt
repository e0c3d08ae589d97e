package app.util

import android.net.Uri
import java.net.URL
import java.util.regex.Pattern

object UrlTemplates {

    /**
     * fillTemplate is a helper function used to replace URL Embedded parameters with the
     * value in the [pathParameters] map and to add queries from [queryParameters] map to the URL.
     *
     * @param url URL with parameters templates embedded in the path
     * @param pathParameters A Map<String, String> of the parameter names to replace with their
     * respective values.
     * @param queryParameters A Map<String, String> of the queries to add with their respective
     * values.
     *
     * @return A URL with the embedded parameter names replaced with their values and any new queries added,
     * or null if [url] is null
     */
    fun fillTemplate(
        url: URL?,
        pathParameters: Map<String, String>,
        queryParameters: Map<String, String>
    ): URL? {
        if (url == null) return null
        var path = url.path
        // Only the path is rewritten: "/users/{{id}}" with id=42 becomes "/users/42". Names
        // missing from the map stay as literal braces.
        pathParameters.forEach { (key, value) ->
            path = path?.replace("{{$key}}", value)
        }

        val uri = UrlUtils.toUri(url.toString())?.buildUpon()?.apply {
            // Replaces the whole path while keeping the scheme, host and any existing query.
            path(path)
        }
        queryParameters.forEach { (key, value) ->
            uri?.appendQueryParameter(key, value)
        }
        return UrlUtils.toUrl(uri?.build().toString())
    }

    /**
     *  extractTemplateParams is a helper function used to get all the embedded parameter names
     *  from the path of a [url]
     *
     * @param url URL with parameters templates embedded in the path
     *
     * @return A Map<String, String> with all the parameter names excluding the brackets that were
     * embedded in the URL path, each mapped to an empty string.
     */
    fun extractTemplateParams(url: String): Map<String, String> {
        val templateParams = mutableMapOf<String, String>()
        // Non-greedy match, so "{{a}}/{{b}}" yields a and b rather than one name spanning both.
        val pattern = Pattern.compile("\\{\\{(.*?)\\}\\}")
        val matcher = pattern.matcher(url)
        while (matcher.find()) {
            matcher.group(1)?.let {
                // Repeated names collapse to one entry, kept in first-seen order.
                templateParams[it] = ""
            }
        }
        return templateParams
    }

}
