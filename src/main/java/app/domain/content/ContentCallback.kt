/*
 * Declares two callbacks that report whether content became ready or failed.
 */
package app.domain.content

interface ContentCallback {

    fun onContentReady()

    fun onContentFailed()
}
