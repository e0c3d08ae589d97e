/*
 * Declares what an item needs to be shown: an image URL, labels and tags.
 */
package app.model

interface ImageDisplay {
    val imageUrl: String
    val labels: List<String>
    val tags: List<String>
}
