/*
 * Data class wrapping a single list of strings, fieldsToUpload.
 */
package app.hotel4

data class PrivaVanOption(
		val fieldsToUpload: List<String>
)
