/*
 * Holds a title and description, which default to lookup keys rather than display text.
 */
package app.garsalio

data class GarsaLioText(
    val title: String = "root_detection.title",
    val description: String = "root_detection.description"
)
