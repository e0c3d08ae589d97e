/*
 * Makes an asset URL absolute over https, rewriting http and prefixing scheme-relative
 * "//host/path" values.
 */
package app.torbero.contentful

import com.contentful.java.cda.CDAAsset

fun CDAAsset.toAbsoluteUrl(): String {
    return (if (url().startsWith("https:")) {
        url()
    } else if (url().startsWith("http:")) {
        "https://" + url().substringAfter("//")
    } else {
        "https:" + url()
    })
}
